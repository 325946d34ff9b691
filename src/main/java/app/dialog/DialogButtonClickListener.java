/*
 * Click listener for ThemedDialogFragment buttons whose action code chooses what a click does.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ThemedDialogFragment fragment;

    public DialogButtonClickListener(ThemedDialogFragment themedDialogFragment, int action) {
        this.action = action;
        this.fragment = themedDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        final ThemedDialogFragment themedDialogFragment = this.fragment;
        switch (this.action) {
            // Action 0 dismisses first and then runs onConfirm, so the callback runs after the
            // dismissal has started; any other code only dismisses.
            case 0:
                themedDialogFragment.dismiss();
                themedDialogFragment.onConfirm.invoke();
                return;
            default:
                themedDialogFragment.dismiss();
                return;
        }
    }
}
