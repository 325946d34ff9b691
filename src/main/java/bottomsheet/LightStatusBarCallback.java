package bottomsheet;

import P.F_2;
import P.S_2;
import P.u0_2;
import P.z0_2;

import R2.g_2;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

/**
 * Keeps the status-bar icon flag and the sheet's top padding in step with the sheet's position
 * relative to callback.d().
 */
public final class LightStatusBarCallback extends BottomSheetCallback {

    public final u0_2 callback;
    public final Boolean lightStatusFromBackground;
    public boolean lightStatusBar;
    public Window window;

    public LightStatusBarCallback(View v, u0_2 callback) {
        this.callback = callback;

        ColorStateList color = null;

        // The color comes from the sheet shape when there is one, otherwise from F_2.g, otherwise
        // from the background drawable. The first non-null source wins.
        g_2 shape = BottomSheetBehavior.B(v).s;
        if (shape != null) {
            // Prefer the sheet drawable's color
            color = shape.k.c;
        } else {
            // Triggers static initialization of the view helper
            WeakHashMap viewCompatMap = S_2.a;
            color = F_2.g(v);
        }

        // Stays null when no source yields a color. lightStatusFromBackground is then null and the
        // window's saved flag is used instead.
        Integer color2 = null;

        if (color != null) {
            // Use the color from the drawable
            color2 = color.getDefaultColor();
        } else {
            ColorStateList color3 = null;

            color3 = com.bumptech.glide.c_2.h(v.getBackground());

            if (color3 != null) {
                // Infer the color from the background drawable
                color2 = color3.getDefaultColor();
            }
        }

        // Calculate the light status flag
        lightStatusFromBackground = color2 != null ? e2.a_2.q(color2) : null;
    }

    @Override
    public final void a(View v) {
        updateLightStatusBar(v);
    }

    @Override
    public final void b(View v) {
        updateLightStatusBar(v);
    }

    @Override
    public final void c(View v, int state) {
        updateLightStatusBar(v);
    }

    public final void updateLightStatusBar(View v) {
        // Sheet top is above callback.d(), so the flag follows the sheet color and the overlap
        // becomes top padding. For example, d() of 60 and a top of 20 give a padding of 40.
        if (v.getTop() < callback.d()) {
            if (window != null) {
                boolean light;
                if (lightStatusFromBackground == null) {
                    light = lightStatusBar;
                } else {
                    light = lightStatusFromBackground;
                }

                Window window = this.window;

                z0_2 controller =
                        new z0_2(window, window.getDecorView());
                controller.a.z(light);
            }
            v.setPadding(
                    v.getPaddingLeft(),
                    callback.d() - v.getTop(),
                    v.getPaddingRight(),
                    v.getPaddingBottom());
        } else if (v.getTop() != 0) {
            // Sheet is back below callback.d(), so the window's original flag is restored and the
            // top padding is cleared. A top of exactly 0 changes nothing.
            if (window != null) {
                boolean light = lightStatusBar;

                Window window = this.window;

                z0_2 controller =
                        new z0_2(window, window.getDecorView());
                controller.a.z(light);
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
            z0_2 controller =
                    new z0_2(window, window.getDecorView());

            lightStatusBar = controller.a.o();
        }
    }
}
