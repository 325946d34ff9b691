package app.ui.font;

import android.graphics.Typeface;

import com.google.android.material.resources.CancelableFontCallback.ApplyFont;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Delivers a font result to its ApplyFont unless cancelled. A failure falls back to the
 * typeface given at construction instead of leaving the text unstyled.
 */
public final class CancelableFontCallback extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final Typeface fallbackFont;
    public final ApplyFont applyFont;

    public CancelableFontCallback(ApplyFont applyFont,
                                  Typeface fallbackFont) {
        this.fallbackFont = fallbackFont;
        this.applyFont = applyFont;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean isCached) {
        if (!cancelled) {
            // The text is refreshed only when the typeface changes.
            applyFont.apply(typeface);

        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            applyFont.apply(this.fallbackFont);

        }
    }
}
