package app.ui.font;

import android.graphics.Typeface;

import com.bumptech.glide.c_2;

import fonts.FontCallback;

public final class AppearanceFontCallback extends FontCallback {
    public final TextAppearance appearance;
    public final c_2 callback;

    public AppearanceFontCallback(TextAppearance appearance, c_2 callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(final Typeface typeface) {
        // The loaded font is re-created with the appearance's text style before it is cached and
        // forwarded.
        appearance.typeface = Typeface.create(typeface, appearance.textStyle);
        appearance.fontLoaded = true;
        callback.n(appearance.typeface, false);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // A failure also counts as loaded, so later getFont and fetchFont calls return the
        // fallback instead of loading again.
        appearance.fontLoaded = true;
        callback.m(reason);
    }
}
