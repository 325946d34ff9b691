/*
 * Dialog that puts its content into an inflated sheet layout driven by a BottomSheetBehavior, and
 * keeps that behavior, the cancel flags and the edge-to-edge helper in step. ensureContainer
 * builds the layout, behavior and helper once; cancel and all three setContentView overloads reach
 * it first, and wrapContent makes the caller's view the sheet's only child. setCancelable and
 * onAttachedToWindow read cancelable to update the behavior and to pass the sheet to b or c on the
 * helper's b object, while onDetachedFromWindow always takes c. edgeToEdge is read by wrapContent
 * and onAttachedToWindow, so it counts only if set before they run.
 */
package bottomsheet;

import I2.h;

import P.F_2;
import P.S_2;

import e6.k_2;

import g.A_2;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class BottomSheetDialog extends A_2 {

    /**
     * Null until ensureContainer builds it from the behavior and the sheet; every method that uses
     * it checks for null.
     */
    public C0.e_2 edgeToEdgeHelper;
    public boolean edgeToEdge;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    /**
     * True once setCanceledOnTouchOutside has been called, whatever value it was given.
     */
    public boolean canceledOnTouchOutsideSet;
    public CoordinatorLayout coordinator;
    public FrameLayout container;
    public FrameLayout bottomSheet;
    public BottomSheetBehavior behavior;
    public BottomSheetDialogCallback bottomSheetCallback;

    /**
     * Receives the window when attached and null when detached, if it is set.
     */
    public LightStatusBarCallback edgeToEdgeCallback;

    public BottomSheetDialog(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public final void cancel() {
        // Makes sure the sheet and behavior exist before the base cancel runs.
        if (behavior == null) {
            ensureContainer();
        }
        super.cancel();
    }

    // Inflates the sheet layout and wires up the behavior on first use.
    public final void ensureContainer() {
        // The null check makes later calls do nothing, so the layout, behavior and helper are
        // built only once.
        if (container == null) {
            container = (FrameLayout) View.inflate(getContext(), 2131492901, null);
            coordinator = (CoordinatorLayout) container.findViewById(2131296462);

            bottomSheet = (FrameLayout) container.findViewById(2131296498);
            behavior = BottomSheetBehavior.B(bottomSheet);

            ArrayList callbacks = behavior.g0;
            // The contains check keeps the same callback from being registered twice.
            if (!callbacks.contains(bottomSheetCallback)) {
                callbacks.add(bottomSheetCallback);
            }

            // Passes the current cancelable flag; later changes reach the behavior through
            // setCancelable.
            behavior.G(cancelable);

            edgeToEdgeHelper =
                    new C0.e_2(
                            behavior,
                            bottomSheet);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        BottomSheetBehavior behavior = this.behavior;
        if (behavior != null && behavior.V == 5) {
            behavior.I(4);
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean v) {
        super.setCanceledOnTouchOutside(v);
        // If setting to allow dialog to be canceled on touch outside, set this flag to true to
        // ensure that the dialog is canceled even if it was declared to not cancel on touch outside.
        if (v && !cancelable) {
            cancelable = true;
        }

        canceledOnTouchOutside = v;
        canceledOnTouchOutsideSet = true;
    }

    /**
     * Either view or a nonzero layoutResId must be given; with neither, v stays null when it is
     * added to the sheet. An inflated layout takes its layout params from the coordinator but is
     * not attached to it.
     */
    public final FrameLayout wrapContent(View view, int layoutResId, ViewGroup.LayoutParams params) {
        ensureContainer();

        CoordinatorLayout layout = (CoordinatorLayout) container.findViewById(2131296462);

        View v = view;
        if (layoutResId != 0 && v == null) {
            v = getLayoutInflater().inflate(layoutResId, layout, false);
        }

        // Only edge-to-edge dialogs get this listener installed on the sheet.
        if (edgeToEdge) {
            FrameLayout sheet = bottomSheet;

            t2.a_2 listener =
                    new t2.a_2(
                            3,
                            (this));

            // Triggers static initialization of the view helper
            WeakHashMap viewCompatMap = S_2.a;
            F_2.u(sheet, listener);
        }

        // Clearing first makes a repeated setContentView replace the old content instead of
        // stacking it.
        bottomSheet.removeAllViews();

        if (params == null) {
            bottomSheet.addView(v);
        } else {
            bottomSheet.addView(v, params);
        }

        layout.findViewById(2131296942)
                .setOnClickListener(new h(6, this));

        S_2.m(
                bottomSheet,
                new I2.a_2(3, (this)));

        bottomSheet.setOnTouchListener(
                new T2.b_2(1));

        return container;
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Repeating the current value only reaches super; the behavior and helper are updated only
        // on a change.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            BottomSheetBehavior behavior = this.behavior;
            if (behavior != null) {
                behavior.G(cancelable);
            }

            // Without a window the helper is left as it is until onAttachedToWindow syncs it.
            if (getWindow() != null) {
                // Sync the helper with the new cancelable state.
                C0.e_2 helper = this.edgeToEdgeHelper;

                if (helper != null) {
                    boolean listen = this.cancelable;

                    View sheet = (View) helper.d;

                    K2.e_2 backHelper = (K2.e_2) helper.b;

                    if (listen) {
                        if (backHelper != null) {
                            backHelper.b(
                                    ((K2.b_2) helper.c),
                                    sheet,
                                    false);
                        }
                    } else if (backHelper != null) {
                        backHelper.c(sheet);
                    }
                }
            }
        }
    }

    @Override
    public final void setContentView(int v) {
        // Each overload routes through wrapContent, so the window always receives the container,
        // not the caller's view.
        super.setContentView(wrapContent(null, v, null));
    }

    @Override
    public final void setContentView(View v) {
        super.setContentView(wrapContent(v, 0, null));
    }

    @Override
    public final void setContentView(View v, ViewGroup.LayoutParams param) {
        super.setContentView(wrapContent(v, 0, param));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();

        if (window != null) {

            // For example, edgeToEdge with a navigation bar alpha of 128 gives true, so neither
            // view fits system windows; an opaque bar at 255, or edgeToEdge false, keeps both
            // fitting.
            boolean drawUnderNavBar = edgeToEdge
                    && (Color.alpha(window.getNavigationBarColor()) < 255);

            View root = container;

            if (root != null) {
                root.setFitsSystemWindows(!drawUnderNavBar);
            }

            CoordinatorLayout layout = coordinator;

            if (layout != null) {
                layout.setFitsSystemWindows(!drawUnderNavBar);
            }

            k_2.n(
                    window,
                    !drawUnderNavBar);
            if ((edgeToEdgeCallback != null)) {
                edgeToEdgeCallback.setWindow(window);
            }
        }

        // This runs even without a window, using the same cancelable rule as setCancelable.
        C0.e_2 helper = edgeToEdgeHelper;

        if (helper != null) {
            // Only trigger the helper if it's been set.
            boolean listen = cancelable;

            View sheet = (View) helper.d;

            K2.e_2 backHelper = (K2.e_2) helper.b;

            if (listen) {
                if (backHelper != null) {
                    backHelper.b(
                            ((K2.b_2) helper.c),
                            sheet,
                            false);
                }
            } else if (backHelper != null) {
                backHelper.c(sheet);
            }
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        Window window = getWindow();
        if (window != null) {
            // Transparent status bar, system bar backgrounds drawn by the window, full-size layout.
            window.setStatusBarColor(0);
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // On detach the callback drops the window, and the sheet always goes to c, whatever
        // cancelable is.
        LightStatusBarCallback callback = edgeToEdgeCallback;

        if (callback != null) {
            callback.setWindow(null);
        }

        C0.e_2 helper = edgeToEdgeHelper;
        if (helper != null) {
            K2.e_2 backHelper = (K2.e_2) helper.b;
            if (backHelper != null) {
                backHelper.c(((View) helper.d));
            }
        }
    }
}
