/*
 * Shows the result screen after images were compressed, converted or resized. onCreateView
 * inflates the layout, checks it and builds a ResultBinding. onViewCreated sets the title and
 * message from the "from" argument, ties five LiveData streams of ResultViewModel to
 * ResultObserver callbacks and fills a horizontal image list. A remote flag decides whether the
 * native or banner ad loads in onViewCreated or in onResume, and an interstitial is requested on
 * every resume. onAttach sets up the Hilt component context and component, which getContext and
 * the inflater from onGetLayoutInflater then hand out; binding is assigned only in onCreateView,
 * so later steps check it for null first.
 */
package com.evvabex.easy.photo.compress.ui.fragments.result_screen;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;

import ads.AdManager;

import ads.BannerAdLoader;

import app.callbacks.ScreenBackCallback;
import app.callbacks.CreationExtrasProvider;
import app.callbacks.DefaultFactoryProvider;
import app.callbacks.LazyResultSupplier;
import app.callbacks.StoreSelector;

import databinding.ResultBinding;

import app.dialog.LoadingDialogFragment;

import app.gallery.FunctionDelegateWrapper;

import interstitial.InterstitialAdLoader;

import nativeads.NativeAdLoader;

import navigation.NavigationHelper;

import app.compress.result.LoadingDialogSupplier;
import app.compress.result.ResultClickListener;
import app.compress.result.ResultDeferredAction;
import result.ResultEntryPoint;
import app.compress.result.ResultObserver;
import app.compress.result.ResultViewModel;

import com.evvabex.easy.photo.compress.databinding.ShimmerContainerBinding;

import app.ui.ResultImagesAdapter;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.models.CompressImageModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent(), which also performs the one-time injection in onAttach.
 */
