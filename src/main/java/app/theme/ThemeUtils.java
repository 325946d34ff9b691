/*
 * Builds themed contexts for views, reading the materialThemeOverlay from the view's style and
 * also applying any android:theme or app theme set in the layout attributes. The two attribute
 * arrays are built once at class load; index 0 and 1 of THEME_ATTRS are read by position.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeUtils {
    public static final int[] STYLE_ATTRS;
    public static final int[] THEME_ATTRS;

    static {
        int[] attrs = {android.R.attr.theme, com.google.android.material.R.attr.theme};
        THEME_ATTRS = attrs;
        STYLE_ATTRS = new int[]{com.google.android.material.R.attr.materialThemeOverlay};
    }

    // Wraps the context in the overlay theme set by the style, unless it already carries that theme.
    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        boolean alreadyThemed;
        // Looks up the overlay through the attribute set, the default style attribute and the
        // default style resource, in that precedence.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay is set, which returns the context unchanged.
        int materialThemeOverlayId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        // Skipping a context already wrapped with the same overlay avoids stacking the overlay
        // once per nested view.
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId) {
            alreadyThemed = true;
        } else {
            alreadyThemed = false;
        }
        if (materialThemeOverlayId != 0 && !alreadyThemed) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, materialThemeOverlayId);
            // Only the explicit layout attributes are read here, with no default style, so only
            // themes set directly on the view apply.
            TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int themeOverlayId = obtainStyledAttributes2.getResourceId(0, 0);
            int appThemeOverlayId = obtainStyledAttributes2.getResourceId(1, 0);
            obtainStyledAttributes2.recycle();
            // android:theme wins; app theme is used only when android:theme is absent, for example
            // 0 and a set app theme gives the app theme.
            if (themeOverlayId == 0) {
                themeOverlayId = appThemeOverlayId;
            }
            if (themeOverlayId != 0) {
                // Forcing the style lets the view's own theme override values the overlay already
                // set.
                themedContext.getTheme().applyStyle(themeOverlayId, true);
            }
            return themedContext;
        }
        return context;
    }
}
