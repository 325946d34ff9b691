package app.billing.ui;

import activity.AppActivity;

import android.view.View;
import android.widget.Toast;

import base.CompressBaseViewModel;

import billing.BillingManager;

import checkout.BillingErrors;
import checkout.ProductParamsBuilder;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.advertisement.ads.billing.model.ErrorType;
import com.evvabex.easy.photo.compress.ui.fragments.premium_screen.PremiumFragment;

import flow.FlowParamsBuilder;

import java.util.ArrayList;
import java.util.List;

import links.NavigationHelper;

import navigation.EdgeToEdgeUtils;

import palette.ColorLuminance;

import purchase.FlowOptions;
import purchase.FlowParams;
import purchase.ProductDetails;
import purchase.PurchaseClient;

/**
 * One listener serves every premium-screen button, and action selects the behaviour. 0 navigates
 * up, 1 opens the terms, 2 the privacy policy, 3 the subscription management page, 4 the weekly
 * subscription and 5 the monthly one. Any other value starts the lifetime purchase.
 */
public final class PremiumClickListener implements View.OnClickListener {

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
                // Navigating up closes the premium screen.
                EdgeToEdgeUtils.findNavController(premiumFragment).navigateUp();
                return;
            }
            case 1: {
                final CompressBaseViewModel baseViewModel = this.fragment;
                NavigationHelper.openUrl(baseViewModel.requireContext(), baseViewModel.getString(R.string.terms_of_use_url));
                return;
            }

            case 2: {
                final CompressBaseViewModel baseViewModel = this.fragment;
                NavigationHelper.openUrl(baseViewModel.requireContext(), baseViewModel.getString(R.string.privacy_policy_url));
                return;
            }

            case 3: {
                final CompressBaseViewModel baseViewModel = this.fragment;
                NavigationHelper.openUrl(baseViewModel.requireContext(), "https://play.google.com/store/account/subscriptions");
                return;
            }

            case 4: {
                final PremiumFragment premiumFragment2 = this.fragment;
                premiumFragment2.getBillingManager().getClass();
                // The ownership check and the subscribe call use different id strings. Changing
                // one does not change the other.
                if (!BillingManager.isPurchased("weekly_sub")) {
                    premiumFragment2.getBillingManager().subscribe(premiumFragment2.requireActivity(), "base-weekly-sub");
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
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
                    for (final String product : purchaseHistoryRecord.a()) {
                        if ("in_app_lifetime".equals(product)) {
                            return;
                        }
                    }
                }
                final BillingManager billingManager = premiumFragment4.getBillingManager();
                final AppActivity activity = premiumFragment4.requireActivity();
                billingManager.getClass();
                String message;
                // Without a billing client no flow starts. The failure is logged and reported as
                // SERVICE_DISCONNECTED.
                if (BillingManager.billingClient != null) {
                    final ProductDetails productDetails = billingManager.getProductDetails("in_app_lifetime", "inapp");
                    if (productDetails != null) {
                        final ProductParamsBuilder productParams = new ProductParamsBuilder(15, false);
                        productParams.setProductDetails(productDetails);
                        final List products = ColorLuminance.listOf(productParams.build());
                        final FlowParamsBuilder flowBuilder = new FlowParamsBuilder(4);
                        final FlowOptions options = new FlowOptions();
                        options.enabled = true;
                        flowBuilder.options = options;
                        flowBuilder.products = new ArrayList<>(products);
                        flowBuilder.flag = false;
                        final FlowParams flowParams = flowBuilder.build();
                        final PurchaseClient client = BillingManager.billingClient;
                        // The logged message only records that the flow was launched, not that the
                        // purchase completed.
                        client.launchBillingFlow(activity, flowParams);
                        message = "Buying IN-APP : " + "in_app_lifetime";
                    } else {
                        // Errors are reported only when a listener is registered, but the log line
                        // is written either way.
                        if (BillingManager.listener != null) {
                            BillingErrors.report(ErrorType.PRODUCT_NOT_EXIST);
                        }
                        message = "Billing client can not launch billing flow because IN-APP product details are missing";
                    }
                    billingManager.log(message);
                    return;
                }
                billingManager.log("Billing client null while purchases IN-APP");
                if (BillingManager.listener != null) {
                    BillingErrors.report(ErrorType.SERVICE_DISCONNECTED);
                }
                return;
            }
        }
    }
}
