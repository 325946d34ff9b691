/*
 * Reads a text appearance style into fields, resolves a typeface for it, and applies size, colour,
 * shadow, letter spacing and font to a TextPaint. applyAppearance goes through applyOrFetchFont. A
 * font already in ResourcesCompat's cache is loaded and applied at once. Otherwise a fallback
 * typeface is applied now, fetchFont requests the font resource, and PaintFontCallback reapplies
 * the font when it arrives. The typeface and fontLoaded fields are shared by these paths and by
 * AppearanceFontCallback; once fontLoaded is true, getFont and fetchFont stop loading and reuse
 * the stored typeface.
 */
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

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

public final class TextAppearance {
    /**
     * In pixels, as returned by getDimension; 0 when the style sets no size.
     */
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
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);

        // Indices are positions in the R.styleable.TextAppearance array, not attribute ids.
        textSize = a.getDimension(0, 0);
        textColor = MaterialResources.getColorStateList(context, a, 3);
        ColorStateList textColorHint = MaterialResources.getColorStateList(context, a, 4);
        ColorStateList textColorLink = MaterialResources.getColorStateList(context, a, 5);
        textStyle = a.getInt(2, Typeface.NORMAL);
        // The default 1 maps to SANS_SERIF in ensureTypeface when no family name resolves.
        typefaceIndex = a.getInt(1, 1);

        // app:fontFamily wins over android:fontFamily (10) when both are set. The chosen index supplies both the resource id
        // and the family name.
        int fontFamilyId = a.hasValue(R.styleable.TextAppearance_fontFamily)
                ? R.styleable.TextAppearance_fontFamily
                : 10;
        // 0 when the chosen attribute holds no resource; fetchFont then treats the font as already
        // loaded.
        fontFamilyResId = a.getResourceId(fontFamilyId, 0);
        fontFamily = a.getString(fontFamilyId);

        final boolean textAllCaps = a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

        linkColor = MaterialResources.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        a.recycle();

        a = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
        // hasValue tells an unset letter spacing apart from an explicit 0, so applyToPaint leaves
        // the paint's spacing alone when the style sets none.
        hasLetterSpacing = a.hasValue(0);
        letterSpacing = a.getFloat(0, 0);
        a.recycle();
    }

    public void ensureTypeface() {
        // A typeface that is already set, for example by a loaded font, is kept; otherwise the
        // family name is tried first.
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

            // Only the fallback path reaches here; for example, typefaceIndex 3 with textStyle
            // BOLD yields Typeface.create(MONOSPACE, BOLD).
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    // Loads the specified font synchronously and returns it.
    public Typeface getFont(final Context context) {
        if (fontLoaded) return typeface;

        // A restricted context skips loading and leaves ensureTypeface to supply the fallback.
        if (!context.isRestricted()) {
            try {
                typeface = ResourcesCompat.getFont(context, fontFamilyResId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }
        // Also runs after a load failure, so a null typeface is replaced by the family-name or
        // index fallback before fontLoaded is set.
        ensureTypeface();

        fontLoaded = true;
        return typeface;
    }

    /**
     * The callback gets onFontRetrieved with isCached true when the typeface is already resolved or there is no
     * font resource. Otherwise it is called later through AppearanceFontCallback.
     */
    public void fetchFont(final Context context, final TextAppearanceFontCallback callback) {
        // A font found in the cache is loaded synchronously through getFont, which also sets
        // fontLoaded; otherwise only a fallback is prepared here.
        if (hasFontResource(context)) {
            getFont(context);
        } else {
            ensureTypeface();
        }

        if (fontFamilyResId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.onFontRetrieved(typeface, true);
            return;
        }

        try {
            FontCallback fontCallback = new AppearanceFontCallback(this, callback);
            if (context.isRestricted()) {
                // Reports failure code -4 through the same callback, so AppearanceFontCallback
                // still marks the font loaded.
                fontCallback.callbackFailAsync(-4, null);
            } else {
                // Loads asynchronously; the result reaches callback only through
                // AppearanceFontCallback.
                ResourcesCompat.getFont(
                        context,
                        fontFamilyResId,
                        new TypedValue(),
                        0,
                        fontCallback);
            }
        } catch (Resources.NotFoundException e) {
            // Errors mark the font loaded and call onFontRetrievalFailed once, so later calls do not retry.
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public boolean hasFontResource(Context context) {
        Typeface typeface = null;
        // True only when a resource id is set, the context is unrestricted and ResourcesCompat
        // already holds the font in its cache; a font that is declared but not cached gives false.
        if (fontFamilyResId != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, fontFamilyResId);
            }
        }
        return typeface != null;
    }

    // Apply the TextAppearance to the text.
    public void applyAppearance(Context context,
                                TextPaint tp,
                                final TextAppearanceFontCallback callback) {
        applyOrFetchFont(context, tp, callback);

        if (this.textColor != null) {
            // The colour is picked for the paint's drawableState, falling back to the list's
            // default colour; with no textColor the paint becomes black.
            tp.setColor(this.textColor.getColorForState(tp.drawableState, this.textColor.getDefaultColor()));
        } else {
            tp.setColor(Color.BLACK);
        }

        // The shadow colour comes from linkColor, and is 0 when linkColor is absent.
        final int shadowColor = linkColor != null ?
                linkColor.getColorForState(tp.drawableState, linkColor.getDefaultColor()) : 0;

        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    // Apply the TextAppearance to the textPaint.
    public void applyOrFetchFont(final Context context,
                                 final TextPaint textPaint,
                                 final TextAppearanceFontCallback callback) {
        if (hasFontResource(context)) {
            // Cached fonts are applied synchronously, and no callback is called on this path.
            applyToPaint(context, textPaint, getFont(context));
        } else {
            ensureTypeface();
            applyToPaint(context, textPaint, typeface);
            // When fetchFont finds the font already loaded, PaintFontCallback reapplies the same
            // typeface at once and forwards isCached as true.
            fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
        }
    }

    public void applyToPaint(Context context, TextPaint tp, Typeface typeface) {
        Typeface boldTypeface = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        // A null from maybeCopyWithFontWeightAdjustment keeps the given typeface.
        if (boldTypeface != null) {
            typeface = boldTypeface;
        }

        tp.setTypeface(typeface);
        // Style bits the typeface itself lacks are simulated on the paint.
        int fake = textStyle & ~typeface.getStyle();
        tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
        tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);

        tp.setTextSize(textSize);

        if (hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }

}
