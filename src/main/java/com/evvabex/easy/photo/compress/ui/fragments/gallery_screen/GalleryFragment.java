package com.evvabex.easy.photo.compress.ui.fragments.gallery_screen;

import app.callbacks.FragmentAction;
import app.callbacks.LazyResultSupplier;
import app.callbacks.StoreSelector;

import app.gallery.GalleryClickListener;
import app.gallery.GalleryComponent;

import functional.Function0;

import internal.Intrinsics;

import internal.Reflection;

import delegates.ViewModelDelegate;

import viewmodels.GalleryScreenViewModel;

import views.ViewHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvabex.easy.photo.compress.R;

import edge.EdgeToEdgeUtils;

import components.FragmentComponentManager;
import components.FragmentContextWrapper;

import generated.GeneratedComponentManager;

import shimmer.ShimmerLayoutBinding;

import ads.AdManager;

import fragment.Fragment;

import adviews.AdContainerBinding;

import helpers.ContextHelper;

import nativeads.NativeAdHelper;

import navigation.NavigationHelper;

import utils.FileSizeFormatter;

/**
 * Gallery screen. It binds album controls and two ad containers, loads a native or banner ad, and
 * requests interstitials.
 */
public final class GalleryFragment extends Fragment implements GeneratedComponentManager {

    public final Object componentManagerLock;
    public FragmentContextWrapper componentManager;
    public boolean componentInjected;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set in P to the latest fragment whose view was created. Nothing in this class clears it.
     */
    public static GalleryFragment instance;
    public final ViewModelDelegate viewModel;
    /**
     * Despite its type, this holds the view references found in E. It is null until E succeeds.
     */
    public ViewModelDelegate binding;
    public boolean injected;

