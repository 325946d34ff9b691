/*
 * Shows the images held by a shared GalleryScreenViewModel and lets the user pick one of three
 * output formats (PNG, JPEG, WEBP). Hilt wiring is set up on attach: the component manager, the
 * wrapped context and the one-time injection flag. onCreateView then checks and binds the layout
 * into a ConvertFormatBinding. onViewCreated takes the shared image list, fills the format grid
 * and the image list, and observes progress title, percentage and state of a
 * ConvertFormatViewModel. updateSummaryText rewrites the count and size texts from selectedImages,
 * and the f_load_native_on_create flag decides whether native or banner ads load once on view
 * creation or on every resume.
 */
package com.evvabex.easy.photo.compress.ui.fragments.convert_image_format;

import app.callbacks.CreationExtrasProvider;
import app.callbacks.DefaultFactoryProvider;
import app.callbacks.ScreenBackCallback;
import app.callbacks.LazyResultSupplier;
import app.callbacks.ResultCallback;
import app.callbacks.StoreSelector;

import app.convert.ConvertFormatClickListener;
import convertformat.ConvertFormatInjector;
import app.convert.ConvertFormatAction;
import app.convert.ConvertFormatObserver;
import app.convert.ConvertFormatViewModel;
import app.convert.LoadingDialogSupplier;

import app.gallery.FunctionDelegateWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.ShimmerContainerBinding;
import com.evvabex.easy.photo.compress.databinding.SmallAdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.SmallShimmerContainerBinding;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.ImageListAdapter;
import app.ui.ResolutionAdapter;
import ads.AdManager;
import ads.BannerAdLoader;
import interstitial.InterstitialAdLoader;
import databinding.ConvertFormatBinding;
import app.dialog.LoadingDialogFragment;
import types.ConvertFormat;
import navigation.NavigationHelper;
import nativeads.NativeAdLoader;
import conversion.FormatOption;
import viewmodels.GalleryScreenViewModel;

