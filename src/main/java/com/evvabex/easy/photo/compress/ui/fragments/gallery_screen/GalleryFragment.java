/*
 * Runs the gallery screen. onCreateView verifies the layout's views and builds a binding, and
 * onViewCreated wires the filter and album clicks and records the current instance. onResume and
 * onViewCreated share the ad loading: f_load_native_on_create decides which of them loads the
 * small ad, and b_is_native_or_banner picks the native or banner slot along with its three IDs.
 * onResume also empties selectedImages before it requests an interstitial. showInterstitialAd
 * either runs a callback inline or hands it to NavigationHelper, depending on
 * f_navigate_after_dismiss. Hilt supplies the context wrapper, component and view model factory
 * through the attach and override methods.
 */
package com.evvabex.easy.photo.compress.ui.fragments.gallery_screen;

import app.callbacks.ScreenBackCallback;
import app.callbacks.LazyResultSupplier;
import app.callbacks.StoreSelector;

import app.gallery.GalleryClickListener;
import app.gallery.GalleryComponent;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import viewmodels.GalleryScreenViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.databinding.FragmentGalleryBinding;
import com.evvabex.easy.photo.compress.databinding.SmallAdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.SmallShimmerContainerBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ads.AdManager;
import ads.BannerAdLoader;

import interstitial.InterstitialAdLoader;

import nativeads.NativeAdLoader;

import navigation.NavigationHelper;