    public GalleryFragment() {
        componentManagerLock = new Object();
        componentInjected = false;
        viewModel = EdgeToEdgeUtils.viewModels(this, Reflection.getOrCreateKotlinClass(GalleryScreenViewModel.class), new StoreSelector(9, this), new StoreSelector(10, this), new StoreSelector(11, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        mCalled = true;
        FragmentContextWrapper componentManager = this.componentManager;
        // A repeat attach must come from the activity the existing wrapper was built around. Any
        // other activity fails here.
        NavigationHelper.checkArgument(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both onAttach overloads reach this point, and the flag keeps the component lookup to one
        // run.
        if (!componentInjected) {
            componentInjected = true;
            ((GalleryComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        inject();
        if (!componentInjected) {
            componentInjected = true;
            ((GalleryComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final View E(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        // The back callback is registered before inflation, using the view lifecycle owner.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new FragmentAction(2, this));

        View inflate = layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);

        // These views are only checked for presence. The order of the checks decides which missing
        // ID is reported first.
        if (ViewHelper.findChildViewById(inflate, R.id.btnBack) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btnBack)));
        }

        if (ViewHelper.findChildViewById(inflate, R.id.btnDone) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btnDone)));
        }

        if (ViewHelper.findChildViewById(inflate, R.id.cHeaderOne) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.cHeaderOne)));
        }

        ConstraintLayout albumLayout = (ConstraintLayout) ViewHelper.findChildViewById(inflate, R.id.albumLayout);
        if (albumLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.albumLayout)));
        }

        if (ViewHelper.findChildViewById(inflate, R.id.editCompressButtons) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.editCompressButtons)));
        }

        ImageFilterView filterButton = (ImageFilterView) ViewHelper.findChildViewById(inflate, R.id.filterButton);
        if (filterButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.filterButton)));
        }

        if (ViewHelper.findChildViewById(inflate, R.id.fromCompressButton) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.fromCompressButton)));
        }

        // The ad container checks are nested. The banner container is checked before the native
        // one, and both before tabLayout, toolbarGallery and tvAllPhotos.
        View bannerAdView = ViewHelper.findChildViewById(inflate, R.id.layBannerAd);
        if (bannerAdView != null) {
            AdContainerBinding bannerAd = AdContainerBinding.bind(bannerAdView);
            View nativeAdView = ViewHelper.findChildViewById(inflate, R.id.layNativeAd);
            if (nativeAdView != null) {
                AdContainerBinding nativeAd = AdContainerBinding.bind(nativeAdView);
                if (ViewHelper.findChildViewById(inflate, R.id.tabLayout) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tabLayout)));
                }

                if (ViewHelper.findChildViewById(inflate, R.id.toolbarGallery) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.toolbarGallery)));
                }

                if (ViewHelper.findChildViewById(inflate, R.id.tvAllPhotos) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvAllPhotos)));
                }

                // tvAlbumName is kept in the binding. tvCount, checked after it, is only tested
                // for presence.
                TextView albumName = (TextView) ViewHelper.findChildViewById(inflate, R.id.tvAlbumName);

                if (albumName != null) {
                    if (ViewHelper.findChildViewById(inflate, R.id.tvCount) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // The root cast assumes the layout root is a ConstraintLayout. Any other
                        // root type throws ClassCastException.
                        binding = new ViewModelDelegate(constraintLayout, albumLayout, filterButton, bannerAd, nativeAd, albumName);
                        return constraintLayout;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvCount)));
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvAlbumName)));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.layNativeAd)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.layBannerAd)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment receive the FragmentContextWrapper as their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void L() {
        // Empties the shared view model's items every time L runs, before any ad work.
        getViewModel().items.clear();

        // Ads are loaded here unless they were already loaded when the view was created
        if (!AdManager.isFlagEnabled("f_load_native_on_create")) {
            // With no binding, neither ad container is loaded. The interstitial request below
            // still runs.
            ViewModelDelegate binding = this.binding;

            if (binding != null) {
                // b_is_native_or_banner selects the native container when set and the banner
                // container otherwise. Both paths pass three IDs in high, medium, low order.
                if (AdManager.isFlagEnabled("b_is_native_or_banner")) {
                    AdContainerBinding nativeAd = (AdContainerBinding) binding.nativeAd;
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ((ShimmerLayoutBinding) nativeAd.shimmerContainer).shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue("shimmerLayout", shimmerLayout);
                    FrameLayout smallNativeContainer = (FrameLayout) nativeAd.smallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue("flSmallNativeContainer", smallNativeContainer);

                    AdManager.isFlagEnabled("a_main_ad_access");
                    AdManager.adSettings.getNative_b_ad_gallery_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.remoteConfig.getNative_h();
                    AdManager.remoteConfig.getNative_m();
                    AdManager.remoteConfig.getNative_l();
                    NativeAdHelper.loadNative(this, shimmerLayout, smallNativeContainer, highId, mediumId, lowId);
                } else {
                    AdContainerBinding bannerAd = (AdContainerBinding) binding.bannerAd;
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ((ShimmerLayoutBinding) bannerAd.shimmerContainer).shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue("shimmerLayout", shimmerLayout);
                    FrameLayout smallNativeContainer = (FrameLayout) bannerAd.smallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue("flSmallNativeContainer", smallNativeContainer);

                    AdManager.isFlagEnabled("a_main_ad_access");
                    AdManager.adSettings.getNative_b_ad_gallery_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.remoteConfig.getBanner_h();
                    AdManager.remoteConfig.getBanner_m();
                    AdManager.remoteConfig.getBanner_l();
                    ContextHelper.loadBanner(this, shimmerLayout, smallNativeContainer, highId, mediumId, lowId);
                }
            }
        }

        // The interstitial request runs on every call, whatever f_load_native_on_create and
        // binding are.
        AdManager.isFlagEnabled("a_main_ad_access");

        boolean goGalleryToCompress = AdManager.appSettings.getGo_gallery_to_compress();
        String highId = AdManager.getString("d_all_interstitial_id_high");
        String mediumId = AdManager.getString("d_all_interstitial_id_medium");
        String lowId = AdManager.getString("d_all_interstitial_id_low");
        AdManager.remoteConfig.getAll_interstitial_h();
        AdManager.remoteConfig.getAll_interstitial_m();
        AdManager.remoteConfig.getAll_interstitial_l();
        ViewHelper.showInterstitial(this, goGalleryToCompress, highId, mediumId, lowId);
        // mCalled is set only after the ad requests have been made.
        mCalled = true;
    }

    @Override
    public final void P(final View view) {
        Intrinsics.checkNotNullParameter("view", view);

        final ViewModelDelegate binding = this.binding;
        // Click listeners are attached only when E produced a binding.
        if (binding != null) {
            ((ImageFilterView) binding.filterButton).setOnClickListener(new GalleryClickListener(this, 0));
            ((ConstraintLayout) binding.albumLayout).setOnClickListener(new GalleryClickListener(this, 1));
        }
        instance = this;

        // This checks the same flag as L with the opposite sense. When it is set, the native or
        // banner ad loads here, and the interstitial is requested both here and in L.
        if (AdManager.isFlagEnabled("f_load_native_on_create")) {
            final ViewModelDelegate binding2 = this.binding;
            if (binding2 != null) {
                if (AdManager.isFlagEnabled("b_is_native_or_banner")) {
                    final AdContainerBinding nativeAd = (AdContainerBinding) binding2.nativeAd;

                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ((ShimmerLayoutBinding) nativeAd.shimmerContainer).shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue("shimmerLayout", shimmerLayout);
                    FrameLayout smallNativeContainer = (FrameLayout) nativeAd.smallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue("flSmallNativeContainer", smallNativeContainer);

                    AdManager.isFlagEnabled("a_main_ad_access");
                    AdManager.adSettings.getNative_b_ad_gallery_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.remoteConfig.getNative_h();
                    AdManager.remoteConfig.getNative_m();
                    AdManager.remoteConfig.getNative_l();
                    NativeAdHelper.loadNative(this, shimmerLayout, smallNativeContainer, highId, mediumId, lowId);
                } else {
                    final AdContainerBinding bannerAd = (AdContainerBinding) binding2.bannerAd;

                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ((ShimmerLayoutBinding) bannerAd.shimmerContainer).shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue("shimmerLayout", shimmerLayout);
                    FrameLayout smallNativeContainer = (FrameLayout) bannerAd.smallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue("flSmallNativeContainer", smallNativeContainer);

                    AdManager.isFlagEnabled("a_main_ad_access");
                    AdManager.adSettings.getNative_b_ad_gallery_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.remoteConfig.getBanner_h();
                    AdManager.remoteConfig.getBanner_m();
                    AdManager.remoteConfig.getBanner_l();
                    ContextHelper.loadBanner(this, shimmerLayout, smallNativeContainer, highId, mediumId, lowId);
                }
            }

            AdManager.isFlagEnabled("a_main_ad_access");
            boolean goGalleryToCompress = AdManager.appSettings.getGo_gallery_to_compress();
            String highId = AdManager.getString("d_all_interstitial_id_high");
            String mediumId = AdManager.getString("d_all_interstitial_id_medium");
            String lowId = AdManager.getString("d_all_interstitial_id_low");
            AdManager.remoteConfig.getAll_interstitial_h();
            AdManager.remoteConfig.getAll_interstitial_m();
            AdManager.remoteConfig.getAll_interstitial_l();
            ViewHelper.showInterstitial(this, goGalleryToCompress, highId, mediumId, lowId);
        }
    }

    /**
     * Returns the lazily resolved GalleryScreenViewModel. The first call creates it.
     */
    public final GalleryScreenViewModel getViewModel() {
        return (GalleryScreenViewModel) viewModel.getValue();
    }

    public final void inject() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            injected = ContextHelper.isHiltContext(super.getContext());
        }
    }

    /**
     * When f_navigate_after_dismiss is off, the action runs immediately, and any Exception it
     * throws is printed and swallowed. When the flag is on, the action is posted through
     * NavigationHelper after the lookups below.
     */
    public final void showInterstitialAd(boolean isNeedToLoadAd, Function0 runAfterAd) {
        if (!AdManager.isFlagEnabled("f_navigate_after_dismiss")) {
            try {
                runAfterAd.invoke();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AdManager.isFlagEnabled("a_main_ad_access");

        // Throws NumberFormatException if g_interstitial_count is not a decimal integer. With the
        // flag off, the action has already run by then. With it on, the action is never posted.
        Integer.parseInt(AdManager.getString("g_interstitial_count"));
        AdManager.getString("d_all_interstitial_id_high");
        AdManager.getString("d_all_interstitial_id_medium");
        AdManager.getString("d_all_interstitial_id_low");
        AdManager.remoteConfig.getAll_interstitial_h();
        AdManager.remoteConfig.getAll_interstitial_m();
        AdManager.remoteConfig.getAll_interstitial_l();
        AdManager.isFlagEnabled("f_load_interstitial_after_dismiss");

        if (AdManager.isFlagEnabled("f_navigate_after_dismiss")) {
            NavigationHelper.post(new LazyResultSupplier(runAfterAd, 5));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so the manager is created once even with
        // concurrent callers.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it.
        return FileSizeFormatter.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and never injected. Otherwise it returns the single
        // wrapper that inject creates.
        if (super.getContext() == null && !injected) {
            return null;
        } else inject();
        return componentManager;
    }
}
