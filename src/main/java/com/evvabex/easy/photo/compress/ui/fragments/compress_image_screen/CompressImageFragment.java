/*
 * Drives a screen that shows a set of chosen images and lets the user pick one of three output
 * size options, with ads loaded around it. The image list comes by reference from the gallery view
 * model, in onViewCreated and again in onResume while it is still empty. updateSummary turns the
 * list into a count, a total byte size and target dimensions for each option. It calls
 * getAverageSizeText first, because that method fills the averageWidth and averageHeight fields
 * the summary then reads. selectSizeItem keeps selectedSize and the three option views in step.
 * Hilt support comes from onAttach, ensureComponent, generatedComponent and getContext, which
 * share componentContext, injected and generatedComponentManager.
 */
package com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen;

import app.callbacks.DefaultFactoryProvider;
import app.callbacks.StoreSelector;
import app.callbacks.LazyResultSupplier;
import app.callbacks.CreationExtrasProvider;
import app.callbacks.ResultCallback;
import app.callbacks.ScreenBackCallback;

import bindings.FragmentCompressImageBinding;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.common.custom_views.CustomCompressScreenItem;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;


import com.evvabex.easy.photo.compress.databinding.SmallAdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.ShimmerContainerBinding;
import com.evvabex.easy.photo.compress.databinding.SmallShimmerContainerBinding;

import ads.BannerAdLoader;
import nativeads.NativeAdLoader;
import ads.AdManager;
import interstitial.InterstitialAdLoader;

import app.state.CompressMode;

import app.dialog.LoadingDialogFragment;

import app.compress.CompressScreenClickListener;
import compressscreen.CompressFragmentComponent;
import app.compress.CompressViewModel;
import app.compress.LoadingDialogSupplier;
import app.compress.FragmentObserverLambda;
import app.compress.ImageListLambda;
import app.compress.ItemDisplayLambda;
import app.ui.ImageListAdapter;

import viewmodels.GalleryScreenViewModel;
import utils.FileSizeFormatter;
import navigation.NavigationHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import app.gallery.FunctionDelegateWrapper;

/**
 * Fragment that also acts as its own Hilt component manager: generatedComponent hands out a
 * FragmentComponentManager that is created on first use and then reused for the life of this
 * instance.
 */
