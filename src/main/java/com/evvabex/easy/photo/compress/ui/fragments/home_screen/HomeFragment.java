/*
 * Runs the home screen: it inflates the layout into a FragmentHomeBinding, gives five views a
 * HomeItemClickListener, and requests a native or banner ad plus an interstitial, either from
 * onViewCreated or from onResume depending on the f_load_native_on_create flag. The attach
 * methods, getContext, onGetLayoutInflater and generatedComponent share Hilt state: the first
 * attach builds componentContext, and later context or inflater requests hand out that wrapper.
 * generatedComponent creates one FragmentComponentManager lazily under componentLock.
 * navigateIfOnHome moves to the gallery only from the main pager, and showInterstitialAd either
 * runs its continuation at once or posts it through NavigationHelper.
 */
package com.evvabex.easy.photo.compress.ui.fragments.home_screen;

import com.evvabex.easy.photo.compress.R;
import app.callbacks.LazyResultSupplier;
import app.callbacks.ResultCallback;

import kotlin.jvm.functions.Function0;

import home.ImagePermissionInitializer;
import home.HomeFragmentInjector;
import home.HomeItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvabex.easy.photo.compress.application.MyApplication;
import com.evvabex.easy.photo.compress.common.custom_views.CustomViewHomeItem;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ads.AdManager;
import ads.BannerAdLoader;

import interstitial.InterstitialAdLoader;

import navigation.NavigationHelper;

import kotlin.LazyKt;

import nativeads.NativeAdLoader;

import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.FragmentHomeBinding;
import com.evvabex.easy.photo.compress.databinding.ShimmerContainerBinding;

import kotlin.Lazy;

