/*
 * Turns billing errors into short toasts on the premium screen. report reads the one listener that
 * BillingManager currently holds; when one is set, onError picks a message by the error's mapped
 * case. Nothing is shown when no listener is registered or its fragment has no context.
 */
package errors;

import com.evvabex.easy.photo.compress.advertisement.ads.billing.model.ErrorType;
import com.evvabex.easy.photo.compress.ui.fragments.premium_screen.PremiumFragment;

import app.billing.ui.BillingErrorMapping;

import billing.BillingManager;

import navigation.NavigationHelper;

/**
 * Billing error listener (BillingManager.listener) and the static entry that reports to it. Kind 8
 * is the premium screen's: it tells the user what went wrong.
 */
public final class ErrorReporter {
    public final PremiumFragment fragment;

    /**
     * The kind argument is not kept; only the fragment is stored.
     */
    public ErrorReporter(int kind, PremiumFragment fragment) {
        this.fragment = fragment;
    }

    /** Hands the error to the registered listener, if any. */
    public static void report(ErrorType errorType) {
        ErrorReporter listener = BillingManager.listener;
        if (listener != null) {
            listener.onError(errorType);
        }
    }

    public final void onError(ErrorType errorType) {
        // A listener whose screen is gone shows nothing.
        if (this.fragment.getContext() == null) {
            return;
        }
        String message;
        // The mapping array turns the enum's ordinal into a case number, so the case labels below
        // are the array's values, not ordinals. An ordinal outside the array throws
        // ArrayIndexOutOfBoundsException.
        switch (BillingErrorMapping.$SwitchMap$com$evvabex$easy$photo$compress$advertisement$ads$billing$model$ErrorType[errorType.ordinal()]) {
            case 3:
                message = "This product is not available";
                break;
            case 5:
                // The user closed the purchase sheet.
                return;
            case 6:
            case 7:
                message = "Billing is not available on this device";
                break;
            case 11:
                message = "Already purchased";
                break;
            default:
                // Any other case shows the error's string form after the prefix.
                message = "Billing error: " + errorType;
        }
        NavigationHelper.showToast(this.fragment.requireContext(), message);
    }
}
