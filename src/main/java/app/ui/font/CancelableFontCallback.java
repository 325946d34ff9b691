package app.ui.font;

import android.graphics.Typeface;

import app.version.TextHelperHolder;

import com.bumptech.glide.c_2;

import widget.TextHelper;

/**
 * Delivers a font result to the owner's TextHelper unless cancelled. A failure falls back to the
 * typeface given at construction instead of leaving the text unstyled.
 */
public final class CancelableFontCallback extends c_2 {
    public boolean cancelled;
    public final Typeface typeface;
    public final TextHelperHolder owner;

    public CancelableFontCallback(TextHelperHolder ownerTextView,
                                  Typeface typeface) {
        this.typeface = typeface;
        this.owner = ownerTextView;
    }

    @Override
    public void n(Typeface typeface, boolean isCached) {
        if (!cancelled) {
            TextHelper helper = (TextHelper) owner.helper;
            // The text is refreshed only when applyTypeface reports a change.
            if (helper.applyTypeface(typeface)) {
                helper.refresh(false);
            }

        }
    }

    @Override
    public void m(int reason) {
        if (!cancelled) {
            TextHelper helper = (TextHelper) owner.helper;
            if (helper.applyTypeface(this.typeface)) {
                helper.refresh(false);
            }

        }
    }
}