public final class ConvertFormatFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Hilt context wrapper, created lazily by ensureComponent on the first getContext or onAttach
     * and then kept for the fragment's life.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public ConvertFormatBinding binding;
    public final Lazy convertViewModel;
    public final Lazy imageViewModel;
    /**
     * Fixed at construction with three entries; onViewCreated copies them into the format adapter
     * and reads index 0, so the list must never be empty.
     */
    public final ArrayList formatOptions;
    /**
     * Starts as an empty private list, then is replaced by a reference to the view model's own
     * list in onViewCreated or onResume, so later changes to the shared list are seen here without
     * copying.
     */
    public ArrayList selectedImages;
    public ImageInfo imageInfo;
    public ImageListAdapter imageListAdapter;
    public final Lazy confirmDialog;
    /**
     * Starts at PNG, the same format as the first option the adapter marks as selected in
     * onViewCreated.
     */
    public ConvertFormat selectedFormat;
    public final Lazy formatAdapter;
    public final Lazy loadingDialog;
    /**
     * Set together with componentContext in ensureComponent; when true, getContext returns the
     * wrapper even after the base context has gone null.
     */
    public boolean useFragmentContext;
    /**
     * Read outside the lock in generatedComponent, which is why it is volatile.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    public final ActivityResultLauncher pickImageLauncher;
    /**
     * Guards the two onAttach overloads so the injection cast runs once even if both are invoked
     * for the same attach.
     */
    public boolean injected;

    public ConvertFormatFragment() {
        this.componentLock = new Object();
        this.injected = false;
        // Supplies the owner that the view-model lazy below resolves; its numeric argument selects
        // behaviour inside StoreSelector and is passed as given.
        StoreSelector ownerSupplier = new StoreSelector(28, this);
        // NONE mode skips locking, so this lazy must only be read from one thread, which holds for
        // view-model access from fragment callbacks on the main thread.
        final Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResultSupplier(ownerSupplier, 16));
        // The same lazyOwner backs both the store and the extras providers, so both resolve the same
        // owner.
        this.convertViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConvertFormatViewModel.class), new CreationExtrasProvider(lazyOwner, 14), new CreationExtrasProvider(lazyOwner, 15), new DefaultFactoryProvider(this, lazyOwner, 7));
        // Resolved on first getValue, in onViewCreated or onResume; the selectedImages list read
        // from it is the one this screen displays and sums.
        this.imageViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryScreenViewModel.class), new StoreSelector(25, this), new StoreSelector(26, this), new StoreSelector(27, this));
        
        // Activity-result registration has to happen before the fragment reaches CREATED, so it is
        // done in the constructor; GetContent hands the chosen content Uri to the ResultCallback.
        this.pickImageLauncher = this.registerForActivityResult(new ActivityResultContracts.GetContent(), new ResultCallback(24, this));
        this.selectedImages = new ArrayList<>();
        // Built on first getValue in onViewCreated and reused for both setAdapter and the item
        // load that follows, so both act on the same adapter instance.
        this.formatAdapter = LazyKt.lazy(new ConvertFormatAction(this, 0));
        // One dialog instance per fragment; getLoadingDialog always returns this same object once
        // it has been created.
        this.loadingDialog = LazyKt.lazy(LoadingDialogSupplier.INSTANCE);
        this.confirmDialog = LazyKt.lazy(new ConvertFormatAction(this, 2));
        // The first field of each option is the label and the second the lower-case extension; the
        // order decides which option is selected first.
        this.formatOptions = CollectionsKt.arrayListOf(new FormatOption[]{new FormatOption("PNG", "png"), new FormatOption("JPEG", "jpeg"), new FormatOption("WEBP", "webp")});
        this.selectedFormat = ConvertFormat.PNG;
    }

    /**
     * Static accessor for callers that only hold the fragment; the first call creates the dialog
     * through LoadingDialogSupplier.
     */
    public static final LoadingDialogFragment getLoadingDialog(ConvertFormatFragment fragment) {
        return (LoadingDialogFragment) fragment.loadingDialog.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContext;
        // A second attach with a different activity would leave componentContext wrapping a stale
        // context.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Creates the wrapper before injection, since generatedComponent builds on the fragment's
        // attached context.
        this.ensureComponent();
        if (!this.injected) {
            this.injected = true;
            ((ConvertFormatInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same attach path as the Activity overload but without the retained-fragment check; the
        // shared injected flag stops a second injection.
        super.onAttach(context);
        this.ensureComponent();
        if (!this.injected) {
            this.injected = true;
            ((ConvertFormatInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Registered against the view lifecycle owner, so the back callback is removed when this
        // view is destroyed and a new one is added on each onCreateView.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new ScreenBackCallback(13, this));
        
        // Every required child view is looked up in turn; viewId holds the one that failed.
        View view = inflater.inflate(R.layout.fragment_convert_format, container, false);
        // Each lookup sets viewId first, so when any find returns null the nested ifs fall through
        // with viewId still naming that view; views not kept in the binding are only checked for
        // presence.
        int viewId = R.id.clGroupContent;
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGroupContent)) != null) {
            viewId = R.id.clHeader;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clHeader)) != null) {
                viewId = R.id.clTopBar;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTopBar)) != null) {
                    viewId = R.id.clSummary;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSummary)) != null) {
                        viewId = R.id.clActionButton;
                        ConstraintLayout conLayoutFormatConversion = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clActionButton);
                        if (conLayoutFormatConversion != null) {
                            viewId = R.id.clContent;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clContent)) != null) {
                                viewId = R.id.ifvToolbarLogo;
                                ImageFilterView ifvAddImage = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvToolbarLogo);
                                if (ifvAddImage != null) {
                                    viewId = R.id.ifvBack;
                                    ImageFilterView ifvBackIcon = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvBack);
                                    if (ifvBackIcon != null) {
                                        viewId = R.id.ifvSummaryIcon;
                                        if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvSummaryIcon)) != null) {
                                            viewId = R.id.layBannerAd;
                                            View viewSmallNative = ViewBindings.findChildViewById(view, R.id.layBannerAd);
                                            if (viewSmallNative != null) {
                                                // The banner slot is bound as the small container
                                                // and the native slot below as the large one;
                                                // onResume and onViewCreated pick one of them by the
                                                // b_is_native_or_banner flag.
                                                SmallAdContainerBinding layoutSmallNative = SmallAdContainerBinding.bind(viewSmallNative);
                                                viewId = R.id.layNativeAd;
                                                View viewLargeNative = ViewBindings.findChildViewById(view, R.id.layNativeAd);
                                                if (viewLargeNative != null) {
                                                    AdContainerBinding layoutLargeNative = AdContainerBinding.bind(viewLargeNative);
                                                    viewId = R.id.btnViewSelected;
                                                    MaterialButton mbContinue = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnViewSelected);
                                                    if (mbContinue != null) {
                                                        viewId = R.id.cvSummary;
                                                        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvSummary)) != null) {
                                                            viewId = R.id.cvFormats;
                                                            if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvFormats)) != null) {
                                                                viewId = R.id.rvImageFormatContainer;
                                                                RecyclerView rvImageFormatContainer = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvImageFormatContainer);
                                                                if (rvImageFormatContainer != null) {
                                                                    viewId = R.id.toolBar;
                                                                    if (((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar)) != null) {
                                                                        viewId = R.id.tvSummaryTitle;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvSummaryTitle)) != null) {
                                                                            viewId = R.id.tvOptionsTitle;
                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvOptionsTitle)) != null) {
                                                                                viewId = R.id.tvZipCardTitle;
                                                                                TextView tvTotalSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvZipCardTitle);
                                                                                if (tvTotalSize != null) {
                                                                                    viewId = R.id.tvOutputOptions;
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvOutputOptions)) != null) {
                                                                                        viewId = R.id.tvSelectionInfo;
                                                                                        TextView tvSelectionInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelectionInfo);
                                                                                        if (tvSelectionInfo != null) {
                                                                                            viewId = R.id.tvZipCardMessage;
                                                                                            TextView tvImageCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvZipCardMessage);
                                                                                            if (tvImageCount != null) {
                                                                                                // The layout root must be a ConstraintLayout,
                                                                                                // otherwise this cast throws ClassCastException.
                                                                                                ConstraintLayout mainLayout = (ConstraintLayout) view;
                                                                                                // Only this path assigns binding; until it runs,
                                                                                                // updateSummaryText and the ad code see null and do
                                                                                                // nothing.
                                                                                                this.binding = new ConvertFormatBinding(mainLayout, conLayoutFormatConversion, ifvAddImage, ifvBackIcon, layoutSmallNative, layoutLargeNative, mbContinue, rvImageFormatContainer, tvTotalSize, tvSelectionInfo, tvImageCount);
                                                                                                return mainLayout;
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
        // Turns the failed id into its resource name so the exception names the missing view
        // rather than a bare number.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the Hilt context wrapper so views inflated by this fragment
        // receive the fragment component's context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onResume() {
        // Covers the case where the shared list was still empty when the view was created and has
        // since been filled elsewhere.
        if (this.selectedImages.isEmpty()) {
            // ArrayList equality compares contents, so an empty shared list matches the empty
            // local one and nothing is swapped; with 0 local items and 3 shared, the shared list
            // is adopted and the texts are refreshed.
            if (!Intrinsics.areEqual(this.selectedImages, ((GalleryScreenViewModel) this.imageViewModel.getValue()).selectedImages)) {
                this.selectedImages = ((GalleryScreenViewModel) this.imageViewModel.getValue()).selectedImages;
                this.updateSummaryText();
            }
        }
        // With the flag off, native or banner ads are requested on every resume; with it on,
        // onViewCreated requests them once instead.
        if (!AdManager.isEnabled("f_load_native_on_create")) {
            ConvertFormatBinding binding = this.binding;
            if (binding != null) {
                // True selects the large native slot with the native unit ids; false selects the
                // small slot with the banner unit ids, each passed as a high, medium and low tier.
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    AdContainerBinding largeNative = binding.largeNative;
                    ShimmerFrameLayout shimmerFrameLayout = largeNative.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmerLayout");
                    FrameLayout largeNativeFrameLayout = largeNative.flLargeNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(largeNativeFrameLayout, "flLargeNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_convert_screen();
                    String high = AdManager.getString("d_native_id_high");
                    String medium = AdManager.getString("d_native_id_medium");
                    String low = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    // The shimmer layout and container are checked non-null above because the
                    // loader takes them as required parameters.
                    NativeAdLoader.loadNative(this, shimmerFrameLayout, largeNativeFrameLayout, high, medium, low);
                } else {
                    SmallAdContainerBinding smallNative = binding.smallNative;
                    ShimmerFrameLayout shimmerFrameLayout = smallNative.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmerLayout");
                    FrameLayout smallNativeFrameLayout = smallNative.flSmallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(smallNativeFrameLayout, "flSmallNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_convert_screen();
                    String high = AdManager.getString("d_banner_id_high");
                    String medium = AdManager.getString("d_banner_id_medium");
                    String low = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerFrameLayout, smallNativeFrameLayout, high, medium, low);
                }
            }
        }
        // Unlike the native and banner block, this interstitial request runs on every resume
        // whatever the flag, so with f_load_native_on_create on it also runs once from
        // onViewCreated.
        AdManager.isEnabled("a_main_ad_access");
        boolean goCompressToResult = AdManager.adConfig.getGo_compress_to_result();
        String high = AdManager.getString("d_all_interstitial_id_high");
        String medium = AdManager.getString("d_all_interstitial_id_medium");
        String low = AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        // goCompressToResult is passed as the loader's flag argument together with the three
        // interstitial unit ids.
        InterstitialAdLoader.loadInterstitial(this, goCompressToResult, high, medium, low);
        // The parent onResume runs last, after the summary refresh and all ad requests have been
        // issued.
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NavigationHelper.logEvent("ConvertFormatScreen", "on_create", "ConvertFormatScreen");
        // Takes a reference to the shared list, not a copy, so the summary and onResume comparison
        // read the live view-model data.
        this.selectedImages = ((GalleryScreenViewModel) this.imageViewModel.getValue()).selectedImages;
        Lazy convertViewModelLazy = this.convertViewModel;
        ((ConvertFormatViewModel) convertViewModelLazy.getValue()).progressTitle.observe(this.getViewLifecycleOwner(), new FunctionDelegateWrapper(6, new ConvertFormatObserver(this, 1)));
        ((ConvertFormatViewModel) convertViewModelLazy.getValue()).progressPercentage.observe(this.getViewLifecycleOwner(), new FunctionDelegateWrapper(6, new ConvertFormatObserver(this, 2)));
        ((ConvertFormatViewModel) convertViewModelLazy.getValue()).state.observe(this.getViewLifecycleOwner(), new FunctionDelegateWrapper(6, new ConvertFormatObserver(this, 3)));
        
        ConvertFormatBinding binding = this.binding;
        RecyclerView formatRecyclerView = binding != null ? binding.recyclerView : null;
        if (formatRecyclerView != null) {
            // Two columns, so the three format options appear as two on the first row and one on
            // the second.
            formatRecyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 2));
        }
        
        binding = this.binding;
        RecyclerView adapterTarget = binding != null ? binding.recyclerView : null;
        Lazy formatAdapterLazy = this.formatAdapter;
        if (adapterTarget != null) {
            adapterTarget.setAdapter((ResolutionAdapter) formatAdapterLazy.getValue());
        }
        
        ResolutionAdapter formatAdapterInstance = (ResolutionAdapter) formatAdapterLazy.getValue();
        formatAdapterInstance.getClass();
        ArrayList optionsList = this.formatOptions;
        // Checked because the adapter's list-setting routine requires a non-null list; the three
        // steps below then repeat that routine inline.
        Intrinsics.checkNotNullParameter(optionsList, "arrayList");
        ArrayList targetList = formatAdapterInstance.items;
        // Clearing first means a recreated view does not add a second set of the three options.
        targetList.clear();
        targetList.addAll(optionsList);
        // Index 0 is PNG, matching selectedFormat's initial value.
        formatAdapterInstance.selectedResolution = (FormatOption) targetList.get(0);
        formatAdapterInstance.notifyDataSetChanged();
        // The selected images; a tap on one asks to remove it (ConvertFormatObserver 4).
        this.imageListAdapter = new ImageListAdapter(this.requireContext(), new ConvertFormatObserver(this, 4));
        // Copies the elements present right now; later changes to selectedImages reach this
        // adapter only if its items are updated again.
        this.imageListAdapter.items.addAll(this.selectedImages);
        ((RecyclerView) view.findViewById(R.id.rvConvertImages)).setAdapter(this.imageListAdapter);
        
        binding = this.binding;
        if (binding != null) {
            // The index passed to each listener selects which action it runs when its view is
            // clicked.
            binding.iconView.setOnClickListener(new ConvertFormatClickListener(this, 0));
            binding.continueButton.setOnClickListener(new ConvertFormatClickListener(this, 1));
            binding.formatLayout.setOnClickListener(new ConvertFormatClickListener(this, 2));
            binding.root.setOnClickListener(new ConvertFormatClickListener(this, 3));
        }
        
        // Runs after the adapters are set so the summary reflects the list adopted a few lines
        // above.
        this.updateSummaryText();
        // Mirror of the onResume block: with the flag on, the native or banner ad and an
        // interstitial are requested once per view creation.
        if (AdManager.isEnabled("f_load_native_on_create")) {
            ConvertFormatBinding bindingRef = this.binding;
            if (bindingRef != null) {
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    AdContainerBinding largeNative = bindingRef.largeNative;
                    ShimmerFrameLayout shimmerLayout = largeNative.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout container = largeNative.flLargeNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(container, "flLargeNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_convert_screen();
                    String high = AdManager.getString("d_native_id_high");
                    String medium = AdManager.getString("d_native_id_medium");
                    String low = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    NativeAdLoader.loadNative(this, shimmerLayout, container, high, medium, low);
                } else {
                    SmallAdContainerBinding smallBanner = bindingRef.smallNative;
                    ShimmerFrameLayout shimmerLayout = smallBanner.shimmerContainer.shimmerLayout;
                    Intrinsics.checkNotNullExpressionValue(shimmerLayout, "shimmerLayout");
                    FrameLayout container = smallBanner.flSmallNativeContainer;
                    Intrinsics.checkNotNullExpressionValue(container, "flSmallNativeContainer");
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_convert_screen();
                    String high = AdManager.getString("d_banner_id_high");
                    String medium = AdManager.getString("d_banner_id_medium");
                    String low = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerLayout, container, high, medium, low);
                }
            }
            AdManager.isEnabled("a_main_ad_access");
            boolean showInterstitial = AdManager.adConfig.getGo_compress_to_result();
            String high = AdManager.getString("d_all_interstitial_id_high");
            String medium = AdManager.getString("d_all_interstitial_id_medium");
            String low = AdManager.getString("d_all_interstitial_id_low");
            AdManager.adFloors.getAll_interstitial_h();
            AdManager.adFloors.getAll_interstitial_m();
            AdManager.adFloors.getAll_interstitial_l();
            InterstitialAdLoader.loadInterstitial(this, showInterstitial, high, medium, low);
        }
    }

    public final void updateSummaryText() {
        ConvertFormatBinding binding = this.binding;
        // Does nothing before onCreateView has assigned binding.
        if (binding != null) {
            boolean hasImages = !this.selectedImages.isEmpty();
            TextView selectionText = binding.formatText;
            TextView totalSizeText = binding.sizeText;
            // With images, the count, total size and selection texts are filled in; without
            // images, all three are reset to literal zero values.
            if (hasImages) {
                binding.countText.setText(this.getString(R.string.total_images, String.valueOf(this.selectedImages.size())));
                
                // Adds each image's size; for two images of 1500 and 2500 the formatter receives
                // 4000.
                long totalSize = 0L;
                Iterator iterator = this.selectedImages.iterator();
                while (iterator.hasNext()) {
                    ImageInfo info = (ImageInfo) iterator.next();
                    totalSize += info.getSize();
                }

                totalSizeText.setText(this.getString(R.string.total_size, FileSizeFormatter.formatSize(totalSize)));
                
                this.averageDimensions();
                // The selection text gets the image count and the fixed label "PNG".
                selectionText.setText(this.getString(R.string.selected_images_option, String.valueOf(this.selectedImages.size()), "PNG"));
            } else {
                selectionText.setText("0");
                binding.countText.setText("0");
                totalSizeText.setText("0 KB");
            }
        }
    }

    // Average width and height of the selected images, as "width x height".
    public final String averageDimensions() {
        // The list must hold at least one image, since the sums are divided by its size and a zero
        // size throws ArithmeticException; updateSummaryText calls this only when the list is
        // non-empty.
        Iterator iterator = this.selectedImages.iterator();
        long totalWidth = 0L;
        long totalHeight = 0L;
        
        while (iterator.hasNext()) {
            ImageInfo info = (ImageInfo) iterator.next();
            Long heightObj = info.getHeight();
            // A null height or width adds 0 but the image still counts in the divisor, which
            // lowers the average.
            totalHeight += (heightObj != null) ? heightObj.longValue() : 0L;
            
            Long widthObj = info.getWidth();
            totalWidth += (widthObj != null) ? widthObj.longValue() : 0L;
        }

        // Integer division truncates: widths 1000 and 801 with heights 600 and null give 1801/2 =
        // 900 and 600/2 = 300, so the result is "900 x 300".
        String averageWidth = String.valueOf(totalWidth / (long) this.selectedImages.size());
        String averageHeight = String.valueOf(totalHeight / (long) this.selectedImages.size());
        
        return averageWidth + " x " + averageHeight;
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and useFragmentContext is false; otherwise callers get
        // the Hilt wrapper rather than the base context.
        if (super.getContext() == null && !this.useFragmentContext) {
            return null;
        } else {
            this.ensureComponent();
            return this.componentContext;
        }
    }

    public final void ensureComponent() {
        // Runs once; after the wrapper exists, later calls return at once, even after a detach.
        if (this.componentContext == null) {
            Context superContext = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            // Evaluated on the same base context used to build the wrapper just above.
            this.useFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void showInterstitialAndRun(boolean showAd, Function0 leaveAction) {
        // With the flag off, the leave action runs immediately and any exception it throws is
        // printed and swallowed, so the ad lookups below still run.
        if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
            try {
                leaveAction.invoke();
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
        AdManager.isEnabled("a_main_ad_access");
        // Integer.parseInt throws NumberFormatException if the count value is not a whole number;
        // with the flag off, the leave action has already run by then.
        Integer.parseInt(AdManager.getString("g_interstitial_count"));
        AdManager.getString("d_all_interstitial_id_high");
        AdManager.getString("d_all_interstitial_id_medium");
        AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        AdManager.isEnabled("f_load_interstitial_after_dismiss");
        // With the flag on, the action is not run here but wrapped and posted through
        // NavigationHelper, so it runs later.
        if (AdManager.isEnabled("f_navigate_after_dismiss")) {
            NavigationHelper.post(new LazyResultSupplier(leaveAction, 15));
        }
    }

    @Override
    public final Object generatedComponent() {
        Object holder;
        // Double-checked creation of the component manager.
        if (this.generatedComponentManager == null) {
            // generatedComponentManager is volatile, so the unlocked first check cannot see a partly
            // constructed manager.
            holder = this.componentLock;
            synchronized (holder) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // By this point generatedComponentManager is non-null, and every caller shares the single manager.
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models requested without
        // an explicit factory are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
