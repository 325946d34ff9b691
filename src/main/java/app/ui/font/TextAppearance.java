package app.ui.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import colors.ColorResources;

import com.bumptech.glide.c_2;

import fonts.FontCallback;
import fonts.FontLoader;

import styleable.AppearanceAttrs;

import util.FileSizeFormatter;

/**
 * Text attributes read once from a style resource. The resolved typeface is cached in typeface,
 * and once fontLoaded is set it is not loaded again.
 */
public final class TextAppearance {
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public final String fontFamily;
    public final int fontFamilyResId;
    public final ColorStateList linkColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public Typeface typeface;
    public boolean fontLoaded = false;

    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, AppearanceAttrs.TEXT_APPEARANCE);

        // Indices are positions in the AppearanceAttrs.TEXT_APPEARANCE array, not attribute ids.
        textSize = a.getDimension(0, 0);
        textColor = ColorResources.getColorStateList(context, a, 3);
        ColorStateList textColorHint = ColorResources.getColorStateList(context, a, 4);
        ColorStateList textColorLink = ColorResources.getColorStateList(context, a, 5);
        textStyle = a.getInt(2, Typeface.NORMAL);
        // The default 1 maps to sans-serif in ensureTypeface.
        typefaceIndex = a.getInt(1, 1);

        // Index 12 wins over 10 when both are set. The chosen index supplies both the resource id
        // and the family name.
        int fontFamilyId = a.hasValue(12)
                ? 12
                : 10;
        fontFamilyResId = a.getResourceId(fontFamilyId, 0);
        fontFamily = a.getString(fontFamilyId);

        final boolean shadow = a.getBoolean(14, false);

        linkColor = ColorResources.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        // Recycled before the second obtainStyledAttributes call, because a TypedArray must not be
        // read after recycle.
        a.recycle();

        a = context.obtainStyledAttributes(id, AppearanceAttrs.LETTER_SPACING);
        // hasValue separates an explicit 0 spacing from an absent attribute, so applyToPaint
        // leaves the paint's spacing alone when it is unset.
        hasLetterSpacing = a.hasValue(0);
        letterSpacing = a.getFloat(0, 0);
        a.recycle();
    }

    /**
     * Fills typeface without loading any resource: the named family first, otherwise the generic
     * family chosen by typefaceIndex (1 sans, 2 serif, 3 monospace, other values default), with
     * textStyle applied. An already set typeface is kept.
     */
    public void ensureTypeface() {
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }
        if (typeface == null) {
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }

            typeface = Typeface.create(typeface, textStyle);
        }
    }

    // Loads the specified font synchronously and returns it.
    public Typeface getFont(final Context context) {
        // Returns the cached result, which may be a fallback.
        if (fontLoaded) return typeface;

        // Restricted contexts skip loading. Missing or unsupported resources fall through to
        // ensureTypeface, as does a null result.
        if (!context.isRestricted()) {
            try {
                typeface = FontLoader.getFont(context, fontFamilyResId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }
        ensureTypeface();

        fontLoaded = true;
        return typeface;
    }

    /**
     * The callback gets n with isCached true when the typeface is already resolved or there is no
     * font resource. Otherwise it is called later through AppearanceFontCallback.
     */
    public void fetchFont(final Context context, final c_2 callback) {
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }

        // Resource id 0 means there is nothing to load, so the ensureTypeface fallback is final.
        if (fontFamilyResId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.n(typeface, true);
            return;
        }

        try {
            FontCallback fontCallback = new AppearanceFontCallback(this, callback);
            ThreadLocal valueCache = FontLoader.tempValue;
            if (context.isRestricted()) {
                fontCallback.failAsync(-4);
            } else {
                FontLoader.loadFont(
                        context,
                        fontFamilyResId,
                        new TypedValue(),
                        0,
                        fontCallback,
                        false,
                        false);
            }
        } catch (Resources.NotFoundException e) {
            // Errors mark the font loaded and call m once, so later calls do not retry.
            fontLoaded = true;
            callback.m(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.m(-3);
        }
    }

    /**
     * Loads without a callback and reports whether a typeface came back. Returns false for
     * resource id 0 or a restricted context.
     */
    public boolean hasFontResource(Context context) {
        Typeface typeface = null;
        if (fontFamilyResId != 0) {
            ThreadLocal valueCache = FontLoader.tempValue;
            if (!context.isRestricted()) {
                typeface = FontLoader.loadFont(context, fontFamilyResId, new TypedValue(),
                        0, null, false, true);
            }
        }
        return typeface != null;
    }

    // Apply the TextAppearance to the text.
    public void applyAppearance(Context context,
                                TextPaint tp,
                                final c_2 callback) {
        applyOrFetchFont(context, tp, callback);

        if (this.textColor != null) {
            tp.setColor(this.textColor.getColorForState(tp.drawableState, this.textColor.getDefaultColor()));
        } else {
            tp.setColor(Color.BLACK);
        }

        final int shadowColor = linkColor != null ?
                linkColor.getColorForState(tp.drawableState, linkColor.getDefaultColor()) : 0;

        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    // Apply the TextAppearance to the textPaint.
    public void applyOrFetchFont(final Context context,
                                 final TextPaint textPaint,
                                 final c_2 callback) {
        // An available font is applied at once. Otherwise the fallback is drawn first and the
        // paint is updated again when fetchFont delivers.
        if (hasFontResource(context)) {
            applyToPaint(context, textPaint, getFont(context));
        } else {
            ensureTypeface();
            applyToPaint(context, textPaint, typeface);
            fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
        }
    }

    public void applyToPaint(Context context, TextPaint tp, Typeface typeface) {
        Typeface boldTypeface = FileSizeFormatter.adjustTypeface(context.getResources().getConfiguration(), typeface);
        // A null from adjustTypeface keeps the given typeface.
        if (boldTypeface != null) {
            typeface = boldTypeface;
        }

        tp.setTypeface(typeface);
        // Style bits the typeface itself lacks are simulated on the paint.
        int fake = textStyle & ~typeface.getStyle();
        // Example: textStyle BOLD_ITALIC (3) on a BOLD (1) typeface leaves fake = 2, so only
        // italic is simulated with a -0.25 skew.
        tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
        tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);

        tp.setTextSize(textSize);

        if (hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }

}
