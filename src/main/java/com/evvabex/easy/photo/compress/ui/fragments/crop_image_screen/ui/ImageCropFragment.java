/*
 * Drives an image-crop screen: it reads an image URI from the fragment arguments, loads it off the
 * main thread, and wires aspect-ratio selection and back and done buttons. The constructor
 * prepares two lazily created view models and a placeholder request. onCreate builds the real
 * request, stores it in CropViewModel, starts the load whose result reaches that view model on the
 * main thread, and gives any crop state already held the request's theme. The view callbacks then
 * load an interstitial ad, apply the request's theme and excluded ratios, and attach listeners and
 * LiveData observers bound to the view's lifecycle.
 */
package com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui;

import com.evvabex.easy.photo.compress.R;
import crop.CroppyTheme;
import crop.CropRequest;
import crop.ImageSource;
import crop.StateViewModel;

import app.callbacks.CreationExtrasProvider;
import app.callbacks.CropClickListener;
import app.callbacks.CropFragmentCallback;
import app.callbacks.CropScreenLambda;
import app.callbacks.CropViewModel;
import app.callbacks.DefaultFactoryProvider;
import app.callbacks.ScreenBackCallback;
import app.callbacks.ImageCropCallback;
import app.callbacks.InjectableFragment;
import app.callbacks.LazyResultSupplier;
import app.callbacks.StoreSelector;
import cropscreen.ViewModelConsumer;

import delegates.ViewBindingDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import cropstate.CropFragmentViewState;
import crop.AspectRatio;
import aspect.AspectRatioItemViewState;
import databinding.FragmentImageCropBinding;

import app.gallery.FunctionDelegateWrapper;

