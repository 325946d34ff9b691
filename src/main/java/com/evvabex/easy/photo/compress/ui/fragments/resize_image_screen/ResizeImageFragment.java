/*
 * Shows the images picked on a gallery screen and readies them for resizing. The list comes from a
 * shared gallery view model and is summarized as count, total size and average width and height. A
 * grid shows what a per-screen view model publishes. The Hilt component plumbing (context wrapper,
 * component manager, one-time injection flag) runs on attach, before any view exists. onCreateView
 * builds the binding; onViewCreated wires clicks, adapters and four observers; onResume refreshes
 * an empty list and loads ads. Summary data flows from selectedImages through updateSummaryViews
 * into updateAverageDimensions, which stores the averages and hands them to a view model
 * coroutine.
 */
package com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen;

import app.callbacks.CreationExtrasProvider;
import app.callbacks.DefaultFactoryProvider;
import app.callbacks.ScreenBackCallback;
import app.callbacks.LazyResultSupplier;
import app.callbacks.ResultCallback;
import app.callbacks.StoreSelector;

import app.gallery.FunctionDelegateWrapper;

import app.imagecompress.LoadingDialogSupplier;
import app.imagecompress.ResizeImageCallbacks;
import app.imagecompress.ResizeImageClickListener;
import imagecompress.ResizeImageEntryPoint;
import app.imagecompress.ResizeImageObserver;
import app.imagecompress.ResizeViewModel;
import app.imagecompress.ResolutionListLauncher;

import utils.FileSizeFormatter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.ImageListAdapter;
import app.ui.ResolutionAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.ShimmerContainerBinding;
import com.evvabex.easy.photo.compress.databinding.SmallAdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.SmallShimmerContainerBinding;

import ads.BannerAdLoader;

import nativeads.NativeAdLoader;

import interstitial.InterstitialAdLoader;

import ads.AdManager;

import navigation.NavigationHelper;

import viewmodels.GalleryScreenViewModel;

import app.dialog.ConversionDialogFragment;
import app.dialog.LoadingDialogFragment;

import binding.FragmentResizeImageBinding;

/**
 * Holds a Hilt component itself through generatedComponent, so the component, its context wrapper
 * and the injection flag all live on this fragment instance. Every view-based member depends on
 * binding having been built in onCreateView.
 */
