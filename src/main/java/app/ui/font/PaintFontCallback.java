package app.ui.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.bumptech.glide.c_2;

/**
 * Applies a delivered font to one TextPaint, then forwards it to the wrapped callback. A failure
 * is passed straight through and leaves the paint as it was.
 */
public final class PaintFontCallback extends c_2 {
    public final TextAppearance appearance;

    public final Context context;

    public final TextPaint paint;

    public final c_2 callback;

    public PaintFontCallback(
            TextAppearance appearance,
            Context context,
            TextPaint paint,
            c_2 callback)
    {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void n(final Typeface typeface, boolean isCached) {
        appearance.applyToPaint(context, paint, typeface);
        callback.n(typeface, isCached);
    }

    @Override
    public void m(int reason) {
        callback.m(reason);
    }
}
