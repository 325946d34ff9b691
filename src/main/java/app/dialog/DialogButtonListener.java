/*
 * Handles taps on the rate-us dialog's two buttons, with one class serving both; the mode chosen
 * at construction picks the branch. Close logs an event and dismisses the dialog. Submit logs the
 * current rating, then either runs the fragment's rate callback or shows a thank-you toast, and
 * dismisses in both cases.
 */
package app.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import bindings.DialogBinding;

import androidx.fragment.app.DialogFragment;


import navigation.NavigationHelper;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * 0 selects the close branch; any other value selects submit.
     */
    public final int mode;
    public final RateUsDialogFragment fragment;

    public DialogButtonListener(RateUsDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    DialogFragment dialogFragment = fragment;
                    NavigationHelper.logEvent("DialogRateUs", "dialog_rate_click_us_close", "Close");
                    dialogFragment.dismiss();
                    return;
                }
            default:
                {
                    RateUsDialogFragment dialogFragment = fragment;
                    DialogBinding binding = dialogFragment.binding;
                    RatingBar ratingBar;
                    Float rating;
                    // The logged label becomes "null" when no view binding exists yet.
                    if (binding != null && (ratingBar = (RatingBar) binding.second) != null) {
                        rating = ratingBar.getRating();
                    } else {
                        rating = null;
                    }
                    NavigationHelper.logEvent("DialogRateUs", "dialog_rate_us_click_submit", String.valueOf(rating));
                    DialogBinding currentBinding = dialogFragment.binding;
                    // Only ratings above 3 reach the callback: 4 or 5 stars run it, while 3 stars
                    // or fewer get the toast.
                    if (((RatingBar) currentBinding.second).getRating() > 3.0F) {
                        dialogFragment.rateCallback.invoke();
                    } else {
                        Toast.makeText(dialogFragment.requireContext(), "Thanks for your feedback", Toast.LENGTH_SHORT).show();
                    }
                    dialogFragment.dismiss();
                    return;
                }
        }
    }
}
