package app.dialog;

import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final RateUsFragment fragment;

    public DialogActionClickListener(RateUsFragment rateUsFragment, int action) {
        this.action = action;
        this.fragment = rateUsFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.action;
        final RateUsFragment rateUsFragment = this.fragment;
        // Action 0 calls finishAffinity, closing this activity and those below it in the task that
        // share its affinity. Any other value only dismisses this fragment.
        switch (which) {
            case 0:
                rateUsFragment.requireActivity().finishAffinity();
                return;
            default:
                rateUsFragment.dismiss();
                return;
        }
    }
}
