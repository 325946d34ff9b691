/*
 * Creates its dialog as a BottomSheetDialog in b0, picking a theme and reading the edge-to-edge
 * flag from it, and in Z makes sure such a dialog has its container before calling a0(false,
 * false).
 */
package bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import g.B_2;

public class BottomSheetDialogFragment extends B_2 {

    @Override
    public final void Z() {
        Dialog dialog = s0;
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            if (d.behavior == null) {
                d.ensureContainer();
            }
            boolean skipCollapsed = d.behavior.S;
        }
        a0(false, false);
    }

    @Override
    public final Dialog b0() {
        Context context = n();
        int theme = m0;

        // With m0 at zero the theme comes from resolving an attribute in the context theme, and
        // the fixed default is used only when that fails.
        if (theme == 0) {
            TypedValue typedValue = new TypedValue();
            if (context.getTheme().resolveAttribute(2130903169, typedValue, true)) {
                theme = typedValue.resourceId;
            } else {
                // Fall back to the default sheet theme
                theme = 2132017705;
            }
        }

        BottomSheetDialog d = new BottomSheetDialog(context, theme);

        // These fields are set directly because no behavior exists yet; ensureContainer later
        // passes cancelable to it.
        d.cancelable = true;

        d.canceledOnTouchOutside = true;

        // The callback must be set before ensureContainer runs, since that is where it is added to
        // the behavior's list.
        d.bottomSheetCallback = new BottomSheetDialogCallback(d);
        d.e().f(1);

        TypedArray attributes = d.getContext().getTheme()
                .obtainStyledAttributes(new int[]{
                        2130903471
                });
        // A theme without the attribute gives false, and the array is recycled once read.
        boolean enableEdgeToEdge = attributes.getBoolean(0, false);
        attributes.recycle();

        d.edgeToEdge = enableEdgeToEdge;

        return d;
    }
}
