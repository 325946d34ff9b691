/*
 * Premium purchase screen: it lists weekly, monthly and one-time plans with their prices and
 * carries the Hilt component plumbing for the fragment. Attaching builds a wrapped component
 * context and fetches the generated component once. getContext and onGetLayoutInflater hand out
 * that wrapped context, so views inflated here can reach the component. onCreateView inflates the
 * layout and checks that each required child exists, keeping the clickable and price views in the
 * binding. onViewCreated then wires those views to click listeners, fills in the prices from
 * BillingManager and from a scan of the loaded product catalog, and finally installs a static
 * billing error listener. componentContext and generatedComponentManager are created once and
 * reused for the fragment's life.
 */
package com.evvabex.easy.photo.compress.ui.fragments.premium_screen;

import com.evvabex.easy.photo.compress.R;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import errors.ErrorReporter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.billing.ui.PremiumClickListener;
import premium.PremiumComponent;
import app.billing.ui.PremiumDependencyProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import app.callbacks.ScreenBackCallback;

import com.evvabex.easy.photo.compress.advertisement.ads.billing.model.ErrorType;
import com.evvabex.easy.photo.compress.advertisement.ads.billing.model.ProductPriceInfo;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import catalog.ProductCatalog;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBindings;

import java.util.Iterator;

import billing.BillingManager;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.evvabex.easy.photo.compress.databinding.FragmentPremiumBinding;

import kotlin.Lazy;

/**
 * Implements GeneratedComponentManager so Hilt can ask the fragment for its component through
 * generatedComponent.
 */
