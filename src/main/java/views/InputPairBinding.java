/*
 * Gives typed access to a dialog with two text fields and two clickable texts. getRoot returns the
 * ConstraintLayout itself, so callers get that type without a cast.
 */
package views;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_conversion: the width and height fields and the OK and Cancel texts. */
public final class InputPairBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText firstInput;
    public final EditText secondInput;
    public final TextView primaryAction;
    public final TextView secondaryAction;

    /**
     * Every view is stored exactly as given; nothing here checks for null or inflates anything.
     */
    public InputPairBinding(ConstraintLayout root, EditText firstInput, EditText secondInput, TextView primaryAction, TextView secondaryAction) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
