/*
 * Lazily supplies a dependency for the premium screen as a zero-argument Kotlin function. Index 0
 * builds a PreferenceManager and any other index builds a BillingManager, each from the fragment's
 * context.
 */
package app.billing.ui;

import billing.BillingManager;

import com.evvabex.easy.photo.compress.ui.fragments.premium_screen.PremiumFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import prefs.PreferenceManager;

public final class PremiumDependencyProvider extends Lambda implements Function0 {
    public final int index;
    public final PremiumFragment fragment;

    public PremiumDependencyProvider(final PremiumFragment premiumFragment, final int index) {
        super(0);
        this.index = index;
        this.fragment = premiumFragment;
    }

    @Override
    public final Object invoke() {
        // Each call to invoke creates a new instance, and requireContext throws when the fragment
        // is not attached.
        switch (this.index) {
            case 0: {
                return new PreferenceManager(this.fragment.requireContext());
            }

            default: {
                return new BillingManager(this.fragment.requireContext());
            }
        }
    }
}
