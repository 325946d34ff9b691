/*
 * Handles clicks on the premium screen, choosing what to do from an action code fixed at
 * construction. Codes 0 to 3 navigate: up the back stack, to the terms or privacy links held in
 * string resources, or to the store's subscription-management page. Codes 4 and 5 start the weekly
 * or monthly subscription through the fragment's BillingManager unless that product is already
 * purchased. Any other code buys the lifetime in-app product directly through BillingManager's
 * shared static billing client and reports errors through ErrorReporter.
 */
package app.billing.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import android.view.View;
import android.widget.Toast;

import billing.BillingManager;

import errors.ErrorReporter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.advertisement.ads.billing.model.ErrorType;
import com.evvabex.easy.photo.compress.ui.fragments.premium_screen.PremiumFragment;

import java.util.ArrayList;
import java.util.List;

import navigation.NavigationHelper;

import kotlin.collections.CollectionsKt;

public final class PremiumClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value outside 0 to 5 falls through to the lifetime
     * purchase.
     */
    public final int action;

    public final PremiumFragment fragment;

    public PremiumClickListener(final PremiumFragment premiumFragment, final int action) {
        super();
        this.action = action;
        this.fragment = premiumFragment;
    }

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final PremiumFragment premiumFragment = this.fragment;
                NavHostFragment.findNavController(premiumFragment).navigateUp();
                return;
            }
            case 1: {
                final Fragment premiumFragment = this.fragment;
                NavigationHelper.openUrl(premiumFragment.requireContext(), premiumFragment.getString(R.string.terms_of_use_url));
                return;
            }

            case 2: {
                final Fragment premiumFragment = this.fragment;
                NavigationHelper.openUrl(premiumFragment.requireContext(), premiumFragment.getString(R.string.privacy_policy_url));
                return;
            }

            case 3: {
                final Fragment premiumFragment = this.fragment;
                NavigationHelper.openUrl(premiumFragment.requireContext(), "https://play.google.com/store/account/subscriptions");
                return;
            }

            case 4: {
                final PremiumFragment premiumFragment2 = this.fragment;
                // The result of getClass() is discarded, but the call throws NullPointerException
                // if getBillingManager() returns null, before any purchase state is read.
                premiumFragment2.getBillingManager().getClass();
                if (!BillingManager.isPurchased("weekly_sub")) {
                    premiumFragment2.getBillingManager().subscribe(premiumFragment2.requireActivity(), "base-weekly-sub");
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT; no billing flow starts in this branch.
                    Toast.makeText(premiumFragment2.requireContext(), (CharSequence) "Already Subscribed", 0).show();
                }
                return;
            }

            case 5: {
                final PremiumFragment premiumFragment3 = this.fragment;
                premiumFragment3.getBillingManager().getClass();
                if (!BillingManager.isPurchased("monthly_sub")) {
                    premiumFragment3.getBillingManager().subscribe(premiumFragment3.requireActivity(), "monthly-base");
                } else {
                    Toast.makeText(premiumFragment3.requireContext(), (CharSequence) "Already Subscribed", 0).show();
                }
                return;
            }

            default: {
                final PremiumFragment premiumFragment4 = this.fragment;
                premiumFragment4.getBillingManager().getClass();
                // Nothing to buy when the lifetime product is already in the purchase history.
                for (final PurchaseHistoryRecord purchaseHistoryRecord : (List<PurchaseHistoryRecord>) BillingManager.purchaseHistory.getValue()) {
                    // A record may list several products; a match on any of them ends the click
                    // silently, with no toast as in the subscription branches.
                    for (final String product : purchaseHistoryRecord.getProducts()) {
                        if ("in_app_lifetime".equals(product)) {
                            return;
                        }
                    }
                }
                final BillingManager billingManager = premiumFragment4.getBillingManager();
                final FragmentActivity activity = premiumFragment4.requireActivity();
                billingManager.getClass();
                String message;
                // Reads the static client directly rather than through the billingManager
                // instance; a null client is handled after this block.
                if (BillingManager.billingClient != null) {
                    final ProductDetails productDetails = billingManager.getProductDetails("in_app_lifetime", "inapp");
                    if (productDetails != null) {
                        final BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder();
                        productParams.setProductDetails(productDetails);
                        // The flow carries exactly one product, wrapped in a single-element list
                        // and then copied into an ArrayList for the builder.
                        final List products = CollectionsKt.listOf(productParams.build());
                        final BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                        flowBuilder.setProductDetailsParamsList(new ArrayList<>(products));
                        // Marks the price shown for this purchase as not personalized.
                        flowBuilder.setIsOfferPersonalized(false);
                        final BillingFlowParams flowParams = flowBuilder.build();
                        final BillingClient client = BillingManager.billingClient;
                        // The result of launchBillingFlow is not inspected, so the log message
                        // below is written whether or not the flow actually opened.
                        client.launchBillingFlow(activity, flowParams);
                        message = "Buying IN-APP : " + "in_app_lifetime";
                    } else {
                        // The error is reported only when a listener is registered, but the log
                        // line is written either way.
                        if (BillingManager.listener != null) {
                            ErrorReporter.report(ErrorType.PRODUCT_NOT_EXIST);
                        }
                        message = "Billing client can not launch billing flow because IN-APP product details are missing";
                    }
                    // Both outcomes with a client present end here with one log entry, so the
                    // disconnected path below runs only when billingClient is null.
                    billingManager.log(message);
                    return;
                }
                billingManager.log("Billing client null while purchases IN-APP");
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.SERVICE_DISCONNECTED);
                }
                return;
            }
        }
    }
}