public final class GalleryFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Lock for the one-time creation of generatedComponentManager.
     */
    public final Object componentManagerLock;
    /**
     * Hilt context wrapper created on first need and returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Ensures the component lookup in either onAttach overload happens once.
     */
    public boolean componentInjected;
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set in onViewCreated to the latest fragment whose view was created, and cleared when that
     * fragment is destroyed.
     */
    public static GalleryFragment instance;
    /**
     * Lazy GalleryScreenViewModel; getViewModel is the typed accessor that resolves it.
     */
    public final Lazy viewModel;
    /**
     * The view references found in onCreateView. It is null until onCreateView succeeds.
     */
    public FragmentGalleryBinding binding;
    /**
     * Read from the Hilt flag together with componentContext and consulted by getContext while
     * detached.
     */
    public boolean disableGetContextFix;

    public GalleryFragment() {
        componentManagerLock = new Object();
        componentInjected = false;
        // StoreSelector producers 9, 10 and 11 supply store, creation extras and factory; nothing
        // is created until getViewModel runs.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryScreenViewModel.class), new StoreSelector(9, this), new StoreSelector(10, this), new StoreSelector(11, this));
    }

    /**
     * Throws IllegalStateException from checkState if an existing wrapper belongs to another
     * activity, so a retained instance cannot attach to a new one.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The component is looked up once per instance, whichever onAttach overload runs first.
        if (!componentInjected) {
            componentInjected = true;
            ((GalleryComponent) generatedComponent()).getClass();
        }
    }

    /**
     * Performs the shared one-time setup without the activity comparison.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            ((GalleryComponent) generatedComponent()).getClass();
        }
    }

    /**
     * The back callback is registered before inflation and is owned by the view lifecycle owner,
     * so it is removed with this view and a fresh one is added for each new view.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(2, this));

        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = layoutInflater.inflate(R.layout.fragment_gallery, viewGroup, false);

        // Each check throws NullPointerException naming the first missing resource, so only one
        // missing ID is reported. Views checked for presence only keep no reference in the
        // binding.
        if (ViewBindings.findChildViewById(view, R.id.btnBack) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }

        if (ViewBindings.findChildViewById(view, R.id.btnDone) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnDone)));
        }

        if (ViewBindings.findChildViewById(view, R.id.cHeaderOne) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cHeaderOne)));
        }

        ConstraintLayout albumLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.albumLayout);
        if (albumLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.albumLayout)));
        }

        if (ViewBindings.findChildViewById(view, R.id.editCompressButtons) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.editCompressButtons)));
        }

        ImageFilterView filterButton = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.filterButton);
        if (filterButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.filterButton)));
        }

        if (ViewBindings.findChildViewById(view, R.id.fromCompressButton) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fromCompressButton)));
        }

        // The two ad slots are checked and bound as SmallAdContainerBinding before the later IDs,
        // so a missing layBannerAd or layNativeAd is reported even if later views are also
        // missing.
        View bannerAdView = ViewBindings.findChildViewById(view, R.id.layBannerAd);
        if (bannerAdView != null) {
            SmallAdContainerBinding bannerAd = SmallAdContainerBinding.bind(bannerAdView);
            View nativeAdView = ViewBindings.findChildViewById(view, R.id.layNativeAd);
            if (nativeAdView != null) {
                SmallAdContainerBinding nativeAd = SmallAdContainerBinding.bind(nativeAdView);
                if (ViewBindings.findChildViewById(view, R.id.tabLayout) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tabLayout)));
                }

                if (ViewBindings.findChildViewById(view, R.id.toolbarGallery) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbarGallery)));
                }

                if (ViewBindings.findChildViewById(view, R.id.tvAllPhotos) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvAllPhotos)));
                }

                TextView albumName = (TextView) ViewBindings.findChildViewById(view, R.id.tvAlbumName);

                if (albumName != null) {
                    // tvCount is the last check, and the binding is stored only after it passes.
                    if (ViewBindings.findChildViewById(view, R.id.tvCount) != null) {
                        // The cast requires the layout's top element to be a ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        // The binding keeps the root, albumLayout, filterButton, both ad slot
                        // bindings and albumName.
                        binding = new FragmentGalleryBinding(constraintLayout, albumLayout, filterButton, bannerAd, nativeAd, albumName);
                        return constraintLayout;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvCount)));
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvAlbumName)));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.layNativeAd)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.layBannerAd)));
    }

    /**
     * Cloning the inflater around the Hilt wrapper gives views inflated here the component-aware
     * context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        // Empties the shared view model's selection every time onResume runs, before any ad work.
        getViewModel().selectedImages.clear();

        // Ads are loaded here unless they were already loaded when the view was created
        if (!AdManager.isEnabled("f_load_native_on_create")) {
            // With no binding the small ad is skipped, but the interstitial request below still
            // runs.
            FragmentGalleryBinding binding = this.binding;

            if (binding != null) {
                // When b_is_native_or_banner is set, the native slot and the three d_native_id
                // keys are used; otherwise the banner slot and the d_banner_id keys are used.
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    SmallAdContainerBinding nativeAd = binding.nativeAd;
                    ShimmerFrameLayout shimmerLayout = nativeAd.shimmerContainer.shimmerLayout;
                    // checkNotNullExpressionValue throws if the slot binding lacks its shimmer or
                    // container view.
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout smallNativeContainer = nativeAd.flSmallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(smallNativeContainer, "flSmallNativeContainer");

                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_gallery_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    // The loader gets this fragment, the shimmer placeholder, the container to
                    // fill and the IDs ordered high, medium, low.
                    NativeAdLoader.loadNative(this, shimmerLayout, smallNativeContainer, highId, mediumId, lowId);
                } else {
                    SmallAdContainerBinding bannerAd = binding.bannerAd;
                    ShimmerFrameLayout shimmerLayout = bannerAd.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout smallNativeContainer = bannerAd.flSmallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(smallNativeContainer, "flSmallNativeContainer");

                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_gallery_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    // Same argument order as the native branch, with the banner slot's views and
                    // the banner IDs.
                    BannerAdLoader.loadBanner(this, shimmerLayout, smallNativeContainer, highId, mediumId, lowId);
                }
            }
        }

        AdManager.isEnabled("a_main_ad_access");

        // The go_gallery_to_compress setting is passed as the loader's boolean, together with the
        // three all-interstitial IDs, high first.
        boolean goGalleryToCompress = AdManager.adConfig.getGo_gallery_to_compress();
        String highId = AdManager.getString("d_all_interstitial_id_high");
        String mediumId = AdManager.getString("d_all_interstitial_id_medium");
        String lowId = AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        InterstitialAdLoader.loadInterstitial(this, goGalleryToCompress, highId, mediumId, lowId);
        // super.onResume runs only after the ad requests have been made.
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The identity check leaves instance alone when another GalleryFragment has since set it,
        // so only the current holder clears it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        final FragmentGalleryBinding binding = this.binding;
        // Click listeners are attached only when onCreateView produced a binding.
        if (binding != null) {
            // GalleryClickListener receives this fragment and a selector: 0 for filterButton, 1
            // for albumLayout.
            binding.filterButton.setOnClickListener(new GalleryClickListener(this, 0));
            binding.albumLayout.setOnClickListener(new GalleryClickListener(this, 1));
        }
        // instance is assigned whether or not a binding exists.
        instance = this;

        // This checks the same flag as onResume with the opposite sense. When it is set, the native or
        // banner ad loads here, and the interstitial is requested both here and in onResume.
        if (AdManager.isEnabled("f_load_native_on_create")) {
            // Reads binding again and repeats the onResume ad branch, but here it runs once per
            // created view rather than on each resume.
            final FragmentGalleryBinding binding2 = this.binding;
            if (binding2 != null) {
                // The same choice between native slot and banner slot applies, with the matching
                // ID keys.
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    final SmallAdContainerBinding nativeAd = binding2.nativeAd;

                    ShimmerFrameLayout shimmerLayout = nativeAd.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout smallNativeContainer = nativeAd.flSmallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(smallNativeContainer, "flSmallNativeContainer");

                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_gallery_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    NativeAdLoader.loadNative(this, shimmerLayout, smallNativeContainer, highId, mediumId, lowId);
                } else {
                    final SmallAdContainerBinding bannerAd = binding2.bannerAd;

                    ShimmerFrameLayout shimmerLayout = bannerAd.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout smallNativeContainer = bannerAd.flSmallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(smallNativeContainer, "flSmallNativeContainer");

                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_gallery_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerLayout, smallNativeContainer, highId, mediumId, lowId);
                }
            }

            AdManager.isEnabled("a_main_ad_access");
            boolean goGalleryToCompress = AdManager.adConfig.getGo_gallery_to_compress();
            String highId = AdManager.getString("d_all_interstitial_id_high");
            String mediumId = AdManager.getString("d_all_interstitial_id_medium");
            String lowId = AdManager.getString("d_all_interstitial_id_low");
            AdManager.adFloors.getAll_interstitial_h();
            AdManager.adFloors.getAll_interstitial_m();
            AdManager.adFloors.getAll_interstitial_l();
            InterstitialAdLoader.loadInterstitial(this, goGalleryToCompress, highId, mediumId, lowId);
        }
    }

    /**
     * Resolves the lazy on the first call and returns the same view model on later calls.
     */
    public final GalleryScreenViewModel getViewModel() {
        return (GalleryScreenViewModel) viewModel.getValue();
    }

    public final void initializeComponentContext() {
        // Builds the wrapper and reads the flag only on the first call; later calls change
        // nothing.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * f_navigate_after_dismiss chooses how runAfterAd runs. When the flag is off, it is invoked at
     * once and any Exception it throws is printed and swallowed. When the flag is on, it is
     * wrapped in LazyResultSupplier and passed to NavigationHelper.post instead of being invoked
     * here.
     */
    public final void showInterstitialAd(boolean isNeedToLoadAd, Function0 runAfterAd) {
        if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
            try {
                runAfterAd.invoke();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AdManager.isEnabled("a_main_ad_access");

        // Integer.parseInt throws NumberFormatException if g_interstitial_count is not a decimal
        // integer. The exception leaves this method, so with f_navigate_after_dismiss on the
        // callback is never posted, and with it off the callback has already run.
        Integer.parseInt(AdManager.getString("g_interstitial_count"));
        AdManager.getString("d_all_interstitial_id_high");
        AdManager.getString("d_all_interstitial_id_medium");
        AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        AdManager.isEnabled("f_load_interstitial_after_dismiss");

        if (AdManager.isEnabled("f_navigate_after_dismiss")) {
            NavigationHelper.post(new LazyResultSupplier(runAfterAd, 5));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only until the manager exists, and the second null test inside it
        // prevents two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Wraps the default factory so view models requested through this fragment can be created by
     * Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with disableGetContextFix off. Otherwise it returns the single
        // wrapper that initializeComponentContext creates.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else initializeComponentContext();
        return componentContext;
    }
}
