/*
 * Wraps a TextAppearanceFontCallback so that a font arriving later is first applied to a given
 * TextPaint through the TextAppearance. The result is then passed on with its original isCached
 * flag.
 */
package app.ui.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;

    public final Context context;

    public final TextPaint paint;

    public final TextAppearanceFontCallback callback;

    public PaintFontCallback(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            TextAppearanceFontCallback callback)
    {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(final Typeface typeface, boolean isCached) {
        appearance.applyToPaint(context, paint, typeface);
        callback.onFontRetrieved(typeface, isCached);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure the paint is left as it was, keeping whatever typeface was applied before the
        // fetch.
        callback.onFontRetrievalFailed(reason);
    }
}
