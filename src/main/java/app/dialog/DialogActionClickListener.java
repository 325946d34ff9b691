/*
 * Click listener for ExitDialogFragment whose action code chooses what a click does.
 */
package app.dialog;

import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final ExitDialogFragment fragment;

    public DialogActionClickListener(ExitDialogFragment exitDialog, int action) {
        this.action = action;
        this.fragment = exitDialog;
    }

    @Override
    public final void onClick(View view) {
        final ExitDialogFragment exitDialog = this.fragment;
        switch (this.action) {
            // Action 0 finishes this activity and every activity below it in the task with the
            // same affinity; any other code only dismisses the dialog.
            case 0:
                exitDialog.requireActivity().finishAffinity();
                return;
            default:
                exitDialog.dismiss();
                return;
        }
    }
}