public final class PremiumFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Only used as the monitor for the one-time creation of generatedComponentManager.
     */
    public final Object componentLock;
    /**
     * Resolved on the first getBillingManager call, which is the weekly price lookup in
     * onViewCreated.
     */
    public final Lazy billingManager;
    public final Lazy preferenceManager;
    /**
     * Set only once onCreateView has found every required child; onViewCreated checks it for null
     * before each use.
     */
    public FragmentPremiumBinding binding;
    /**
     * volatile so that a thread seeing a non-null value in generatedComponent's unlocked check
     * also sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Created once from the base context. onAttach(Activity) uses it to require that a re-attach
     * comes from the same activity.
     */
    public FragmentContextWrapper componentContext;
    /**
     * When false, getContext returns null while the base context is null. When true, it falls
     * through and returns the cached wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Guards the component fetch so it happens once, even though both onAttach overloads run it.
     */
    public boolean hiltInjected;

    public PremiumFragment() {
        this.componentLock = new Object();
        this.hiltInjected = false;
        this.billingManager = LazyKt.lazy(new PremiumDependencyProvider(this, 1));
        this.preferenceManager = LazyKt.lazy(new PremiumDependencyProvider(this, 0));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper workaroundContext = this.componentContext;
        // On the first attach componentContext is null and the check passes. On a later attach,
        // the wrapper's activity must be this one, otherwise checkState fails with the given
        // message.
        Preconditions.checkState(workaroundContext == null || FragmentComponentManager.findActivity(workaroundContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs before the component lookup so that componentContext exists.
        initializeComponentContext();
        if (!hiltInjected) {
            hiltInjected = true;
            Object object = this.generatedComponent();
            ((PremiumComponent) object).getClass();
        }
    }
    @Override
    public final void onAttach(Context context) {
       super.onAttach(context);
        initializeComponentContext();
        if (!hiltInjected) {
            hiltInjected = true;
            Object object =generatedComponent();
            ((PremiumComponent) object).getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Trace: base context null and flag false returns null; base context null and flag true
        // returns the cached wrapper; base context present always returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Registered against the view lifecycle, so the callback is dropped when this view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(6, this));

        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        // missingId tracks the id currently checked, so the exception names the first missing child.
        int missingId = R.id.clGetStarted;
        // Each step first sets missingId to the child it is about to check. For example, a missing
        // tvWeeklyPrice leaves missingId at that id and the exception names it.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGetStarted)) != null) {
         missingId = R.id.clPremiumFeature2;
         if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clPremiumFeature2)) != null) {
          missingId = R.id.clPremiumFeature3;
          if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clPremiumFeature3)) != null) {
           missingId = R.id.clPremiumFeature4;
           if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clPremiumFeature4)) != null) {
            missingId = R.id.clMonthlyPlan;
            ConstraintLayout monthlyPlanButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clMonthlyPlan);
            if (monthlyPlanButton != null) {
             missingId = R.id.clOneTimePlan;
             ConstraintLayout oneTimePlanButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clOneTimePlan);
             if (oneTimePlanButton != null) {
              missingId = R.id.clPremiumLinks;
              if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clPremiumLinks)) != null) {
               missingId = R.id.clPremiumNote;
               if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clPremiumNote)) != null) {
                missingId = R.id.clWeeklyPlan;
                ConstraintLayout weeklyPlanButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clWeeklyPlan);
                if (weeklyPlanButton != null) {
                 missingId = R.id.ifvLogo;
                 if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvLogo)) != null) {
                  missingId = R.id.ifvPremiumBack;
                  ImageFilterView backButton = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvPremiumBack);
                  if (backButton != null) {
                   missingId = R.id.ifvPremiumFeature1;
                   if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvPremiumFeature1)) != null) {
                    missingId = R.id.ifvPremiumFeature2;
                    if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvPremiumFeature2)) != null) {
                     missingId = R.id.ifvPremiumFeature3;
                     if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvPremiumFeature3)) != null) {
                      missingId = R.id.llPremiumContent;
                      if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llPremiumContent)) != null) {
                       missingId = R.id.tvMonthlyPlan;
                       if (((TextView) ViewBindings.findChildViewById(view, R.id.tvMonthlyPlan)) != null) {
                        missingId = R.id.tvTermsOfUse;
                        TextView termsText = (TextView) ViewBindings.findChildViewById(view, R.id.tvTermsOfUse);
                        if (termsText != null) {
                         missingId = R.id.tvOneTimePlan;
                         if (((TextView) ViewBindings.findChildViewById(view, R.id.tvOneTimePlan)) != null) {
                          missingId = R.id.tvPrivacyPolicy;
                          TextView privacyText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrivacyPolicy);
                          if (privacyText != null) {
                           missingId = R.id.tvPremiumFeature1;
                           if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPremiumFeature1)) != null) {
                            missingId = R.id.tvPremiumFeature2;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPremiumFeature2)) != null) {
                             missingId = R.id.tvPremiumFeature3;
                             if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPremiumFeature3)) != null) {
                              missingId = R.id.tvPremiumFeature4;
                              if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPremiumFeature4)) != null) {
                               missingId = R.id.tvMonthlyPrice;
                               TextView monthlyPriceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvMonthlyPrice);
                               if (monthlyPriceText != null) {
                                missingId = R.id.tvOneTimePrice;
                                TextView oneTimePriceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvOneTimePrice);
                                if (oneTimePriceText != null) {
                                 missingId = R.id.tvWeeklyPrice;
                                 TextView weeklyPriceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvWeeklyPrice);
                                 if (weeklyPriceText != null) {
                                  missingId = R.id.tvTitle;
                                  if (((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle)) != null) {
                                   missingId = R.id.tvWeeklyPlan;
                                   if (((TextView) ViewBindings.findChildViewById(view, R.id.tvWeeklyPlan)) != null) {
                                    missingId = R.id.tvPremiumNote;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPremiumNote)) != null) {
                                     missingId = R.id.tvManageSubscription;
                                     TextView manageSubscriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.tvManageSubscription);
                                     if (manageSubscriptionText != null) {
                                      ConstraintLayout rootLayout = (ConstraintLayout) view;
                                      // Only the root, the three plan buttons, the back button,
                                      // the three link texts and the three price texts are kept;
                                      // every other child is only checked for presence.
                                      binding = new FragmentPremiumBinding(rootLayout, monthlyPlanButton, oneTimePlanButton,
                                              weeklyPlanButton, backButton, termsText, privacyText, monthlyPriceText,
                                              oneTimePriceText, weeklyPriceText, manageSubscriptionText);
                                      return rootLayout;
                                     }
                                    }
                                   }
                                  }
                                 }
                                }
                               }
                              }
                             }
                            }
                           }
                          }
                         }
                        }
                       }
                      }
                     }
                    }
                   }
                  }
                 }
                }
               }
              }
             }
            }
           }
          }
         }
        }
        // Thrown as soon as any lookup in the chain returns null; the children after it are not
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater=super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper makes views inflated through this
        // fragment see that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater,this));
    }

    /**
     * Casts the lazy value; the first call creates the manager.
     */
    public final BillingManager getBillingManager() { return (BillingManager)billingManager.getValue(); }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentPremiumBinding premiumBinding=binding;
        if (premiumBinding != null) {
            // The index picks the listener's action: 0 back, 1 terms, 2 privacy, 3 manage
            // subscriptions, 4 weekly, 5 monthly, 6 one-time.
            PremiumClickListener premiumClickListener=new PremiumClickListener(this,0);
            premiumBinding.backButton.setOnClickListener(premiumClickListener);
            PremiumClickListener listener1=new PremiumClickListener(this,1);
            premiumBinding.termsText.setOnClickListener(listener1);
            PremiumClickListener listener2=new PremiumClickListener(this,2);
            premiumBinding.privacyText.setOnClickListener(listener2);
            PremiumClickListener listener3=new PremiumClickListener(this,3);
            premiumBinding.manageSubscriptionText.setOnClickListener(listener3);
            PremiumClickListener listener4=new PremiumClickListener(this,4);
            premiumBinding.weeklyPlanButton.setOnClickListener(listener4);
            PremiumClickListener listener5=new PremiumClickListener(this,5);
            premiumBinding.monthlyPlanButton.setOnClickListener(listener5);
            PremiumClickListener listener6=new PremiumClickListener(this,6);
            premiumBinding.oneTimePlanButton.setOnClickListener(listener6);
        }

        // Read again separately so the price setup does not depend on the listener block above.
        FragmentPremiumBinding premiumBinding2=this.binding;
        if (premiumBinding2 != null) {
            // A product key with no price info passes null as the format argument to the string
            // resource.
            ProductPriceInfo weeklyInfo=getBillingManager().getProductPrice("base-weekly-sub");
            String noPrice=null;
            String weeklyProductPriceText=getString(R.string.folderpremium_weekly_price,weeklyInfo != null ? weeklyInfo.getPrice() : null);
            premiumBinding2.weeklyPriceText.setText(weeklyProductPriceText);

            ProductPriceInfo monthlyInfo=getBillingManager().getProductPrice("monthly-base");
            String monthlyProductPriceText=getString(R.string.folderpremium_monthly_price,monthlyInfo != null ? monthlyInfo.getPrice() : null);
            premiumBinding2.monthlyPriceText.setText(monthlyProductPriceText);

            // Looks up the lifetime in-app product among the loaded products.
            BillingManager manager=getBillingManager();
            ProductPriceInfo oneTimeInfo=null;
            try {
                BillingClient billingClient=BillingManager.billingClient;
                // The scan stops at the first product that is both of type inapp and named
                // in_app_lifetime; later duplicates are ignored.
                Iterator iterator=((Iterable) ProductCatalog.getProducts()).iterator();
                while (iterator.hasNext()) {
                    ProductDetails productDetails=(ProductDetails) iterator.next();
                    String productType=productDetails.getProductType();
                    String productId=productDetails.getProductId();
                    if ("inapp".equals(productType) && "in_app_lifetime".equals(productId)) {
                        ProductPriceInfo priceInfo=new ProductPriceInfo();
                        priceInfo.setTitle(productDetails.getTitle());
                        priceInfo.setType(productDetails.getProductType());
                        priceInfo.setSubsKey(productId);
                        // The one-time entry gets empty base plan and offer keys.
                        priceInfo.setProductBasePlanKey("");
                        priceInfo.setProductOfferKey("");
                        ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer=productDetails.getOneTimePurchaseOfferDetails();
                        // String.valueOf turns a null formatted price into the text "null", so a
                        // product without one-time offer details still yields a non-null price.
                        priceInfo.setPrice(String.valueOf(oneTimeOffer != null ? oneTimeOffer.getFormattedPrice() : null));
                        priceInfo.setDuration("lifeTime");
                        oneTimeInfo=priceInfo;
                        break;
                    }
                }
            } catch (Exception e) {
                // a failed lookup is handled like a missing product below
            }
            // Covers both outcomes of the scan: no matching product, or an exception thrown while
            // iterating.
            if (oneTimeInfo == null) {
                manager.log("IN-APP Product Price not found because product is missing");
                // An error is reported only if a listener is already set; this method assigns its
                // own listener only at its end.
                if (BillingManager.listener != null) {
                    ErrorReporter.report(ErrorType.PRODUCT_NOT_EXIST);
                }
            }
            // noPrice is null, so a missing lifetime product formats the resource with a null
            // argument, the same as the weekly and monthly cases.
            String oneTimeProductText=getString(R.string.folderpremium_lifetime_price,oneTimeInfo != null ? oneTimeInfo.getPrice() : noPrice);
            premiumBinding2.oneTimePriceText.setText(oneTimeProductText);
        }
        new BillingManager(requireContext());
        ErrorReporter errorListener=new ErrorReporter(8,this);
        // listener is a static field, so this replaces any listener set earlier and stays in place
        // after this view is gone.
        BillingManager.listener = errorListener;
    }

    /**
     * Only the first call does any work. The wrapper and the flag are both derived from the base
     * context that exists at that moment.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the monitor once the manager exists,
        // and the second check inside the lock keeps two racing threads from creating two
        // managers.
        if (generatedComponentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager on every call, so each caller receives whatever component the
        // manager returns.
        Object generatedComponent = generatedComponentManager.generatedComponent();
        return generatedComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that view models requested with it are created
        // through Hilt's fragment factory.
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return defaultFactory;
    }


}