public final class HomeFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt context wrapper around the attached context. It is null until ensureComponentContext
     * first runs and is not reset by this class after that.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read once, together with componentContext. When true, getContext no longer returns null
     * before attach and falls through to ensureComponentContext instead.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked null test in generatedComponent sees a fully built
     * manager written by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until onCreateView finds every required view. onResume and onViewCreated check it for
     * null before touching any view.
     */
    public FragmentHomeBinding binding;
    /** The tapped card's "from" value, kept while the permission is asked (HomeItemClickListener). */
    public String from;
    /**
     * Monitor taken only by generatedComponent while it creates componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Makes the component cast in the attach methods run once, even when both onAttach overloads
     * are called for the same attach.
     */
    public boolean injected = false;
    /**
     * Registered in a field initializer so that registration happens while the fragment is still
     * being created, which the Activity Result API requires. The RequestPermission contract
     * delivers a Boolean grant result to ResultCallback.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(2, this));
    /**
     * The read-images permission (ImagePermissionInitializer), looked up on the first getPermission call
     * and reused after that.
     */
    public final Lazy permissionLazy = LazyKt.lazy(ImagePermissionInitializer.INSTANCE);

    /**
     * Navigates from the main pager to the gallery and passes bundle as the arguments. From any
     * other destination, or when there is no current destination, it does nothing. For example, if
     * the current destination is already galleryFragment, another call does not push a second
     * gallery. requireView throws IllegalStateException if the fragment has no view yet.
     */
    public static void navigateIfOnHome(Fragment fragment, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavDestination currentDestination = Navigation.findNavController(fragment.requireView()).getCurrentDestination();
        if (currentDestination != null) {
            int destinationId = currentDestination.getId();
            if (destinationId == R.id.mainViewPagerFragment) {
                Navigation.findNavController(fragment.requireView()).navigate(R.id.action_mainViewPagerFragment_to_galleryFragment, bundle);
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The cast throws ClassCastException if the generated component is not a
        // HomeFragmentInjector. The injected flag limits this to the first attach.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_home, viewGroup, false);
        // missingId always holds the id currently being looked up. On failure, the message names the first
        // view that is missing. For example, if only the guideline lookup returns null, the
        // exception reports that guideline's resource name.
        int missingId = R.id.clGroupContent;
        ConstraintLayout layoutGroupContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGroupContent);
        if (layoutGroupContent != null) {
            missingId = R.id.clAdvanceFeature;
            ConstraintLayout advanceFeatureLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAdvanceFeature);
            if (advanceFeatureLayout != null) {
                missingId = R.id.llAdvanceFeature;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAdvanceFeature);
                if (linearLayout != null) {
                    missingId = R.id.cvCompress;
                    CustomViewHomeItem compressItem = (CustomViewHomeItem) ViewBindings.findChildViewById(view, R.id.cvCompress);
                    if (compressItem != null) {
                        missingId = R.id.cvConvert;
                        CustomViewHomeItem convertItem = (CustomViewHomeItem) ViewBindings.findChildViewById(view, R.id.cvConvert);
                        if (convertItem != null) {
                            missingId = R.id.cvCrop;
                            CustomViewHomeItem cropItem = (CustomViewHomeItem) ViewBindings.findChildViewById(view, R.id.cvCrop);
                            if (cropItem != null) {
                                missingId = R.id.cvResize;
                                CustomViewHomeItem resizeItem = (CustomViewHomeItem) ViewBindings.findChildViewById(view, R.id.cvResize);
                                if (resizeItem != null) {
                                    // The layout's root must itself be a ConstraintLayout.
                                    // Otherwise this cast throws ClassCastException before the
                                    // remaining lookups run.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    missingId = R.id.glTop;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.glTop);
                                    if (guideline != null) {
                                        missingId = R.id.layNative;
                                        View nativeBanner = ViewBindings.findChildViewById(view, R.id.layNative);
                                        if (nativeBanner != null) {
                                            // The included ad container is bound as a whole, so
                                            // AdContainerBinding.bind resolves its inner views
                                            // rather than this method.
                                            AdContainerBinding adBinding = AdContainerBinding.bind(nativeBanner);
                                            missingId = R.id.glHomeMiddle;
                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.glHomeMiddle)) != null) {
                                                this.binding = new FragmentHomeBinding(rootLayout, advanceFeatureLayout, compressItem, convertItem, cropItem, resizeItem, adBinding);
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
        // Reached only when some lookup returned null. getResourceName turns missingId into a
        // qualified package:type/name string for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        // onResume loads ads only when this flag is off, and onViewCreated loads them only when it is on. If the flag
        // keeps the same value between the two calls, the banner or native ad and the interstitial
        // are requested exactly once.
        if (!AdManager.isEnabled("f_load_native_on_create")) {
            // When binding is null, only the banner or native request is skipped. The interstitial
            // below is still loaded.
            FragmentHomeBinding fragmentHomeBinding = this.binding;
            if (fragmentHomeBinding != null) {
                AdContainerBinding adBinding = fragmentHomeBinding.adContainer;
                // The b_is_native_or_banner flag picks the kind of ad. When on, a native ad loads
                // with the d_native_id_ high, medium and low ids; when off, a banner loads with
                // the d_banner_id_ ids. Both use the same shimmer placeholder and container.
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    ShimmerFrameLayout shimmerLayout = adBinding.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout flLargeNativeContainer = adBinding.flLargeNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(flLargeNativeContainer, "flLargeNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_home_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    NativeAdLoader.loadNative(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                } else {
                    ShimmerFrameLayout shimmerLayout2 = adBinding.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout2, "shimmerLayout");
                    FrameLayout flLargeNativeContainer2 = adBinding.flLargeNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(flLargeNativeContainer2, "flLargeNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_home_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerLayout2, flLargeNativeContainer2, highId, mediumId, lowId);
                }
            }
            AdManager.isEnabled("a_main_ad_access");
            boolean goCompressToResult = AdManager.adConfig.getGo_compress_to_result();
            String highId = AdManager.getString("d_all_interstitial_id_high");
            String mediumId = AdManager.getString("d_all_interstitial_id_medium");
            String lowId = AdManager.getString("d_all_interstitial_id_low");
            AdManager.adFloors.getAll_interstitial_h();
            AdManager.adFloors.getAll_interstitial_m();
            AdManager.adFloors.getAll_interstitial_l();
            // The interstitial is loaded with the shared d_all_interstitial_id_ ids and the
            // go_compress_to_result value from adConfig.
            InterstitialAdLoader.loadInterstitial(this, goCompressToResult, highId, mediumId, lowId);
        }
        // The superclass call is made after the ad requests.
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NavigationHelper.logEvent("HomeScreen", "home_on_create", "true");
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding != null) {
            fragmentHomeBinding.contentLayout.setOnClickListener(new HomeItemClickListener(this, 0));
            fragmentHomeBinding.homeItem.setOnClickListener(new HomeItemClickListener(this, 1));
            fragmentHomeBinding.homeItem4.setOnClickListener(new HomeItemClickListener(this, 2));
            fragmentHomeBinding.homeItem2.setOnClickListener(new HomeItemClickListener(this, 3));
            fragmentHomeBinding.homeItem3.setOnClickListener(new HomeItemClickListener(this, 4));
        }
        // Mirrors the onResume block. With f_load_native_on_create on, ads are requested once per
        // view creation; with it off, onResume requests them on every resume.
        if (AdManager.isEnabled("f_load_native_on_create")) {
            FragmentHomeBinding fragmentHomeBinding2 = this.binding;
            if (fragmentHomeBinding2 != null) {
                AdContainerBinding adBinding = fragmentHomeBinding2.adContainer;
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    ShimmerFrameLayout shimmerLayout = adBinding.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout flLargeNativeContainer = adBinding.flLargeNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(flLargeNativeContainer, "flLargeNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_home_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    NativeAdLoader.loadNative(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                } else {
                    ShimmerFrameLayout shimmerLayout2 = adBinding.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout2, "shimmerLayout");
                    FrameLayout flLargeNativeContainer2 = adBinding.flLargeNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(flLargeNativeContainer2, "flLargeNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_home_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerLayout2, flLargeNativeContainer2, highId, mediumId, lowId);
                }
            }
            AdManager.isEnabled("a_main_ad_access");
            boolean goCompressToResult = AdManager.adConfig.getGo_compress_to_result();
            String highId = AdManager.getString("d_all_interstitial_id_high");
            String mediumId = AdManager.getString("d_all_interstitial_id_medium");
            String lowId = AdManager.getString("d_all_interstitial_id_low");
            AdManager.adFloors.getAll_interstitial_h();
            AdManager.adFloors.getAll_interstitial_m();
            AdManager.adFloors.getAll_interstitial_l();
            InterstitialAdLoader.loadInterstitial(this, goCompressToResult, highId, mediumId, lowId);
            // The app-open block runs only when the fragment is added and the application is a
            // MyApplication. Otherwise it is skipped without error.
            if (isAdded()) {
                Application application = requireActivity().getApplication();
                if (application instanceof MyApplication) {
                    MyApplication myApplication = (MyApplication) application;
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.getString("d_app_open_id_high");
                    AdManager.getString("d_app_open_id_medium");
                    AdManager.getString("d_app_open_id_low");
                    AdManager.adFloors.getApp_open_h();
                    AdManager.adFloors.getApp_open_m();
                    AdManager.adFloors.getApp_open_l();
                    myApplication.getClass();
                }
            }
        }
    }

    /**
     * The cast requires the lazy initializer to produce a String, or it throws ClassCastException
     * here.
     */
    public final String getPermission() {
        return (String) this.permissionLazy.getValue();
    }

    /**
     * Builds the wrapper only once. It uses super.getContext because the overridden getContext
     * calls this method, so calling that override here would recurse. The fix flag is read from
     * the same base context at the same moment.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * When f_navigate_after_dismiss is off, runAfterAd runs right away. When it is on, runAfterAd is
     * handed to NavigationHelper.post at the end instead. For a flag value that does not
     * change in between, it never runs both ways.
     */
    public final void showInterstitialAd(boolean isNeedToLoadAd, Function0 runAfterAd) {
        if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
            try {
                // An exception thrown by runAfterAd is printed and swallowed, so the config reads
                // below still happen.
                runAfterAd.invoke();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdManager.isEnabled("a_main_ad_access");
        // Throws NumberFormatException if g_interstitial_count is not a decimal integer. With
        // f_navigate_after_dismiss off, runAfterAd has already run by then. With it on, the
        // exception stops runAfterAd from ever being posted.
        Integer.parseInt(AdManager.getString("g_interstitial_count"));
        AdManager.getString("d_all_interstitial_id_high");
        AdManager.getString("d_all_interstitial_id_medium");
        AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        AdManager.isEnabled("f_load_interstitial_after_dismiss");
        if (AdManager.isEnabled("f_navigate_after_dismiss")) {
            NavigationHelper.post(new LazyResultSupplier(runAfterAd, 6));
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null. Null is then returned unless disableGetContextFix is
        // already true.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Otherwise the Hilt wrapper is returned, built by ensureComponentContext the first time
        // it is needed.
        ensureComponentContext();
        return this.componentContext;
    }
}