public final class CompressImageFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Context wrapper built once by ensureComponent from the host context. getContext returns it
     * in place of the plain host context, and onAttach(Activity) compares its activity against
     * each later attach.
     */
    public FragmentContextWrapper componentContext;
    /**
     * When true, getContext keeps returning componentContext even after the framework context has
     * gone null. It is read from FragmentGetContextFix when the wrapper is first built.
     */
    public boolean useCachedContext;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread without taking componentLock on every call.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set only at the end of onCreateView, after every required child view was found. Every method
     * that touches views reads it into a local and checks it for null first.
     */
    public FragmentCompressImageBinding binding;
    public ImageInfo selectedImage;
    /**
     * Null until getAverageSizeText first runs. updateSummary unboxes it right after calling that
     * method, so it must not be read before that call.
     */
    public Integer averageHeight;
    public Integer averageWidth;
    /**
     * Monitor that guards creation of generatedComponentManager, so two threads racing into
     * generatedComponent build only one manager.
     */
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the component lookup runs once per instance, even when
     * one attach call leads into the other.
     */
    public boolean injected = false;
    /**
     * View model lazy for compression progress and state. Its store and creation extras both come
     * from the same lazily resolved owner, and its factory producer gets this fragment together
     * with that owner.
     */
    public final Lazy compressViewModel$delegate;
    /**
     * Gallery view model whose selectedImages list this screen shows. The list is taken by
     * reference, not copied.
     */
    public final Lazy imageViewModel$delegate;
    /**
     * Registered in the constructor because the Activity Result API only accepts registration
     * before the fragment is created. The GetContent result, a Uri or null on cancel, goes to
     * ResultCallback.
     */
    public final ActivityResultLauncher pickImageLauncher;
    /**
     * Starts empty and is replaced by the gallery view model's list in onViewCreated and onResume.
     * All counts, sizes and averages on this screen are computed from it.
     */
    public ArrayList selectedImages;
    public final Lazy imageAdapter$delegate;
    public final Lazy loadingDialog$delegate;
    public final Lazy removeDialog$delegate;
    /**
     * Current output size choice. It starts as SMALL to match the selectSizeItem call on the small
     * item in onViewCreated, and only selectSizeItem changes it afterward.
     */
    public CompressMode selectedSize;

    /**
     * Only wires lazies and the result launcher. No view model or dialog is created until the
     * first getValue call on its delegate.
     */
    public CompressImageFragment() {
        StoreSelector storeSelector = new StoreSelector(24, this);
        // NONE skips synchronization, since the owner is resolved from the fragment's own
        // callbacks rather than from several threads.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResultSupplier(storeSelector, 14));
        compressViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CompressViewModel.class),
                new CreationExtrasProvider(lazyOwner, 12), new CreationExtrasProvider(lazyOwner, 13),
                new DefaultFactoryProvider(this, lazyOwner, 6));
        // The store, extras and factory for the gallery view model each come from a separate
        // StoreSelector supplier bound to this fragment.
        imageViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryScreenViewModel.class),
                new StoreSelector(21, this), new StoreSelector(22, this), new StoreSelector(23, this));
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ResultCallback(23, this));
        // A fresh empty list, so onResume and updateSummary can read it safely even before the
        // gallery list has been assigned.
        selectedImages = new ArrayList<>();
        imageAdapter$delegate = LazyKt.lazy(new ImageListLambda(this, 4));
        // The loading dialog is made by LoadingDialogSupplier.INSTANCE on first access, and the
        // same dialog object is returned afterward.
        loadingDialog$delegate = LazyKt.lazy(LoadingDialogSupplier.INSTANCE);
        removeDialog$delegate = LazyKt.lazy(new ImageListLambda(this, 1));
        selectedSize = CompressMode.SMALL;
    }

    /**
     * Static access to the lazily built loading dialog. The first call creates it and every later
     * call returns that same instance.
     */
    public static final LoadingDialogFragment getLoadingDialog(CompressImageFragment fragment) {
        return (LoadingDialogFragment) fragment.loadingDialog$delegate.getValue();
    }

    /**
     * Attach can run more than once. The wrapper from the first attach must belong to the same
     * activity, or checkState fails with the message below.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the context wrapper only if the check above found none, so a second attach to the
        // same activity reuses the first wrapper.
        ensureComponent();
        // Injection runs only once per instance.
        if (!injected) {
            injected = true;
            ((CompressFragmentComponent) generatedComponent()).getClass();
        }
    }

    /**
     * Both overloads carry the same guard. Fragment.onAttach(Context) forwards to
     * onAttach(Activity) when the host is an activity, so without the injected flag the component
     * lookup would run twice.
     */
    @Override
    public final void onAttach(Context context) {
        // This super call is what can invoke the Activity overload above, which may already have
        // set injected by the time the check below runs.
        super.onAttach(context);
        ensureComponent();
        if (!injected) {
            injected = true;
            ((CompressFragmentComponent) generatedComponent()).getClass();
        }
    }

    /**
     * Inflates the layout and binds it by hand. Each required child is looked up in turn, and the
     * first one that is missing aborts with an exception naming its ID. Views that are only
     * checked for presence, such as clHeader or toolBar, are not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The back callback is registered against the view lifecycle owner, so it goes away with
        // that lifecycle and does not pile up when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(12, this));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_compress_image, group, false);
        // missingId always holds the ID about to be looked up. When a lookup fails, control falls
        // out of the nesting with that ID still set, and it is reported in the exception below.
        int missingId = R.id.clGroupContent;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGroupContent) != null) {
            missingId = R.id.clHeader;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clHeader) != null) {
                missingId = R.id.clTopBar;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTopBar) != null) {
                    missingId = R.id.clSummary;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSummary) != null) {
                        missingId = R.id.clActionButton;
                        ConstraintLayout clickableLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clActionButton);
                        if (clickableLayout != null) {
                            missingId = R.id.cciLarge;
                            CustomCompressScreenItem largeItem = (CustomCompressScreenItem) ViewBindings.findChildViewById(view, R.id.cciLarge);
                            if (largeItem != null) {
                                missingId = R.id.cciMedium;
                                CustomCompressScreenItem mediumItem = (CustomCompressScreenItem) ViewBindings.findChildViewById(view, R.id.cciMedium);
                                if (mediumItem != null) {
                                    missingId = R.id.cciSmall;
                                    CustomCompressScreenItem smallItem = (CustomCompressScreenItem) ViewBindings.findChildViewById(view, R.id.cciSmall);
                                    if (smallItem != null) {
                                        missingId = R.id.ifvToolbarLogo;
                                        ImageFilterView primaryIcon = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvToolbarLogo);
                                        if (primaryIcon != null) {
                                            missingId = R.id.ifvBack;
                                            ImageFilterView secondaryIcon = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvBack);
                                            if (secondaryIcon != null) {
                                                missingId = R.id.ifvSummaryIcon;
                                                if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvSummaryIcon) != null) {
                                                    missingId = R.id.layBannerAd;
                                                    View smallAdView = ViewBindings.findChildViewById(view, R.id.layBannerAd);
                                                    if (smallAdView != null) {
                                                        // The banner and native ad slots are included
                                                        // layouts, so they are bound through their own
                                                        // binding classes rather than stored as plain views.
                                                        SmallAdContainerBinding smallAdBinding = SmallAdContainerBinding.bind(smallAdView);
                                                        missingId = R.id.layNativeAd;
                                                        View largeAdView = ViewBindings.findChildViewById(view, R.id.layNativeAd);
                                                        if (largeAdView != null) {
                                                            AdContainerBinding largeAdBinding = AdContainerBinding.bind(largeAdView);
                                                            missingId = R.id.btnViewSelected;
                                                            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnViewSelected);
                                                            if (actionButton != null) {
                                                                missingId = R.id.cvSummary;
                                                                if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSummary) != null) {
                                                                    missingId = R.id.layOptions;
                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layOptions) != null) {
                                                                        missingId = R.id.toolBar;
                                                                        if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar) != null) {
                                                                            missingId = R.id.tvSummaryTitle;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSummaryTitle) != null) {
                                                                                missingId = R.id.tvOptionsTitle;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvOptionsTitle) != null) {
                                                                                    missingId = R.id.tvZipCardTitle;
                                                                                    TextView totalSizeText = (TextView) ViewBindings.findChildViewById(view, R.id.tvZipCardTitle);
                                                                                    if (totalSizeText != null) {
                                                                                        missingId = R.id.tvSizeOptionsLabel;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSizeOptionsLabel) != null) {
                                                                                            missingId = R.id.tvSelectionInfo;
                                                                                            TextView selectionText = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelectionInfo);
                                                                                            if (selectionText != null) {
                                                                                                missingId = R.id.tvZipCardMessage;
                                                                                                TextView imageCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tvZipCardMessage);
                                                                                                if (imageCountText != null) {
                                                                                                    // The layout root is a ConstraintLayout, and it is
                                                                                                    // what the fragment shows.
                                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                                    // The binding object is filled field by field with
                                                                                                    // the views found above and published to the binding
                                                                                                    // field only once the whole chain succeeded.
                                                                                                    FragmentCompressImageBinding viewBinding = new FragmentCompressImageBinding(0);
                                                                                                    viewBinding.clickableLayout = clickableLayout;
                                                                                                    viewBinding.largeItem = largeItem;
                                                                                                    viewBinding.mediumItem = mediumItem;
                                                                                                    viewBinding.smallItem = smallItem;
                                                                                                    viewBinding.primaryIcon = primaryIcon;
                                                                                                    viewBinding.secondaryIcon = secondaryIcon;
                                                                                                    viewBinding.smallAdBinding = smallAdBinding;
                                                                                                    viewBinding.largeAdBinding = largeAdBinding;
                                                                                                    viewBinding.actionButton = actionButton;
                                                                                                    viewBinding.totalSizeText = totalSizeText;
                                                                                                    viewBinding.selectionText = selectionText;
                                                                                                    viewBinding.imageCountText = imageCountText;
                                                                                                    binding = viewBinding;
                                                                                                    return root;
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
        // getResourceName turns the numeric ID into its resource name, so the message shows a
        // readable name instead of a number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * The inflater is cloned around a FragmentContextWrapper, so views inflated for this fragment
     * get the wrapped context instead of the bare host one.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The cloned inflater uses the Hilt context wrapper, so views it inflates get the
        // fragment's wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        // Re-syncs only while the screen still has no images. If the gallery list equals the
        // current one (for example, both empty), areEqual is true and nothing is redrawn.
        if (this.selectedImages.isEmpty()) {
            if (!Intrinsics.areEqual(this.selectedImages, ((GalleryScreenViewModel) this.imageViewModel$delegate.getValue()).selectedImages)) {
                // Adopts the gallery view model's list by reference and redraws the count, size
                // and option texts from it.
                this.selectedImages = ((GalleryScreenViewModel) this.imageViewModel$delegate.getValue()).selectedImages;
                updateSummary();
            }
        }
        // Ads load here only when f_load_native_on_create is off. When it is on, onViewCreated
        // loads them, so a given flag setting loads the ad in just one of the two places.
        if (!AdManager.isEnabled("f_load_native_on_create")) {
            FragmentCompressImageBinding viewBinding = binding;
            if (viewBinding != null) {
                // This flag picks the slot: native in the large container when set, banner in the
                // small container otherwise. The two branches differ only in their binding, config
                // keys and loader.
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    AdContainerBinding largeAd = (AdContainerBinding) viewBinding.largeAdBinding;
                    ShimmerFrameLayout shimmerLayout = largeAd.shimmerContainer.shimmerLayout;
                    FrameLayout flLargeNativeContainer = largeAd.flLargeNativeContainer;
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_compress_screen();
                    // Three ad unit IDs of descending tier, passed to the loader in high, medium,
                    // low order.
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    // The loader gets the shimmer placeholder and the container, so it can show
                    // the placeholder while loading and put the ad into the container.
                    NativeAdLoader.loadNative(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                } else {
                    SmallAdContainerBinding smallAd = (SmallAdContainerBinding) viewBinding.smallAdBinding;
                    ShimmerFrameLayout shimmerLayout = smallAd.shimmerContainer.shimmerLayout;
                    FrameLayout flSmallNativeContainer = smallAd.flSmallNativeContainer;
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_compress_screen();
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
        // The superclass onResume runs last, after the list sync and the ad request.
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NavigationHelper.logEvent("CompressImageScreen", "on_create", "CompressImageScreen");
        // Shares the gallery view model's list, so this screen starts from the images picked
        // there. The adapter and summary below both read this field.
        selectedImages = ((GalleryScreenViewModel) imageViewModel$delegate.getValue()).selectedImages;
        Lazy compressViewModel = this.compressViewModel$delegate;
        CompressViewModel statusViewModel = (CompressViewModel) compressViewModel.getValue();
        LifecycleOwner statusOwner = getViewLifecycleOwner();
        FragmentObserverLambda statusObserver = new FragmentObserverLambda(this, 0);
        FunctionDelegateWrapper statusWrapper = new FunctionDelegateWrapper(5, statusObserver);
        // Three LiveData streams (message, percentage, state) are observed with the view lifecycle
        // owner, so they stop delivering when the view is destroyed and are attached again when it
        // is recreated.
        statusViewModel.progressMessage.observe(statusOwner, statusWrapper);
        CompressViewModel percentageViewModel = (CompressViewModel) compressViewModel.getValue();
        LifecycleOwner percentageOwner = getViewLifecycleOwner();
        FragmentObserverLambda percentageObserver = new FragmentObserverLambda(this, 1);
        FunctionDelegateWrapper percentageWrapper = new FunctionDelegateWrapper(5, percentageObserver);
        percentageViewModel.progressPercentage.observe(percentageOwner, percentageWrapper);
        CompressViewModel stateViewModel = (CompressViewModel) compressViewModel.getValue();
        LifecycleOwner stateOwner = getViewLifecycleOwner();
        FragmentObserverLambda stateObserver = new FragmentObserverLambda(this, 2);
        FunctionDelegateWrapper stateWrapper = new FunctionDelegateWrapper(5, stateObserver);
        stateViewModel.compressStateLiveData.observe(stateOwner, stateWrapper);
        FragmentCompressImageBinding currentBinding = binding;
        // Starts with the small option selected, which sets selectedSize and the selection text.
        // It is a no-op when binding is null.
        selectSizeItem(currentBinding != null ? (CustomCompressScreenItem) currentBinding.smallItem : null);
        FragmentCompressImageBinding viewBinding = binding;
        // Click handlers are attached only when the view was bound. Each callback gets this
        // fragment, and the option items also get the binding.
        if (viewBinding != null) {
            ((ImageFilterView) viewBinding.secondaryIcon).setOnClickListener(new CompressScreenClickListener(this, 0));
            ((MaterialButton) viewBinding.actionButton).setOnClickListener(new CompressScreenClickListener(this, 1));
            ((CustomCompressScreenItem) viewBinding.smallItem).setItemClick(new ItemDisplayLambda(this, viewBinding, 0));
            ((CustomCompressScreenItem) viewBinding.mediumItem).setItemClick(new ItemDisplayLambda(this, viewBinding, 1));
            ((CustomCompressScreenItem) viewBinding.largeItem).setItemClick(new ItemDisplayLambda(this, viewBinding, 2));
            ((ImageFilterView) viewBinding.primaryIcon).setOnClickListener(new CompressScreenClickListener(this, 2));
            ((ConstraintLayout) viewBinding.clickableLayout).setOnClickListener(new CompressScreenClickListener(this, 3));
        }
        // The selected images; a tap on one asks to remove it (FragmentObserverLambda 3).
        ImageListAdapter imageListAdapter = (ImageListAdapter) imageAdapter$delegate.getValue();
        // The adapter belongs to the fragment and outlives any one view, so its items are cleared
        // first. Without that, a recreated view would show each image again on top of the old
        // entries.
        imageListAdapter.items.clear();
        imageListAdapter.items.addAll(selectedImages);
        ((RecyclerView) view.findViewById(R.id.rvCompressImages)).setAdapter(imageListAdapter);
        // Runs after the list is set so the count, total size and option dimensions match the
        // images now shown.
        updateSummary();
        // The mirror of the branch in onResume: when f_load_native_on_create is on, the native or
        // banner ad loads once here instead.
        if (AdManager.isEnabled("f_load_native_on_create")) {
            FragmentCompressImageBinding adBinding = binding;
            if (adBinding != null) {
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    AdContainerBinding largeAd = (AdContainerBinding) adBinding.largeAdBinding;
                    ShimmerFrameLayout shimmerLayout = largeAd.shimmerContainer.shimmerLayout;
                    FrameLayout flLargeNativeContainer = largeAd.flLargeNativeContainer;
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_compress_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    NativeAdLoader.loadNative(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                } else {
                    SmallAdContainerBinding smallAd = (SmallAdContainerBinding) adBinding.smallAdBinding;
                    ShimmerFrameLayout shimmerLayout = smallAd.shimmerContainer.shimmerLayout;
                    FrameLayout flSmallNativeContainer = smallAd.flSmallNativeContainer;
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_compress_screen();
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
        AdManager.isEnabled("a_main_ad_access");
        // This config value is handed to the interstitial loader together with the three tiered
        // interstitial IDs.
        boolean goCompressToResult = AdManager.adConfig.getGo_compress_to_result();
        String highId = AdManager.getString("d_all_interstitial_id_high");
        String mediumId = AdManager.getString("d_all_interstitial_id_medium");
        String lowId = AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        // Preloads an interstitial when the view is created, so one can be ready before
        // showInterstitialThen is called.
        InterstitialAdLoader.loadInterstitial(this, goCompressToResult, highId, mediumId, lowId);
    }

    /** Stores the average width and height of the selected images and returns them as "width x height". */
    public final String getAverageSizeText() {
        // A null width or height adds 0 to its total but still counts toward the divisor. For
        // example, widths 1000, null and 2000 average to 3000 / 3 = 1000.
        Iterator iterator = selectedImages.iterator();
        // long totals keep the sums of many image dimensions from overflowing before they are
        // divided.
        long totalWidth = 0L;
        long totalHeight = 0L;
        while (iterator.hasNext()) {
            ImageInfo info = (ImageInfo) iterator.next();
            Long height = info.getHeight();
            totalHeight += height != null ? height.longValue() : 0L;
            Long width = info.getWidth();
            totalWidth += width != null ? width.longValue() : 0L;
        }
        // Precondition: the list must not be empty, or this long division throws
        // ArithmeticException. updateSummary calls this only when images are present. The result
        // is the integer quotient, so 2001 / 2 gives 1000.
        long width = totalWidth / selectedImages.size();
        long height = totalHeight / selectedImages.size();
        // The averages are narrowed to int and kept for updateSummary, which scales them for the
        // three size options.
        averageHeight = (int) height;
        averageWidth = (int) width;
        return width + " x " + height;
    }

    /**
     * Builds the wrapper only on the first call, so repeated attaches and getContext calls reuse
     * the same componentContext.
     */
    public final void ensureComponent() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read once from the same host context, at the same time the wrapper is built.
            useCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Selects an option by the clicked view's ID. A null view or any ID other than the three
     * option items changes nothing. Otherwise the branch sets selectedSize, marks only the
     * matching item as selected and rewrites the selection text.
     */
    public final void selectSizeItem(View view) {
        if (view != null) {
            int id = view.getId();
            TextView selectionText = null;
            String text;
            if (id == R.id.cciSmall) {
                // selectedSize is set before any view work, so the mode still changes when binding
                // is null. In that case the early return below skips only the view updates.
                selectedSize = CompressMode.SMALL;
                FragmentCompressImageBinding smallBinding = binding;
                CustomCompressScreenItem smallItem;
                if (smallBinding != null) {
                    smallItem = (CustomCompressScreenItem) smallBinding.smallItem;
                } else {
                    smallItem = null;
                }
                if (smallItem != null) {
                    smallItem.setItemSelect(true);
                }
                FragmentCompressImageBinding mediumBinding = binding;
                CustomCompressScreenItem mediumItem;
                if (mediumBinding != null) {
                    mediumItem = (CustomCompressScreenItem) mediumBinding.mediumItem;
                } else {
                    mediumItem = null;
                }
                if (mediumItem != null) {
                    mediumItem.setItemSelect(false);
                }
                FragmentCompressImageBinding largeBinding = binding;
                CustomCompressScreenItem largeItem;
                if (largeBinding != null) {
                    largeItem = (CustomCompressScreenItem) largeBinding.largeItem;
                } else {
                    largeItem = null;
                }
                if (largeItem != null) {
                    largeItem.setItemSelect(false);
                }
                FragmentCompressImageBinding textBinding = binding;
                if (textBinding != null) {
                    selectionText = (TextView) textBinding.selectionText;
                }
                // Without a bound text view there is nothing to write, so the method ends here
                // after the mode and item states were updated.
                if (selectionText == null) {
                    return;
                }
                // The shared format takes the image count and the option's label. For example,
                // three images with the small option fills it with "3" and the small label.
                text = getString(R.string.selected_images_option, String.valueOf(selectedImages.size()), getString(R.string.compress_small));
            } else if (id == R.id.cciMedium) {
                selectedSize = CompressMode.MEDIUM;
                FragmentCompressImageBinding smallBinding = binding;
                CustomCompressScreenItem smallItem;
                if (smallBinding != null) {
                    smallItem = (CustomCompressScreenItem) smallBinding.smallItem;
                } else {
                    smallItem = null;
                }
                if (smallItem != null) {
                    smallItem.setItemSelect(false);
                }
                FragmentCompressImageBinding mediumBinding = binding;
                CustomCompressScreenItem mediumItem;
                if (mediumBinding != null) {
                    mediumItem = (CustomCompressScreenItem) mediumBinding.mediumItem;
                } else {
                    mediumItem = null;
                }
                if (mediumItem != null) {
                    mediumItem.setItemSelect(true);
                }
                FragmentCompressImageBinding largeBinding = binding;
                CustomCompressScreenItem largeItem;
                if (largeBinding != null) {
                    largeItem = (CustomCompressScreenItem) largeBinding.largeItem;
                } else {
                    largeItem = null;
                }
                if (largeItem != null) {
                    largeItem.setItemSelect(false);
                }
                FragmentCompressImageBinding textBinding = binding;
                if (textBinding != null) {
                    selectionText = (TextView) textBinding.selectionText;
                }
                if (selectionText == null) {
                    return;
                }
                text = getString(R.string.selected_images_option, String.valueOf(selectedImages.size()), getString(R.string.compress_medium));
            } else {
                // Any ID other than the three option items returns here, before selectedSize or
                // the item states change.
                if (id != R.id.cciLarge) {
                    return;
                }
                selectedSize = CompressMode.LARGE;
                FragmentCompressImageBinding smallBinding = binding;
                CustomCompressScreenItem smallItem;
                if (smallBinding != null) {
                    smallItem = (CustomCompressScreenItem) smallBinding.smallItem;
                } else {
                    smallItem = null;
                }
                if (smallItem != null) {
                    smallItem.setItemSelect(false);
                }
                FragmentCompressImageBinding mediumBinding = binding;
                CustomCompressScreenItem mediumItem;
                if (mediumBinding != null) {
                    mediumItem = (CustomCompressScreenItem) mediumBinding.mediumItem;
                } else {
                    mediumItem = null;
                }
                if (mediumItem != null) {
                    mediumItem.setItemSelect(false);
                }
                FragmentCompressImageBinding largeBinding = binding;
                CustomCompressScreenItem largeItem;
                if (largeBinding != null) {
                    largeItem = (CustomCompressScreenItem) largeBinding.largeItem;
                } else {
                    largeItem = null;
                }
                if (largeItem != null) {
                    largeItem.setItemSelect(true);
                }
                FragmentCompressImageBinding textBinding = binding;
                if (textBinding != null) {
                    selectionText = (TextView) textBinding.selectionText;
                }
                if (selectionText == null) {
                    return;
                }
                text = getString(R.string.selected_images_option, String.valueOf(selectedImages.size()), getString(R.string.compress_large));
            }
            // All three branches meet here, so the text is written only after a branch has found a
            // non-null selectionText.
            selectionText.setText(text);
        }
    }

    /**
     * Redraws the count, total size, selection text and the three options' target dimensions from
     * selectedImages. It does nothing without a binding and writes placeholder texts when the list
     * is empty.
     */
    public final void updateSummary() {
        FragmentCompressImageBinding viewBinding = binding;
        if (viewBinding != null) {
            // The non-empty case matters because getAverageSizeText divides by the list size.
            boolean hasImages = !selectedImages.isEmpty();
            TextView selectionText = (TextView) viewBinding.selectionText;
            TextView totalSizeText = (TextView) viewBinding.totalSizeText;
            TextView imageCountText = (TextView) viewBinding.imageCountText;
            if (hasImages) {
                imageCountText.setText(getString(R.string.total_images, String.valueOf(selectedImages.size())));
                Iterator iterator = selectedImages.iterator();
                long totalSize = 0L;
                while (iterator.hasNext()) {
                    // The total is the sum of every image's size as a long, then formatted once by
                    // FileSizeFormatter.
                    totalSize += ((ImageInfo) iterator.next()).getSize();
                }
                totalSizeText.setText(getString(R.string.total_size, FileSizeFormatter.formatSize(totalSize)));
                // Called for its side effect: it fills averageWidth and averageHeight, which the
                // lines below unbox. Moving it below them would make those reads fail on null.
                getAverageSizeText();
                // The selection text here is built with the small-option label.
                selectionText.setText(getString(R.string.selected_images_option, String.valueOf(selectedImages.size()), getString(R.string.compress_small)));
                Object[] smallArgs = new Object[1];
                // The int division happens before rounding, so the result is the floor. Averages
                // of 1000 x 750 give a small option of 333 x 250.
                int smallWidthValue = MathKt.roundToInt(this.averageWidth.intValue() / 3);
                smallArgs[0] = smallWidthValue + " x " + MathKt.roundToInt(this.averageHeight.intValue() / 3);
                String smallText = getString(R.string.compress_small_size, smallArgs);
                ((CustomCompressScreenItem) viewBinding.smallItem).setContentValue(smallText);
                Object[] mediumArgs = new Object[1];
                // Half of each average in integer math. 1000 x 750 becomes 500 x 375, and an odd
                // value such as 1001 also becomes 500.
                int mediumWidthValue = MathKt.roundToInt(this.averageWidth.intValue() / 2);
                mediumArgs[0] = mediumWidthValue + " x " + MathKt.roundToInt(this.averageHeight.intValue() / 2);
                String mediumText = getString(R.string.compress_medium_size, mediumArgs);
                ((CustomCompressScreenItem) viewBinding.mediumItem).setContentValue(mediumText);
                Object[] largeArgs = new Object[1];
                // The average is halved as an int and then multiplied by 1.5. 1000 gives 500 * 1.5
                // = 750, and a height of 750 gives 375 * 1.5 = 562.5, which roundToInt rounds up
                // to 563.
                int largeWidthValue = MathKt.roundToInt((float) (this.averageWidth.intValue() / 2 * 1.5));
                largeArgs[0] = largeWidthValue + " x " + MathKt.roundToInt((float) (this.averageHeight.intValue() / 2 * 1.5));
                String largeText = getString(R.string.compress_large_size, largeArgs);
                ((CustomCompressScreenItem) viewBinding.largeItem).setContentValue(largeText);
            } else {
                // With no images the three texts get fixed placeholders, and the option items keep
                // whatever content values they had before.
                selectionText.setText("0");
                imageCountText.setText("0");
                totalSizeText.setText("0 KB");
            }
        }
    }

    /**
     * Creates the component manager once with double-checked locking. The unlocked check keeps
     * later calls cheap, and the check inside the lock stops a second manager from being built.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call goes through the same manager, so every caller gets that manager's component.
        return generatedComponentManager.generatedComponent();
    }

    /**
     * With the navigate-after-dismiss flag off, the action runs at once, before any ad handling.
     * Its exceptions are printed and not rethrown. With the flag on, it is posted through
     * NavigationHelper.post instead.
     */
    public final void showInterstitialThen(boolean showAd, Function0 action) {
        if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
            try {
                action.invoke();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdManager.isEnabled("a_main_ad_access");
        // Parsed but not kept. A non-numeric value throws NumberFormatException here, and with the
        // navigate flag off that happens after the action has already run.
        Integer.parseInt(AdManager.getString("g_interstitial_count"));
        AdManager.getString("d_all_interstitial_id_high");
        AdManager.getString("d_all_interstitial_id_medium");
        AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        AdManager.isEnabled("f_load_interstitial_after_dismiss");
        // The flag is read again, so the action runs either at once above or posted here, never
        // both, as long as the flag does not change between the two reads.
        if (AdManager.isEnabled("f_navigate_after_dismiss")) {
            NavigationHelper.post(new LazyResultSupplier(action, 13));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models requested through
        // this fragment's default factory can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the framework context is gone and the cached context is not
        // wanted. Otherwise the wrapper from ensureComponent is returned, which can outlive a
        // detach when useCachedContext is true.
        if (super.getContext() == null && !useCachedContext) {
            return null;
        }
        ensureComponent();
        return componentContext;
    }

}
