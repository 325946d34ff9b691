/*
 * Holds the premium screen's views in the constructor's fixed order: three plan buttons, back, the
 * terms and privacy texts, three price texts, then the manage-subscription text. Each plan button
 * has a matching price text field: monthly, one-time and weekly. getRoot declares View as its
 * return type rather than ConstraintLayout.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_premium (the kept views, in the order of their ids). */
public final class FragmentPremiumBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout monthlyPlanButton;
    public final ConstraintLayout oneTimePlanButton;
    public final ConstraintLayout weeklyPlanButton;
    public final ImageFilterView backButton;
    public final TextView termsText;
    public final TextView privacyText;
    public final TextView monthlyPriceText;
    public final TextView oneTimePriceText;
    public final TextView weeklyPriceText;
    public final TextView manageSubscriptionText;

    /**
     * Eleven arguments, several of the same type, so swapping two TextView or ConstraintLayout
     * arguments still compiles but binds the wrong view to the field.
     */
    public FragmentPremiumBinding(ConstraintLayout rootView, ConstraintLayout monthlyPlanButton, ConstraintLayout oneTimePlanButton,
            ConstraintLayout weeklyPlanButton, ImageFilterView backButton, TextView termsText, TextView privacyText,
            TextView monthlyPriceText, TextView oneTimePriceText, TextView weeklyPriceText, TextView manageSubscriptionText) {
        this.rootView = rootView;
        this.monthlyPlanButton = monthlyPlanButton;
        this.oneTimePlanButton = oneTimePlanButton;
        this.weeklyPlanButton = weeklyPlanButton;
        this.backButton = backButton;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.monthlyPriceText = monthlyPriceText;
        this.oneTimePriceText = oneTimePriceText;
        this.weeklyPriceText = weeklyPriceText;
        this.manageSubscriptionText = manageSubscriptionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
