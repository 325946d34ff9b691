/*
 * Bridges ResourcesCompat's asynchronous font loading to a TextAppearanceFontCallback, first
 * updating the shared TextAppearance so later getFont and fetchFont calls see the result.
 */
package app.ui.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class AppearanceFontCallback extends FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public AppearanceFontCallback(TextAppearance appearance, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(final Typeface typeface) {
        // The loaded font is restyled with the appearance's textStyle before it is stored and
        // forwarded.
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        callback.onFontRetrieved(appearance.typeface, false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // Marked loaded even on failure, so the appearance does not retry; its typeface keeps the
        // fallback set earlier.
        appearance.fontLoaded = true;
        callback.onFontRetrievalFailed(reason);
    }
}