public final class ResizeImageFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Context wrapper tied to this fragment's component. It stays null until
     * initializeComponentContext first runs, and getContext hands it out instead of the base
     * context.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read by getContext when the base context is null: false makes getContext return null, true
     * lets it still return componentContext.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked lazy creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Null until onCreateView finds every required view. Each use checks for null first.
     */
    public FragmentResizeImageBinding binding;
    public ImageInfo imageInfo;
    /**
     * Boxed so that "not yet computed" is null; both readers of this pair turn null into 0. Set
     * only by updateAverageDimensions.
     */
    public Integer averageHeight;
    public Integer averageWidth;
    /**
     * Monitor used only by generatedComponent, so that at most one FragmentComponentManager is
     * ever created.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards the entry point lookup in both onAttach overloads so that it runs at most once per
     * instance.
     */
    public boolean injected = false;
    /**
     * Per-screen ResizeViewModel, created on first getValue. Its four LiveData streams are
     * observed in onViewCreated, and updateAverageDimensions launches work in its scope.
     */
    public final Lazy viewModel;
    /**
     * Gallery view model whose selectedImages list is the source of this screen's images;
     * onViewCreated and onResume copy its reference into selectedImages.
     */
    public final Lazy sharedViewModel;
    /**
     * Adapter placed on the binding's imageList; it is created lazily and kept across view
     * recreation because it lives on the fragment, not the view.
     */
    public final Lazy resolutionAdapter;
    /**
     * Launcher for a GetContent pick whose result goes to ResultCallback; it is registered in the
     * constructor because the activity result API needs registration before the fragment is
     * created.
     */
    public final ActivityResultLauncher pickLauncher;
    /**
     * Starts empty and is later replaced by the gallery view model's list reference, not a copy,
     * so changes made through either reference show in both.
     */
    public ArrayList selectedImages;
    /**
     * Adapter for the rvResizeImages list of selected images; onViewCreated refills its items from
     * selectedImages each time the view is built.
     */
    public final Lazy imageAdapter;
    /**
     * These dialogs are created lazily on first use. updateSummaryViews writes the average width
     * and height into the conversion dialog.
     */
    public final Lazy conversionDialog;
    public final Lazy loadingDialog;
    public final Lazy removeDialog;

    /**
     * Sets up only lazy holders and the result launcher, so no view model, adapter or dialog
     * exists until something first reads it.
     */
    public ResizeImageFragment() {
        StoreSelector ownerSelector = new StoreSelector(16, this);
        // NONE skips synchronization, which is enough because the owner is only resolved from the
        // main thread during view model creation.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResultSupplier(ownerSelector, 9));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ResizeViewModel.class), new CreationExtrasProvider(ownerLazy, 8),
                new CreationExtrasProvider(ownerLazy, 9), new DefaultFactoryProvider(this, ownerLazy, 4));
        // Both view models are created by the fragment view model helper, which resolves them with
        // this fragment's default factory unless the given providers supply another.
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryScreenViewModel.class), new StoreSelector(13, this),
                new StoreSelector(14, this), new StoreSelector(15, this));
        this.resolutionAdapter = LazyKt.lazy(new ResizeImageCallbacks(this, 4));
        // Registered here and not in onViewCreated because registerForActivityResult must run
        // before the fragment reaches CREATED.
        this.pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ResultCallback(11, this));
        // Keeps selectedImages non-null before onViewCreated, so the isEmpty check in onResume is
        // always legal.
        this.selectedImages = new ArrayList<>();
        this.imageAdapter = LazyKt.lazy(new ResizeImageCallbacks(this, 5));
        this.conversionDialog = LazyKt.lazy(new ResizeImageCallbacks(this, 2));
        this.loadingDialog = LazyKt.lazy(LoadingDialogSupplier.INSTANCE);
        this.removeDialog = LazyKt.lazy(new ResizeImageCallbacks(this, 1));
    }

    /**
     * Static accessor returning the loading dialog held in loadingDialog.
     */
    public static final LoadingDialogFragment getLoadingDialog(ResizeImageFragment fragment) {
        // The first call builds the dialog through LoadingDialogSupplier.INSTANCE; later calls
        // return that same instance.
        return (LoadingDialogFragment) fragment.loadingDialog.getValue();
    }

    /**
     * Older attach path that is given the Activity directly. It also rejects a second attach to a
     * different activity, which a retained Hilt fragment would cause.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Passes when no context exists yet, or when the existing wrapper still resolves to the
        // same activity; otherwise it throws IllegalStateException with the message shown.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // The Context overload in androidx forwards to this overload when the host is an activity,
        // so this flag keeps the component lookup to a single run per attach.
        if (!this.injected) {
            this.injected = true;
            ((ResizeImageEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * Normal attach path: it builds the component context once and then runs the one-time entry
     * point lookup if the Activity overload has not already done so.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Skipped when super.onAttach(context) has already reached the Activity overload, which
        // sets injected first.
        if (!this.injected) {
            this.injected = true;
            ((ResizeImageEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * Inflates the layout and checks every required child in a fixed order. It builds binding only
     * when all are present and throws NullPointerException naming the first missing id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and added again on the next onCreateView, never stacking copies.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(8, this));
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_resize_image, container, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.clGroupContent;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGroupContent) != null) {
            missingId = R.id.clHeader;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clHeader) != null) {
                missingId = R.id.clTopBar;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTopBar) != null) {
                    missingId = R.id.clSummary;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSummary) != null) {
                        missingId = R.id.clActionButton;
                        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clActionButton);
                        if (actionLayout != null) {
                            missingId = R.id.clContent;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clContent) != null) {
                                missingId = R.id.ifvToolbarLogo;
                                ImageFilterView actionIcon = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvToolbarLogo);
                                if (actionIcon != null) {
                                    missingId = R.id.ifvBack;
                                    if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvBack) != null) {
                                        missingId = R.id.ifvSummaryIcon;
                                        if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvSummaryIcon) != null) {
                                            missingId = R.id.layBannerAd;
                                            View smallNativeView = ViewBindings.findChildViewById(view, R.id.layBannerAd);
                                            if (smallNativeView != null) {
                                                SmallAdContainerBinding smallNative = SmallAdContainerBinding.bind(smallNativeView);
                                                missingId = R.id.layNativeAd;
                                                View largeNativeView = ViewBindings.findChildViewById(view, R.id.layNativeAd);
                                                if (largeNativeView != null) {
                                                    AdContainerBinding largeNative = AdContainerBinding.bind(largeNativeView);
                                                    missingId = R.id.btnViewSelected;
                                                    MaterialButton resizeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnViewSelected);
                                                    if (resizeButton != null) {
                                                        missingId = R.id.cvSummary;
                                                        if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSummary) != null) {
                                                            missingId = R.id.cvCustomSize;
                                                            MaterialCardView optionCard = (MaterialCardView) ViewBindings.findChildViewById(view,
                                                                    R.id.cvCustomSize);
                                                            if (optionCard != null) {
                                                                missingId = R.id.layOptions;
                                                                if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.layOptions) != null) {
                                                                    missingId = R.id.rvResolutions;
                                                                    RecyclerView resolutionList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                            R.id.rvResolutions);
                                                                    if (resolutionList != null) {
                                                                        missingId = R.id.toolBar;
                                                                        if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar)
                                                                                != null) {
                                                                            missingId = R.id.tvSummaryTitle;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSummaryTitle) != null) {
                                                                                missingId = R.id.tvOptionsTitle;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvOptionsTitle) != null) {
                                                                                    missingId = R.id.tvCustomSize;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvCustomSize) != null) {
                                                                                        missingId = R.id.tvZipCardTitle;
                                                                                        TextView totalSizeText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tvZipCardTitle);
                                                                                        if (totalSizeText != null) {
                                                                                            missingId = R.id.tvOutputOptions;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvOutputOptions) != null) {
                                                                                                missingId = R.id.tvSelectionInfo;
                                                                                                TextView selectionText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvSelectionInfo);
                                                                                                if (selectionText != null) {
                                                                                                    missingId = R.id.tvZipCardMessage;
                                                                                                    TextView imageCountText = (TextView) ViewBindings.findChildViewById(view,
                                                                                                            R.id.tvZipCardMessage);
                                                                                                    if (imageCountText != null) {
                                                                                                        missingId = R.id.tvResolutionsTitle;
                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvResolutionsTitle) != null) {
                                                                                                            // The layout root must be a ConstraintLayout, or
                                                                                                            // this cast throws ClassCastException. Only the
                                                                                                            // views passed to the binding constructor are kept;
                                                                                                            // the other lookups just prove that the views exist.
                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                            binding = new FragmentResizeImageBinding(rootLayout, actionLayout, actionIcon,
                                                                                                                    smallNative, largeNative, resizeButton, optionCard, resolutionList,
                                                                                                                    totalSizeText, selectionText, imageCountText);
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
        // getResourceName gives the full name in package:id/name form, so the message names the
        // missing view exactly.
        String missingMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(missingMessage);
    }

    /**
     * Clones the inflater with a component-aware context wrapper so that views inflated for this
     * fragment get the fragment's component context, not the plain activity context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Re-syncs the image list, loads a native or banner ad unless onViewCreated does so, and loads
     * an interstitial on every resume before calling super.
     */
    @Override
    public final void onResume() {
        // This refresh only happens while the local list is empty. With an empty local list and a
        // shared list of 3 images, areEqual is false, so the reference is adopted and the summary
        // then shows 3 images.
        if (this.selectedImages.isEmpty()) {
            // Two empty lists are equal, so nothing happens when both lists are empty; a non-empty
            // or null shared list triggers the swap.
            if (!Intrinsics.areEqual(this.selectedImages, ((GalleryScreenViewModel) this.sharedViewModel.getValue()).selectedImages)) {
                this.selectedImages = ((GalleryScreenViewModel) this.sharedViewModel.getValue()).selectedImages;
                this.updateSummaryViews();
            }
        }
        // Native or banner ads load here only when this flag is false. When it is true, onViewCreated loads
        // them instead, so the flag splits the work between the two methods.
        if (!AdManager.isEnabled("f_load_native_on_create")) {
            // Copied to a local so that the null check and the later field reads see the same
            // binding.
            FragmentResizeImageBinding currentBinding = this.binding;
            if (currentBinding != null) {
                // True picks the large native container with native ids. False picks the small
                // container with banner ids. onViewCreated makes the same choice.
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    AdContainerBinding largeNative = currentBinding.largeNative;
                    ShimmerFrameLayout shimmerLayout = largeNative.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout flLargeNativeContainer = largeNative.flLargeNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(flLargeNativeContainer, "flLargeNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_resize_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    // The large native container and its shimmer view are passed together with the
                    // three native ids read from AdManager.
                    NativeAdLoader.loadNative(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                } else {
                    SmallAdContainerBinding smallNative = currentBinding.smallNative;
                    ShimmerFrameLayout shimmerLayout = smallNative.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout flSmallNativeContainer = smallNative.flSmallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(flSmallNativeContainer, "flSmallNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_resize_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerLayout, flSmallNativeContainer, highId, mediumId, lowId);
                }
            }
        }
        // The interstitial load below does not depend on either flag, so it runs on every resume,
        // including the first one after onViewCreated.
        AdManager.isEnabled("a_main_ad_access");
        boolean goCompressToResult = AdManager.adConfig.getGo_compress_to_result();
        String highId = AdManager.getString("d_all_interstitial_id_high");
        String mediumId = AdManager.getString("d_all_interstitial_id_medium");
        String lowId = AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        // goCompressToResult comes from the ad config and is passed along unchanged with the three
        // interstitial ids.
        InterstitialAdLoader.loadInterstitial(this, goCompressToResult, highId, mediumId, lowId);
        // super.onResume runs last, after the list refresh and the ad requests have been started.
        super.onResume();
    }

    /**
     * Runs after onCreateView has set binding. It adopts the shared image list, fills the summary,
     * attaches listeners, adapters and observers, and loads an ad when the on-create flag is set.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Records a screen-open event, once per view creation, through NavigationHelper.
        NavigationHelper.logEvent("ResizeImageScreen", "on_create", "ResizeImageScreen");
        // Always takes the shared reference here, unlike onResume, which only does so when the
        // local list is empty.
        this.selectedImages = ((GalleryScreenViewModel) this.sharedViewModel.getValue()).selectedImages;
        // Safe to call here because binding was set by onCreateView; with no images it writes the
        // zero placeholders.
        this.updateSummaryViews();
        FragmentResizeImageBinding clickBinding = this.binding;
        if (clickBinding != null) {
            // Each of the four views gets its own listener instance, and the index passed (0 to 3)
            // selects that instance's handling.
            ResizeImageClickListener listener = new ResizeImageClickListener(this, 0);
            clickBinding.actionIcon.setOnClickListener(listener);
            listener = new ResizeImageClickListener(this, 1);
            clickBinding.resizeButton.setOnClickListener(listener);
            listener = new ResizeImageClickListener(this, 2);
            clickBinding.optionCard.setOnClickListener(listener);
            listener = new ResizeImageClickListener(this, 3);
            clickBinding.actionLayout.setOnClickListener(listener);
        }

        FragmentResizeImageBinding layoutBinding = this.binding;
        RecyclerView adapterTarget = null;
        RecyclerView recyclerView;
        if (layoutBinding != null) {
            // The grid layout manager (3 columns) is set before the adapter so that the list is
            // laid out as a grid from its first pass.
            recyclerView = layoutBinding.imageList;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        }
        FragmentResizeImageBinding adapterBinding = this.binding;
        if (adapterBinding != null) {
            adapterTarget = adapterBinding.imageList;
        }
        if (adapterTarget != null) {
            // Sets the lazily created ResolutionAdapter, so after view recreation the same adapter
            // instance is attached to the new list.
            adapterTarget.setAdapter((ResolutionAdapter) this.resolutionAdapter.getValue());
        }
        // The selected images; a tap on one asks to remove it (ResizeImageObserver default).
        ImageListAdapter imageListAdapter = (ImageListAdapter) this.imageAdapter.getValue();
        // Cleared before refilling because the adapter outlives the view; without the clear a
        // rebuilt view would show every image twice.
        imageListAdapter.items.clear();
        imageListAdapter.items.addAll(this.selectedImages);
        ((RecyclerView) view.findViewById(R.id.rvResizeImages)).setAdapter(imageListAdapter);

        ResizeViewModel resolutionModel = this.getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        // Registering with the view lifecycle owner ends each observation when the view is
        // destroyed, so a recreated view never receives duplicate callbacks.
        ResizeImageObserver observer = new ResizeImageObserver(this, 0);
        FunctionDelegateWrapper wrapper = new FunctionDelegateWrapper(2, observer);
        // Four view model streams are observed with the same owner. Observer indices 0 to 3 pick
        // the handler in ResizeImageObserver, matched to resolutionList, progressTitle,
        // progressPercentage and stateHolder.
        resolutionModel.resolutionList.observe(owner, wrapper);

        ResizeViewModel messageModel = this.getViewModel();
        owner = getViewLifecycleOwner();
        observer = new ResizeImageObserver(this, 1);
        wrapper = new FunctionDelegateWrapper(2, observer);
        messageModel.progressTitle.observe(owner, wrapper);

        ResizeViewModel percentageModel = this.getViewModel();
        owner = getViewLifecycleOwner();
        observer = new ResizeImageObserver(this, 2);
        wrapper = new FunctionDelegateWrapper(2, observer);
        percentageModel.progressPercentage.observe(owner, wrapper);

        ResizeViewModel stateModel = this.getViewModel();
        owner = getViewLifecycleOwner();
        observer = new ResizeImageObserver(this, 3);
        wrapper = new FunctionDelegateWrapper(2, observer);
        stateModel.stateHolder.observe(owner, wrapper);

        // This mirrors the ad load in onResume and is taken only when the flag is true.
        if (AdManager.isEnabled("f_load_native_on_create")) {
            FragmentResizeImageBinding adBinding = this.binding;
            if (adBinding != null) {
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    AdContainerBinding largeNative = adBinding.largeNative;
                    ShimmerFrameLayout shimmerLayout = largeNative.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout flLargeNativeContainer = largeNative.flLargeNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(flLargeNativeContainer, "flLargeNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_resize_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    NativeAdLoader.loadNative(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                } else {
                    SmallAdContainerBinding smallNative = adBinding.smallNative;
                    ShimmerFrameLayout shimmerLayout = smallNative.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout flSmallNativeContainer = smallNative.flSmallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(flSmallNativeContainer, "flSmallNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_resize_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerLayout, flSmallNativeContainer, highId, mediumId, lowId);
                }
            }
        }
    }

    /**
     * Averages width and height over selectedImages, stores them in the average fields, starts a
     * coroutine in the view model scope with them, and returns "width x height". The list must be
     * non-empty, and its only caller here ensures that.
     */
    public final String updateAverageDimensions() {
        Iterator iterator = this.selectedImages.iterator();
        long totalWidth = 0L;
        long totalHeight = 0L;
        while (iterator.hasNext()) {
            ImageInfo info = (ImageInfo) iterator.next();
            Long height = info.getHeight();
            // A missing height counts as 0 but still counts toward the divisor, so it pulls the
            // average down.
            totalHeight += height != null ? height.longValue() : 0L;
            Long width = info.getWidth();
            totalWidth += width != null ? width.longValue() : 0L;
        }
        // Long division truncates. Widths 1000 and 1201 give 2201 / 2 = 1100; heights 800 and null
        // give 800 / 2 = 400, so the result is "1100 x 400". An empty list would throw
        // ArithmeticException here.
        long avgWidth = totalWidth / this.selectedImages.size();
        long avgHeight = totalHeight / this.selectedImages.size();
        // The narrowing cast keeps the low 32 bits; real image averages fit in an int.
        this.averageHeight = (int) avgHeight;
        this.averageWidth = (int) avgWidth;
        ResizeViewModel viewModel = this.getViewModel();
        Integer w = this.averageWidth;
        int width = w != null ? w.intValue() : 0;
        Integer h = this.averageHeight;
        int height = h != null ? h.intValue() : 0;
        // The launch uses viewModelScope, so the work continues across view recreation and is
        // cancelled only when the ResizeViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolutionListLauncher(width, height, null, viewModel));
        // The string is built from the long averages, which match the stored ints for any value in
        // int range.
        return avgWidth + " x " + avgHeight;
    }

    /**
     * Resolves the lazy ResizeViewModel; the first call creates it, and later calls return the
     * same instance.
     */
    public final ResizeViewModel getViewModel() {
        return (ResizeViewModel) this.viewModel.getValue();
    }

    /**
     * Builds the component context wrapper and reads the get-context fix flag together, once per
     * fragment.
     */
    public final void initializeComponentContext() {
        // The component context is created only once per fragment, from the context available at
        // that moment. Later calls keep it even if super.getContext() changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // This flag decides whether getContext() still hands out the component context after the base
            // context is gone.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Refreshes the three summary texts from selectedImages and, when images exist, the average
     * dimensions and conversion dialog values too. It does nothing while binding is null.
     */
    public final void updateSummaryViews() {
        FragmentResizeImageBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // The branch is chosen by list size alone, so the zero placeholders show only for an
            // empty list.
            boolean hasImages = !this.selectedImages.isEmpty();
            TextView infoText = currentBinding.infoText;
            TextView sizeText = currentBinding.sizeText;
            TextView countText = currentBinding.countText;
            if (hasImages) {
                // The count is passed as a string argument to the total_images format resource.
                countText.setText(getString(R.string.total_images, String.valueOf(this.selectedImages.size())));
                Iterator iterator = this.selectedImages.iterator();
                long totalSize = 0L;
                while (iterator.hasNext()) {
                    // Sizes are summed as longs; FileSizeFormatter then turns the total into
                    // display text.
                    totalSize += ((ImageInfo) iterator.next()).getSize();
                }
                sizeText.setText(getString(R.string.total_size, FileSizeFormatter.formatSize(totalSize)));
                // Must run before the dialog values below are read, because it is what sets
                // averageWidth and averageHeight; its returned text is not used here.
                this.updateAverageDimensions();
                infoText.setText(getString(R.string.selected_images_option, String.valueOf(this.selectedImages.size()), ""));
                ConversionDialogFragment dialog = (ConversionDialogFragment) this.conversionDialog.getValue();
                Integer w = this.averageWidth;
                int width = w != null ? w.intValue() : 0;
                Integer h = this.averageHeight;
                int height = h != null ? h.intValue() : 0;
                // The dialog receives the averages just computed; with the earlier example that is
                // 1100 and 400. Null averages would become 0.
                dialog.firstValue = width;
                dialog.secondValue = height;
            } else {
                // The empty branch writes plain literals and leaves the conversion dialog and
                // average fields as they were.
                infoText.setText("0");
                countText.setText("0");
                sizeText.setText("0 KB");
            }
        }
    }

    /**
     * Creates the component manager on first use with double-checked locking on
     * componentManagerLock, then returns that manager's component.
     */
    @Override
    public final Object generatedComponent() {
        // The unsynchronized first check keeps later calls lock-free; the second check inside the
        // lock stops two threads from each creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    /**
     * Wraps the default factory with the Hilt fragment factory, so view models resolved through it
     * can receive injected dependencies.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component context wrapper instead of the base context, so that anything using
     * getContext works inside this fragment's component.
     */
    @Override
    public final Context getContext() {
        // When the fragment is detached and the fix is active, this returns null as a plain
        // fragment would, instead of a wrapper around a stale context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Usually a no-op after attach; it only builds the wrapper on the first call when onAttach
        // has not yet done so.
        this.initializeComponentContext();
        return this.componentContext;
    }
}