public final class ResultImagesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Context wrapper built once by initializeComponentContext() and returned by getContext(); it
     * stays null until the first attach or getContext call.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Captured together with componentContext; when true, getContext() returns the wrapper even
     * after the host context has gone away.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the views found in onCreateView; it stays null if inflation failed or the view was
     * never created, which is why every user of it checks for null.
     */
    public ResultBinding binding;
    /**
     * Monitor for the double-checked creation of componentManager; it is final so all threads lock
     * the same object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection so that a second onAttach call, through either overload, does not request
     * the component again.
     */
    public boolean injected = false;
    /**
     * Kotlin lazy that creates or fetches ResultViewModel on the first getViewModel() call, using
     * the owner, extras and factory producers passed in the constructor.
     */
    public final Lazy viewModel$delegate;
    /**
     * Created on first access through getLoadingDialog(), so no dialog object exists until it is
     * needed.
     */
    public final Lazy loadingDialog;
    public final ArrayList imageItems;
    /**
     * The adapter, the original size and the original resolution are each computed from this
     * fragment on first getValue(), not at construction, when no view or arguments exist yet.
     */
    public final Lazy imageAdapter;
    public final Lazy originalSize;
    public final Lazy originalResolution;

    public ResultImagesFragment() {
        // The store owner is resolved through a lazy with LazyThreadSafetyMode.NONE, which does no
        // locking: its first evaluation must happen on one thread, which for view model access is
        // the main thread.
        StoreSelector storeSelector = new StoreSelector(17, this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResultSupplier(storeSelector, 11));
        // The same lazyOwner feeds the store, the creation extras and the default factory, so all
        // three refer to one owner and the view model is scoped to it.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ResultViewModel.class),
                new CreationExtrasProvider(lazyOwner, 10),
                new CreationExtrasProvider(lazyOwner, 11),
                new DefaultFactoryProvider(this, lazyOwner, 5));
        // Every lazy here wraps only a supplier; building this fragment runs none of them.
        loadingDialog = LazyKt.lazy(LoadingDialogSupplier.INSTANCE);
        imageItems = new ArrayList<>();
        imageAdapter = LazyKt.lazy(new ResultDeferredAction(this, 4));
        originalSize = LazyKt.lazy(new ResultDeferredAction(this, 3));
        originalResolution = LazyKt.lazy(new ResultDeferredAction(this, 2));
    }

    /** Average width and height of the given images. */
    public static final Pair averageSize(ResultImagesFragment fragment, List list) {
        int size = list.size();
        long totalWidth = 0L;
        // Sums are kept in long so that many large images cannot overflow the int range before
        // dividing.
        long totalHeight = 0L;
        for (int index = 0; index < size; index++) {
            CompressImageModel model = (CompressImageModel) list.get(index);
            totalHeight += (long) model.getHeight();
            totalWidth += (long) model.getWidth();
        }
        // The pair is (width, height), in that order, even though the loop adds height first.
        return new Pair(totalWidth / list.size(), totalHeight / list.size());
    }

    /**
     * Static accessor used from outside the class; the first call creates the dialog through
     * LoadingDialogSupplier.
     */
    public static final LoadingDialogFragment getLoadingDialog(ResultImagesFragment fragment) {
        return (LoadingDialogFragment) fragment.loadingDialog.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        // The framework attach must run first so that super.getContext() is available to
        // initializeComponentContext().
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // Re-attaching to the same activity passes; a different activity after the wrapper already
        // exists throws IllegalStateException, because the wrapper would still point at the old
        // one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast to ResultEntryPoint fails with ClassCastException if the component is of
        // another type; the call also creates componentManager through generatedComponent() on
        // first use.
        if (!injected) {
            injected = true;
            ((ResultEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Overload used on newer platform versions; it does the same setup without the activity
        // consistency check.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ResultEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * The back-pressed handler is registered every time the view is created, tied to the owner
     * from getViewLifecycleOwner().
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(9, this));
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_result_images, group, false);
        // Every required child view is looked up; the first missing one is reported below.
        int missingId = R.id.clGroupContent;
        // missingId is set before each lookup, so when a lookup returns null the exception at the
        // end names exactly that view. Views such as this one are checked but not kept in the
        // binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGroupContent) != null) {
            missingId = R.id.clHeader;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clHeader) != null) {
                missingId = R.id.clResultHeader;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clResultHeader) != null) {
                    missingId = R.id.clResultOriginal;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clResultOriginal) != null) {
                        missingId = R.id.cvResultSummary;
                        if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cvResultSummary) != null) {
                            missingId = R.id.clResultOutput;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clResultOutput) != null) {
                                missingId = R.id.clMain;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clMain) != null) {
                                    missingId = R.id.clResultFooter;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clResultFooter) != null) {
                                        missingId = R.id.glTop;
                                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.glTop) != null) {
                                            missingId = R.id.ifvBack;
                                            ImageFilterView btnHome = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvBack);
                                            if (btnHome != null) {
                                                missingId = R.id.ifvResultDone;
                                                if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvResultDone) != null) {
                                                    missingId = R.id.layBannerAd;
                                                    View bannerView = ViewBindings.findChildViewById(view, R.id.layBannerAd);
                                                    if (bannerView != null) {
                                                        // The banner and native slots share the
                                                        // AdContainerBinding layout, so the same shimmer and
                                                        // frame fields are used later for either ad type.
                                                        AdContainerBinding bannerContainer = AdContainerBinding.bind(bannerView);
                                                        missingId = R.id.layNativeAd;
                                                        View nativeView = ViewBindings.findChildViewById(view, R.id.layNativeAd);
                                                        if (nativeView != null) {
                                                            AdContainerBinding nativeContainer = AdContainerBinding.bind(nativeView);
                                                            missingId = R.id.btnSaveResult;
                                                            MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                    R.id.btnSaveResult);
                                                            if (btnContinue != null) {
                                                                missingId = R.id.rvResultImages;
                                                                RecyclerView rvResultImages = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                        R.id.rvResultImages);
                                                                if (rvResultImages != null) {
                                                                    missingId = R.id.glHomeMiddle;
                                                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.glHomeMiddle) != null) {
                                                                        missingId = R.id.toolBar;
                                                                        if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar)
                                                                                != null) {
                                                                            missingId = R.id.tvOperation;
                                                                            TextView tvOperation = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvOperation);
                                                                            if (tvOperation != null) {
                                                                                missingId = R.id.tvOriginalSizeSubtitle;
                                                                                TextView tvSourceSize = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvOriginalSizeSubtitle);
                                                                                if (tvSourceSize != null) {
                                                                                    missingId = R.id.tvOriginalSize;
                                                                                    TextView tvSourceDimensions = (TextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tvOriginalSize);
                                                                                    if (tvSourceDimensions != null) {
                                                                                        missingId = R.id.tvOutputImagesNoSubtitleOutside;
                                                                                        TextView tvSourceCount = (TextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tvOutputImagesNoSubtitleOutside);
                                                                                        if (tvSourceCount != null) {
                                                                                            missingId = R.id.tvOutputLabel;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvOutputLabel) != null) {
                                                                                                missingId = R.id.tvOutputSize;
                                                                                                TextView tvOutputSize = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvOutputSize);
                                                                                                if (tvOutputSize != null) {
                                                                                                missingId = R.id.tvOutputResolution;
                                                                                                TextView tvOutputDimensions = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvOutputResolution);
                                                                                                if (tvOutputDimensions != null) {
                                                                                                missingId = R.id.tvOutputImagesNo;
                                                                                                TextView tvOutputCount = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvOutputImagesNo);
                                                                                                if (tvOutputCount != null) {
                                                                                                missingId = R.id.tvMessage;
                                                                                                TextView tvMessage = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvMessage);
                                                                                                if (tvMessage != null) {
                                                                                                missingId = R.id.btnResultOriginal;
                                                                                                if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.btnResultOriginal)
                                                                                                        != null) {
                                                                                                missingId = R.id.btnResultOutput;
                                                                                                if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.btnResultOutput)
                                                                                                        != null) {
                                                                                                missingId = R.id.tvTitle;
                                                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvTitle);
                                                                                                if (tvTitle != null) {
                                                                                                // The root of R.layout.fragment_result_images is
                                                                                                // cast to ConstraintLayout; another root type would
                                                                                                // throw ClassCastException here.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                // The binding is stored only after every lookup
                                                                                                // succeeded, so a non-null binding always has all of
                                                                                                // its views.
                                                                                                binding = new ResultBinding(root, btnHome, bannerContainer, nativeContainer, btnContinue,
                                                                                                        rvResultImages, tvOperation, tvSourceSize, tvSourceDimensions, tvSourceCount,
                                                                                                        tvOutputSize, tvOutputDimensions, tvOutputCount, tvMessage, tvTitle);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the Hilt context wrapper, so views inflated through it get
        // the component context and not the raw activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        // Ads are loaded here unless configured to load when the view is created.
        if (!AdManager.isEnabled("f_load_native_on_create")) {
            // Without a binding there is no ad container to fill, so the native or banner load is
            // skipped, but the interstitial below is still requested.
            ResultBinding currentBinding = binding;
            if (currentBinding != null) {
                // The branches differ only in which container, ids and loader they use; they must
                // stay in step with the copy in onViewCreated().
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    AdContainerBinding nativeContainer = currentBinding.nativeContainer;
                    ShimmerFrameLayout shimmerLayout = nativeContainer.shimmerContainer.shimmerLayout;
                    FrameLayout flLargeNativeContainer = nativeContainer.flLargeNativeContainer;
                    // The results of these getter calls are not used; only the three id strings
                    // and the shimmer and frame views reach the loader.
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_result_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    // The loader gets three ad unit ids ordered high, medium, low, together with
                    // the shimmer to show while loading and the frame that receives the ad.
                    NativeAdLoader.loadNative(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                } else {
                    AdContainerBinding bannerContainer = currentBinding.bannerContainer;
                    ShimmerFrameLayout shimmerLayout = bannerContainer.shimmerContainer.shimmerLayout;
                    FrameLayout flLargeNativeContainer = bannerContainer.flLargeNativeContainer;
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_result_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                }
            }
        }
        // The interstitial is attempted every time onResume() runs, whatever the native-on-create
        // flag says. Whether it shows depends on the go-result-success value passed along.
        AdManager.isEnabled("a_main_ad_access");
        boolean goResultSuccess = AdManager.adConfig.getGo_result_success();
        String highId = AdManager.getString("d_all_interstitial_id_high");
        String mediumId = AdManager.getString("d_all_interstitial_id_medium");
        String lowId = AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        InterstitialAdLoader.loadInterstitial(this, goResultSuccess, highId, mediumId, lowId);
        // super.onResume() runs after all ad requests have been issued.
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ResultBinding currentBinding = binding;
        RecyclerView recyclerView = null;
        if (currentBinding != null) {
            // Missing arguments and a missing "from" key both leave the title, message and
            // operation texts as set in the layout.
            Bundle args = getArguments();
            String from;
            if (args != null) {
                from = args.getString("from");
            } else {
                from = null;
            }
            if (from != null) {
                // The hash is compared first and equals() then confirms the exact string; a value
                // that matches none of the three names changes no text and logs no event.
                int hashCode = from.hashCode();
                TextView operationView = currentBinding.tvOperation;
                TextView messageView = currentBinding.tvMessage;
                TextView titleView = currentBinding.tvTitle;
                if (hashCode != -1850570540) {
                    if (hashCode != -1678723693) {
                        if (hashCode == -534622334 && from.equals("Compress")) {
                            // Each recognised source logs one "ResultImageScreen" event with the
                            // source name before filling the three text views.
                            NavigationHelper.logEvent("ResultImageScreen", "from", "Compress");
                            titleView.setText(getString(R.string.result_compressed));
                            // The message is the shared format string result_message filled with the
                            // operation name that is also used for the title.
                            messageView.setText(getString(R.string.result_message, getString(R.string.result_compressed)));
                            operationView.setText(getString(R.string.result_compressed));
                        }
                    } else if (from.equals("Convert")) {
                        NavigationHelper.logEvent("ResultImageScreen", "from", "Convert");
                        titleView.setText(getString(R.string.result_converted));
                        messageView.setText(getString(R.string.result_message, getString(R.string.result_converted)));
                        operationView.setText(getString(R.string.result_converted));
                    }
                } else if (from.equals("Resize")) {
                    NavigationHelper.logEvent("ResultImageScreen", "from", "Resize");
                    titleView.setText(getString(R.string.result_resized));
                    messageView.setText(getString(R.string.result_message, getString(R.string.result_resized)));
                    operationView.setText(getString(R.string.result_resized));
                }
            }
        }
        // Five streams are observed, each tied to the view lifecycle owner, so the observers stop
        // together with that owner. The ResultObserver index picks what each one does.
        MutableLiveData images = getViewModel().repository.results;
        LifecycleOwner owner = getViewLifecycleOwner();
        ResultObserver imagesObserver = new ResultObserver(this, 0);
        // Each observer is wrapped in FunctionDelegateWrapper with the same index 3, which adapts
        // it to the LiveData observer interface.
        images.observe(owner, new FunctionDelegateWrapper(3, imagesObserver));
        MutableLiveData resultSize = getViewModel().repository.resultSize;
        LifecycleOwner owner1 = getViewLifecycleOwner();
        ResultObserver resultSizeObserver = new ResultObserver(this, 1);
        resultSize.observe(owner1, new FunctionDelegateWrapper(3, resultSizeObserver));
        ResultViewModel viewModel = getViewModel();
        LifecycleOwner owner2 = getViewLifecycleOwner();
        ResultObserver stateObserver = new ResultObserver(this, 2);
        FunctionDelegateWrapper stateWrapper = new FunctionDelegateWrapper(3, stateObserver);
        viewModel.state.observe(owner2, stateWrapper);
        ResultViewModel viewModel1 = getViewModel();
        LifecycleOwner owner3 = getViewLifecycleOwner();
        ResultObserver progressObserver = new ResultObserver(this, 3);
        FunctionDelegateWrapper progressWrapper = new FunctionDelegateWrapper(3, progressObserver);
        viewModel1.progress.observe(owner3, progressWrapper);
        ResultViewModel viewModel2 = getViewModel();
        LifecycleOwner owner4 = getViewLifecycleOwner();
        ResultObserver messageObserver = new ResultObserver(this, 4);
        FunctionDelegateWrapper messageWrapper = new FunctionDelegateWrapper(3, messageObserver);
        viewModel2.message.observe(owner4, messageWrapper);
        ResultBinding binding1 = binding;
        RecyclerView rvResultImages;
        if (binding1 != null) {
            rvResultImages = binding1.rvResultImages;
        } else {
            rvResultImages = null;
        }
        if (rvResultImages != null) {
            // The 0 is LinearLayoutManager.HORIZONTAL and false keeps items in normal order, so
            // the result images scroll sideways from the start.
            rvResultImages.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        }
        ResultBinding binding2 = binding;
        if (binding2 != null) {
            recyclerView = binding2.rvResultImages;
        }
        if (recyclerView != null) {
            // The first getValue() here builds the adapter through its ResultDeferredAction; the
            // adapter then stays the same for the life of the fragment.
            recyclerView.setAdapter((ResultImagesAdapter) imageAdapter.getValue());
        }
        ResultBinding binding3 = binding;
        if (binding3 != null) {
            // Both listeners are created with this fragment and an index that picks their action:
            // 0 for the home button and 1 for the continue button.
            ResultClickListener homeClickListener = new ResultClickListener(this, 0);
            binding3.btnHome.setOnClickListener(homeClickListener);
            ResultClickListener continueClickListener = new ResultClickListener(this, 1);
            binding3.btnContinue.setOnClickListener(continueClickListener);
        }
        // The same flag is checked in onResume(), but there with the opposite sense, so each value
        // of "f_load_native_on_create" lets exactly one of onResume() and onViewCreated() load the
        // native or banner ad, never both.
        if (AdManager.isEnabled("f_load_native_on_create")) {
            // The binding is read again here, but it is the same object checked at the start of
            // this method.
            ResultBinding binding4 = binding;
            if (binding4 != null) {
                if (AdManager.isEnabled("b_is_native_or_banner")) {
                    AdContainerBinding nativeContainer = binding4.nativeContainer;
                    ShimmerFrameLayout shimmerLayout = nativeContainer.shimmerContainer.shimmerLayout;
                    FrameLayout flLargeNativeContainer = nativeContainer.flLargeNativeContainer;
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_result_screen();
                    String highId = AdManager.getString("d_native_id_high");
                    String mediumId = AdManager.getString("d_native_id_medium");
                    String lowId = AdManager.getString("d_native_id_low");
                    AdManager.adFloors.getNative_h();
                    AdManager.adFloors.getNative_m();
                    AdManager.adFloors.getNative_l();
                    NativeAdLoader.loadNative(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                } else {
                    AdContainerBinding bannerContainer = binding4.bannerContainer;
                    ShimmerFrameLayout shimmerLayout = bannerContainer.shimmerContainer.shimmerLayout;
                    FrameLayout flLargeNativeContainer = bannerContainer.flLargeNativeContainer;
                    AdManager.isEnabled("a_main_ad_access");
                    AdManager.nativeScreens.getNative_b_ad_result_screen();
                    String highId = AdManager.getString("d_banner_id_high");
                    String mediumId = AdManager.getString("d_banner_id_medium");
                    String lowId = AdManager.getString("d_banner_id_low");
                    AdManager.adFloors.getBanner_h();
                    AdManager.adFloors.getBanner_m();
                    AdManager.adFloors.getBanner_l();
                    BannerAdLoader.loadBanner(this, shimmerLayout, flLargeNativeContainer, highId, mediumId, lowId);
                }
            }
        }
    }

    public final ResultViewModel getViewModel() {
        // The first call runs the lazy set up in the constructor; calls made before the fragment
        // is attached cannot reach its view model store.
        return (ResultViewModel) viewModel$delegate.getValue();
    }

    /**
     * Builds the component context only once; later calls keep the first one even if
     * super.getContext() has changed since.
     */
    public final void initializeComponentContext() {
        // Both onAttach overloads and getContext() call this method, so the wrapper is made by
        // whichever of them runs first.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read at the same moment as the context is built, so getContext() below sees a value
            // that matches the context it returns.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs a navigation action around an interstitial. When "f_navigate_after_dismiss" is off the
     * action runs at once and any exception it throws is printed, not passed on. When the flag is
     * on the action is posted through NavigationHelper.post. The showAd argument is not read.
     */
    public final void showInterstitialThenNavigate(boolean showAd, Function0 action) {
        // Without navigate-after-dismiss the action runs right away.
        if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
            try {
                action.invoke();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdManager.isEnabled("a_main_ad_access");
        // The count setting is parsed only to check it; a value that is not a decimal integer
        // throws NumberFormatException here, after the immediate action may already have run.
        Integer.parseInt(AdManager.getString("g_interstitial_count"));
        AdManager.getString("d_all_interstitial_id_high");
        AdManager.getString("d_all_interstitial_id_medium");
        AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        AdManager.isEnabled("f_load_interstitial_after_dismiss");
        // The flag is read a second time here, so it decides on its own whether the action is also
        // posted.
        if (AdManager.isEnabled("f_navigate_after_dismiss")) {
            NavigationHelper.post(new LazyResultSupplier(action, 10));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids taking the monitor once the manager
        // exists, and the check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager builds and caches the component itself; this method only ensures the manager
        // exists once.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory with Hilt's fragment factory, so view models that
        // need injection can be built, and other view models still fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null while super.getContext() is null, unless the fix is disabled, in which case the
     * component context built earlier is returned.
     */
    @Override
    public final Context getContext() {
        // The null check uses the real host context and not the wrapper, so a fragment that was
        // never attached still returns null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Also covers a call made before onAttach, when the host context is already present, by
        // building the wrapper on demand.
        initializeComponentContext();
        return componentContext;
    }
}