import navigation.NavigationHelper;
import ads.AdManager;
import interstitial.InterstitialAdLoader;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.rendavan.croppy.AspectRatioRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ImageCropFragment extends InjectableFragment {
    /**
     * Holds one entry, the metadata for the binding property, which getBinding hands to the
     * binding delegate on every call.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Starts as the constructor's placeholder; onCreate replaces it with the request built from
     * the arguments and also stores that request in CropViewModel.
     */
    public CropRequest cropRequest;

    /**
     * Not assigned anywhere in this class; it is read only in onViewCreated.
     */
    public FirebaseRemoteConfig remoteConfig;
    public final ViewBindingDelegate viewBindingDelegate = new ViewBindingDelegate(0);
    /**
     * Neither view model exists until its lazy is first read, so constructing this fragment
     * touches no view-model store.
     */
    public final Lazy cropViewModel;
    public final Lazy stateViewModel;

    static {
        // Property metadata for "binding"; getBinding passes entry 0 to the binding delegate as its key.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CallableReference.NO_RECEIVER, ImageCropFragment.class, "binding", "getBinding()Lcom/evvabex/easy/photo/compress/databinding/FragmentImageCropBinding;", 0);
        Reflection.property1(bindingProperty);

        delegatedProperties = new KProperty[]{bindingProperty};
    }

    public ImageCropFragment() {
        // Both lazies use LazyThreadSafetyMode.NONE, which does no locking, so the chosen owner
        // must be read from a single thread, as fragment callbacks are.
        StoreSelector ownerSupplier = new StoreSelector(0, this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResultSupplier(ownerSupplier, 1));
        // The three providers are, in order, the store, creation-extras and factory producers, and
        // all of them draw on the same lazily chosen owner.
        this.cropViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CropViewModel.class),
                new CreationExtrasProvider(lazyOwner, 0),
                new CreationExtrasProvider(lazyOwner, 1),
                new DefaultFactoryProvider(this, lazyOwner, 1));
        StoreSelector stateOwnerSupplier = new StoreSelector(1, this);
        Lazy lazyStateOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResultSupplier(stateOwnerSupplier, 2));
        // StateViewModel gets its own owner and lazy, so the two view models can come from
        // different stores.
        this.stateViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StateViewModel.class),
                new CreationExtrasProvider(lazyStateOwner, 2),
                new CreationExtrasProvider(lazyStateOwner, 3),
                new DefaultFactoryProvider(this, lazyStateOwner, 0));

        // Placeholder request until onCreate builds the real one from the arguments.
        Uri uri = Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(uri, "EMPTY");
        ArrayList list = new ArrayList();
        CroppyTheme theme = new CroppyTheme(R.color.crop_accent);
        this.cropRequest = new CropRequest(uri, -1, list, theme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every throwable from onCreate passes through rethrow$, which throws it again unchanged;
        // the wrapper only lets checked exceptions leave without being declared.
        try {
            super.onCreate(savedInstanceState);
            BaseBundle fragmentArguments = getArguments();
            String stringUri = "";
            // Trace: no arguments leaves stringUri as set above; arguments without an imageInfo
            // entry make getString return null, which is replaced, so Uri.parse never receives
            // null.
            if (fragmentArguments != null && (stringUri = fragmentArguments.getString("imageInfo")) == null) {
                stringUri = "";
            }
            Uri parsedUri = Uri.parse(stringUri);
            Intrinsics.checkNotNullExpressionValue(parsedUri, "parse(...)");
            List emptyList = CollectionsKt.emptyList();
            CropRequest currentRequest = getViewModel().cropRequest;
            // A view model that already holds a request passes on that request's theme; otherwise,
            // or if that theme is null, the default accent theme is used.
            CroppyTheme theme = (currentRequest == null || (theme = currentRequest.getCroppyTheme()) == null)
                    ? new CroppyTheme(R.color.crop_accent) : theme;
            // The excluded-ratio list is empty here, so onViewCreated's filter keeps every aspect ratio.
            this.cropRequest = new CropRequest(parsedUri, 123, emptyList, theme);
            CropViewModel viewModel = getViewModel();
            Context context = requireContext();
            CropRequest request = this.cropRequest;

            Intrinsics.checkNotNullParameter(request, "cropRequest");
            // Stored before the load starts so that onViewCreated and the observers read this request.
            viewModel.cropRequest = request;

            Uri imageUri = request.uri;
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

            Intrinsics.checkNotNullParameter(imageUri, "uri");
            ImageSource imageSource = new ImageSource(applicationContext, 1, imageUri);

            // Load the image on the io scheduler and deliver the result on the main thread
            SingleCreate imageSourceTask = new SingleCreate(imageSource);
            Scheduler ioScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            ViewModelConsumer resultConsumer = new ViewModelConsumer(0, viewModel);
            // Functions.ON_ERROR_MISSING has no handling of its own, so a failed load goes to
            // RxJava's global error handler and the view model's consumer is not called.
            ConsumerSingleObserver resultObserver = new ConsumerSingleObserver(resultConsumer, Functions.ON_ERROR_MISSING);
            try {
                // Non-fatal throwables from subscribing are wrapped in a NullPointerException that
                // carries them as its cause; NullPointerExceptions and fatal errors pass through
                // unchanged, and the outer block applies the same rule to whatever the inner one
                // throws.
                try {
                    // Disposing the observer also drops work that has not run yet.
                    imageSourceTask.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(resultObserver);
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    Throwable wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(error);
                    throw wrapped;
                }
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                Throwable wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(error);
                throw wrapped;
            }
            // Handing the observer to the view model's disposables gives the view model the handle
            // needed to cancel a load still in progress.
            viewModel.disposables.add(resultObserver);

            MutableLiveData cropStateLiveData = viewModel.cropState;
            Object currentData = cropStateLiveData.getValue();

            CropFragmentViewState existingState;
            // getValue() gives null when never set; that case is treated as no state.
            if (currentData == null) {
                existingState = null;
            } else {
                existingState = (CropFragmentViewState) currentData;
            }
            // Only an existing state is rebuilt: its aspect ratio and size are kept and its theme
            // becomes the request's, so (oldTheme, ratio, size) turns into (request theme, ratio,
            // size). A null state is written back as null.
            if (existingState != null) {
                CroppyTheme requestTheme = request.croppyTheme;
                Intrinsics.checkNotNullParameter(requestTheme, "croppyTheme");
                existingState = new CropFragmentViewState(requestTheme, existingState.aspectRatio, existingState.size);
            }
            // setValue must be called on the main thread, which onCreate runs on; observers added
            // in onActivityCreated later receive this value once the view's lifecycle is started.
            cropStateLiveData.setValue(existingState);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Registered with the view's lifecycle owner, so the callback is removed when the view is
        // destroyed and a new one is added each time the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(0, this));
        View rootView = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen resets the selection to the first
        // ratio in the list.
        getBinding().aspectRatioList.selectItem(0);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NavigationHelper.logEvent("ImageCropScreen", "on_create", "ImageCropScreen");

        String interstitialAdHigh;
        String interstitialAdMedium;
        String interstitialAdLow;
        boolean showMediatorAd;
        // remoteConfig must be injected before onViewCreated runs, otherwise this throws.
        if (this.remoteConfig != null) {
            this.remoteConfig.getBoolean("a_main_ad_access");
            showMediatorAd = AdManager.adConfig.getGo_result_success();
            interstitialAdHigh = this.remoteConfig.getString("d_all_interstitial_id_high");
            interstitialAdMedium = this.remoteConfig.getString("d_all_interstitial_id_medium");
            interstitialAdLow = this.remoteConfig.getString("d_all_interstitial_id_low");
            AdManager.adFloors.getAll_interstitial_h();
            AdManager.adFloors.getAll_interstitial_m();
            AdManager.adFloors.getAll_interstitial_l();
            // The mediator flag and the three interstitial ids read just above are handed to the
            // loader together with this fragment.
            InterstitialAdLoader.loadInterstitial(this, showMediatorAd, interstitialAdHigh, interstitialAdMedium, interstitialAdLow);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }

        // onCreate always stores a request here, so this block is skipped only if it has not run.
        final CropRequest request = getViewModel().cropRequest;
        if (request != null) {
            getBinding().cropView.setTheme(request.getCroppyTheme());

            AspectRatioRecyclerView aspectRatioList = getBinding().aspectRatioList;
            int accentColor = request.getCroppyTheme().accentColor;
            aspectRatioList.setActiveColor(accentColor);

            AspectRatioRecyclerView aspectRatioRecyclerView = getBinding().aspectRatioList;
            Collection collection = request.getExcludedAspectRatios();
            // toArray yields an array holding exactly the collection's elements; copyOf then makes
            // a same-length copy used for matching.
            AspectRatio[] excludedList = (AspectRatio[]) collection.toArray(new AspectRatio[0]);
            AspectRatio[] excludedArray = Arrays.copyOf(excludedList, excludedList.length);
            Intrinsics.checkNotNullParameter(excludedArray, "excludedAspect");

            ArrayList filteredList = new ArrayList();
            List aspectRatioItemViewStateList = aspectRatioRecyclerView.aspectRatioItemViewStateList;
            if (aspectRatioItemViewStateList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
                throw null;
            }

            // An item is dropped when its ratio is the same object as any excluded entry, compared
            // with ==; the inner loop checks every entry without stopping early. Example: items A,
            // X, B with X excluded leave A, B.
            for (Object o : aspectRatioItemViewStateList) {
                AspectRatioItemViewState item = (AspectRatioItemViewState) o;
                boolean  exclude = false;
                int len = excludedArray.length;
                for (int idx = 0; idx < len; ++idx) {
                    if (excludedArray[idx] == item.ratio.aspectRatio) {
                        exclude = true;
                    }
                }
                if (!exclude) {
                    filteredList.add(item);
                }
            }

            aspectRatioRecyclerView.aspectRatioItemViewStateList = filteredList;
            // selectedIndex is cleared to -1 before selectItem(0), so the selection starts fresh
            // on the new list instead of keeping an index from the old one.
            aspectRatioRecyclerView.selectedIndex = -1;
            aspectRatioRecyclerView.selectItem(0);

            List filteredItems = aspectRatioRecyclerView.aspectRatioItemViewStateList;
            if (filteredItems == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
                throw null;
            }
            // The adapter receives the filtered list, so the rows shown match the list that
            // selection indexes into.
            aspectRatioRecyclerView.adapter.setItems(filteredItems);
        }

        // Reading the lazy here creates StateViewModel if nothing has used it before.
        StateViewModel sharedStateViewModel = (StateViewModel) stateViewModel.getValue();
        LifecycleOwner fragmentOwner = getViewLifecycleOwner();
        ImageCropCallback callback = new ImageCropCallback(this, 0);
        // Bound to the view's lifecycle, so the callback stops when that owner is destroyed.
        sharedStateViewModel.savedUri.observe(fragmentOwner, callback);

        FragmentImageCropBinding binding = getBinding();
        CropFragmentCallback ratioSelectedListener = new CropFragmentCallback(this, 0);
        binding.aspectRatioList.setItemSelectedListener(ratioSelectedListener);

        CropClickListener backClickListener = new CropClickListener(this, 0);
        binding.backButton.setOnClickListener(backClickListener);

        CropClickListener doneClickListener = new CropClickListener(this, 1);
        binding.doneButton.setOnClickListener(doneClickListener);

        CropScreenLambda cropScreenLambda = new CropScreenLambda(this, 3);
        binding.cropView.setOnInitialized(cropScreenLambda);

        binding.cropView.setObserveCropRectOnOriginalBitmapChanged(new CropFragmentCallback(this, 1));

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CropViewModel cropViewModel2 = getViewModel();
        LifecycleOwner fragmentOwner = getViewLifecycleOwner();
        FunctionDelegateWrapper cropStateObserver = new FunctionDelegateWrapper(7, this);
        // Both crop observers are bound to the view's lifecycle, so they are removed together with it.
        cropViewModel2.cropState.observe(fragmentOwner, cropStateObserver);

        CropViewModel cropViewModel3 = getViewModel();
        LifecycleOwner fragmentOwner2 = getViewLifecycleOwner();
        ImageCropCallback bitmapCallback = new ImageCropCallback(this, 1);
        cropViewModel3.bitmapState.observe(fragmentOwner2, bitmapCallback);
    }

    public final FragmentImageCropBinding getBinding() {
        // Every call goes through the delegate, passing this fragment and the binding property
        // metadata as its key.
        return (FragmentImageCropBinding) this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final CropViewModel getViewModel() {
        // Each call reads the lazy; the first call creates CropViewModel, and later calls return
        // that same instance.
        return (CropViewModel) cropViewModel.getValue();
    }

    /**
     * With f_navigate_after_dismiss off, action runs at once and any Exception it throws is
     * printed and swallowed; with the flag on, action is wrapped in a LazyResultSupplier and
     * posted through NavigationHelper instead of being run here.
     */
    public final void showInterstitialThen(boolean showMediatorAd, Function0 action) {
        if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
            try {
                action.invoke();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        AdManager.isEnabled("a_main_ad_access");
        // parseInt throws NumberFormatException if g_interstitial_count is not a decimal integer;
        // by then an immediate action has already run, but a deferred one is never posted.
        Integer.parseInt(AdManager.getString("g_interstitial_count"));
        AdManager.getString("d_all_interstitial_id_high");
        AdManager.getString("d_all_interstitial_id_medium");
        AdManager.getString("d_all_interstitial_id_low");

        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();

        AdManager.isEnabled("f_load_interstitial_after_dismiss");
        if (AdManager.isEnabled("f_navigate_after_dismiss")) {
            LazyResultSupplier deferredAction = new LazyResultSupplier(action, 0);
            NavigationHelper.post(deferredAction);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged, checked
     * or not; the RuntimeException return type only lets callers write throw rethrow$(...), and
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
