package bottomsheet;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.drawable.DrawableUtils;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Keeps the status-bar icon flag and the sheet's top padding in step with the sheet's position
 * relative to insetsCompat.getSystemWindowInsetTop().
 */
public final class LightStatusBarCallback extends BottomSheetCallback {

    public final WindowInsetsCompat insetsCompat;
    public final Boolean lightStatusFromBackground;
    public boolean lightStatusBar;
    public Window window;

    public LightStatusBarCallback(View v, WindowInsetsCompat insetsCompat) {
        this.insetsCompat = insetsCompat;

        ColorStateList color = null;

        // The color comes from the sheet shape when there is one, otherwise from its tint, otherwise
        // from the background drawable. The first non-null source wins.
        MaterialShapeDrawable shape = v.getBackground() instanceof MaterialShapeDrawable ? (MaterialShapeDrawable) v.getBackground() : null;
        if (shape != null) {
            // Prefer the sheet drawable's color
            color = shape.getFillColor();
        } else {
            color = ViewCompat.getBackgroundTintList(v);
        }

        // Stays null when no source yields a color. lightStatusFromBackground is then null and the
        // window's saved flag is used instead.
        Integer backgroundColor = null;

        if (color != null) {
            // Use the color from the drawable
            backgroundColor = color.getDefaultColor();
        } else {
            ColorStateList backgroundColors = null;

            backgroundColors = DrawableUtils.getColorStateListOrNull(v.getBackground());

            if (backgroundColors != null) {
                // Infer the color from the background drawable
                backgroundColor = backgroundColors.getDefaultColor();
            }
        }

        // Calculate the light status flag
        lightStatusFromBackground = backgroundColor != null ? MaterialColors.isColorLight(backgroundColor) : null;
    }

    public final void onLayout(View v) {
        updateLightStatusBar(v);
    }

    @Override
    public final void onSlide(View v, float slideOffset) {
        updateLightStatusBar(v);
    }

    @Override
    public final void onStateChanged(View v, int state) {
        updateLightStatusBar(v);
    }

    public final void updateLightStatusBar(View v) {
        // Sheet top is above insetsCompat.getSystemWindowInsetTop(), so the flag follows the sheet color and the overlap
        // becomes top padding. For example, an inset top of 60 and a top of 20 give a padding of 40.
        if (v.getTop() < insetsCompat.getSystemWindowInsetTop()) {
            if (window != null) {
                boolean light;
                if (lightStatusFromBackground == null) {
                    light = lightStatusBar;
                } else {
                    light = lightStatusFromBackground;
                }

                Window window = this.window;

                WindowInsetsControllerCompat controller =
                        new WindowInsetsControllerCompat(window, window.getDecorView());
                controller.setAppearanceLightStatusBars(light);
            }
            v.setPadding(
                    v.getPaddingLeft(),
                    insetsCompat.getSystemWindowInsetTop() - v.getTop(),
                    v.getPaddingRight(),
                    v.getPaddingBottom());
        } else if (v.getTop() != 0) {
            // Sheet is back below insetsCompat.getSystemWindowInsetTop(), so the window's original flag is restored and the
            // top padding is cleared. A top of exactly 0 changes nothing.
            if (window != null) {
                boolean light = lightStatusBar;

                Window window = this.window;

                WindowInsetsControllerCompat controller =
                        new WindowInsetsControllerCompat(window, window.getDecorView());
                controller.setAppearanceLightStatusBars(light);
            }
            v.setPadding(
                    v.getPaddingLeft(),
                    0,
                    v.getPaddingRight(),
                    v.getPaddingBottom());
        }
    }

    /**
     * Passing the same window again does nothing, so the captured flag is never replaced by one
     * this callback set itself. Null only detaches and keeps the last captured flag.
     */
    public final void setWindow(Window window) {
        if (this.window == window) {
            return;
        }
        this.window = window;
        if (window != null) {
            WindowInsetsControllerCompat controller =
                    new WindowInsetsControllerCompat(window, window.getDecorView());

            lightStatusBar = controller.isAppearanceLightStatusBars();
        }
    }
}
