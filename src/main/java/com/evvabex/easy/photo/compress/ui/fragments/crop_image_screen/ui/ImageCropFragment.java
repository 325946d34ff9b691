package com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui;

import crop.CroppyTheme;
import crop.CropRequest;
import crop.ImageSource;
import crop.StateViewModel;

import app.callbacks.CreationExtrasProvider;
import app.callbacks.CropClickListener;
import app.callbacks.CropFragmentCallback;
import app.callbacks.CropScreenLambda;
import app.callbacks.CropViewModel;
import cropscreen.DeferredCall;
import app.callbacks.DefaultFactoryProvider;
import app.callbacks.FragmentAction;
import app.callbacks.ImageCropCallback;
import app.callbacks.InjectableFragment;
import app.callbacks.LazyResultSupplier;
import cropscreen.ViewModelConsumer;

import delegates.ViewBindingDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import config.RemoteConfig;

import cropstate.CropUiState;
import aspectratio.AspectRatio;
import aspectitems.AspectRatioItemViewState;
import databinding.FragmentImageCropBinding;

import app.gallery.FunctionDelegateWrapper;

import navigation.NavigationHelper;
import ads.AdManager;
import util.Helpers;
import holders.SharedHolder;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.A_2;

import com.rendavan.croppy.AspectRatioRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import m0.V_2;

import z5.o;

/**
 * Crop screen. The request and crop state live in CropViewModel, shared state in StateViewModel,
 * and both view models are created lazily through their owner suppliers.
 */
public final class ImageCropFragment extends InjectableFragment {
    public static final KProperty[] delegatedProperties;
    public CropRequest cropRequest;

    public RemoteConfig remoteConfig;
    public final ViewBindingDelegate viewBindingDelegate = new ViewBindingDelegate(0);
    public final M.c_2 cropViewModel;
    public final M.c_2 stateViewModel;

    static {
        // Property metadata for "binding"; a0 passes entry 0 to the binding delegate as its key.
        K5.m_2 binding = new K5.m_2(K5.b_2.k, ImageCropFragment.class, "binding", "getBinding()Lcom/evvabex/easy/photo/compress/databinding/FragmentImageCropBinding;", 0);
        Reflection.a.getClass();

        delegatedProperties = new KProperty[]{binding};
    }

    public ImageCropFragment() {
        LazyResultSupplier ownerSupplier = new LazyResultSupplier(0, this);
        y5.c_2 lazyOwner = S2.a_2.w(new DeferredCall(ownerSupplier, 1));
        this.cropViewModel = e6.k_2.c(this, Reflection.a(CropViewModel.class),
                new CreationExtrasProvider(lazyOwner, 0),
                new CreationExtrasProvider(lazyOwner, 1),
                new DefaultFactoryProvider(this, lazyOwner, 1));
        LazyResultSupplier ownerSupplier1 = new LazyResultSupplier(1, this);
        y5.c_2 lazyOwner1 = S2.a_2.w(new DeferredCall(ownerSupplier1, 2));
        this.stateViewModel = e6.k_2.c(this, Reflection.a(StateViewModel.class),
                new CreationExtrasProvider(lazyOwner1, 2),
                new CreationExtrasProvider(lazyOwner1, 3),
                new DefaultFactoryProvider(this, lazyOwner1, 0));

        // Placeholder request until D builds the real one from the arguments.
        Uri uri = Uri.EMPTY;
        Intrinsics.d("EMPTY", uri);
        ArrayList list = new ArrayList();
        CroppyTheme theme = new CroppyTheme(2131034148);
        this.cropRequest = new CropRequest(uri, -1, list, theme);
    }

    @Override
    public final void D(Bundle arguments) {
        try {
            super.D(arguments);
            BaseBundle bundle2 = this.p;
            String stringUri = "";
            // A missing bundle or missing "imageInfo" falls back to "", so Uri.parse never
            // receives null.
            if (bundle2 != null && (stringUri = bundle2.getString("imageInfo")) == null) {
                stringUri = "";
            }
            Uri parsedUri = Uri.parse(stringUri);
            Intrinsics.d("parse(...)", parsedUri);
            o emptyList = o.k;
            CropRequest current_cropView = b0().cropView;
            // Reuses the theme of a request already held by the view model, so it outlives the
            // fragment; otherwise the default theme is used.
            CroppyTheme temp_theme_2 = (current_cropView == null || (temp_theme_2 = current_cropView.getCroppyTheme()) == null)
                    ? new CroppyTheme(2131034148) : temp_theme_2;
            // The excluded-ratio list is empty here, so P's filter keeps every aspect ratio.
            this.cropRequest = new CropRequest(parsedUri, 123, emptyList, temp_theme_2);
            CropViewModel cropViewModel2 = b0();
            Context context = U();
            CropRequest cropRequest2 = this.cropRequest;

            Intrinsics.e("cropRequest", cropRequest2);
            // Stored before the load starts so that P and the observers read this request.
            cropViewModel2.cropView = cropRequest2;

            Uri uri2 = cropRequest2.uri;
            Context applicationContext = context.getApplicationContext();
            Intrinsics.d("getApplicationContext(...)", applicationContext);

            Intrinsics.e("uri", uri2);
            // The application context keeps the loader from holding on to the fragment's context.
            ImageSource imgSource2 = new ImageSource(applicationContext, 1, uri2);

            // Load the image on the io scheduler and deliver the result on the main thread
            SharedHolder imageSourceTask = new SharedHolder(29, imgSource2);
            // The image is decoded on ioScheduler and the result is delivered on mainScheduler, so
            // resultConsumer runs on the main thread.
            j5.d_2 ioScheduler = w5.f_2.a;
            p5.a_2.a("scheduler is null", ioScheduler);
            k5.e_2 mainScheduler = k5.b_2.a;
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            ViewModelConsumer resultConsumer = new ViewModelConsumer(0, cropViewModel2);
            q5.a_2 resultObserver = new q5.a_2(resultConsumer);
            try {
                s5.b_2 observeOnObserver = new s5.b_2(resultObserver, mainScheduler);
                try {
                    r5.b_2 subscribeOnObserver = new r5.b_2(observeOnObserver, imageSourceTask);
                    observeOnObserver.a(subscribeOnObserver);
                    // The scheduled work is tied to the subscribe task, so disposing the chain
                    // also drops work that has not run yet.
                    l5.b_2 scheduled = ioScheduler.b(subscribeOnObserver);
                    o5.c_2 task = (o5.c_2) subscribeOnObserver.m;
                    o5.a_2.b(task, scheduled);
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable error) {
                    Helpers.throwIfFatal(error);
                    Throwable wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(error);
                    throw wrapped;
                }
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable error) {
                Helpers.throwIfFatal(error);
                Throwable wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(error);
                throw wrapped;
            }
            // The load is owned by the view model's disposables, so it is cleared with the view
            // model rather than with this fragment's view.
            cropViewModel2.disposables.a(resultObserver);

            A_2 cropStateLive2 = cropViewModel2.cropState;
            Object currentData = cropStateLive2.e;

            CropUiState existingState2;
            // A_2.k marks "never set"; that case is treated as no state.
            if (currentData == A_2.k) {
                existingState2 = null;
            } else {
                existingState2 = (CropUiState) currentData;
            }
            // Keeps the aspect ratio and crop options and swaps in only the new request's theme.
            // With no prior state, null is set again.
            if (existingState2 != null) {
                CroppyTheme theme2 = cropRequest2.croppyTheme;
                Intrinsics.e("croppyTheme", theme2);
                existingState2 = new CropUiState(theme2, existingState2.aspectRatio, existingState2.cropOptions);
            }
            cropStateLive2.f(existingState2);
        } catch (Throwable arg_vr) {
            // Rethrows any throwable unwrapped and unchanged; the returned value is never used.
            throw rethrow$(arg_vr);
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e("inflater", inflater);
        T().o().a(s(), new FragmentAction(0, this));
        View rootView = a0().root;
        Intrinsics.d("getRoot(...)", rootView);
        return rootView;
    }

    @Override
    public final void L() {
        N = true;
        a0().aspectRatioList.h0(0);
    }

    @Override
    public final void P(View view) {
        Intrinsics.e("view", view);
        NavigationHelper.logEvent("ImageCropScreen", "on_create", "ImageCropScreen");

        String interstitialAdHigh;
        String interstitialAdMedium;
        String interstitialAdLow;
        boolean showMediatorAd;
        // remoteConfig must be injected before P runs, otherwise Intrinsics.i throws.
        if (this.remoteConfig != null) {
            this.remoteConfig.getBoolean("a_main_ad_access");
            showMediatorAd = AdManager.adConfig.getGo_result_success();
            interstitialAdHigh = this.remoteConfig.getString("d_all_interstitial_id_high");
            interstitialAdMedium = this.remoteConfig.getString("d_all_interstitial_id_medium");
            interstitialAdLow = this.remoteConfig.getString("d_all_interstitial_id_low");
            AdManager.adUnitIds.getAll_interstitial_h();
            AdManager.adUnitIds.getAll_interstitial_m();
            AdManager.adUnitIds.getAll_interstitial_l();
            Helpers.loadInterstitialAd(this, showMediatorAd, interstitialAdHigh, interstitialAdMedium, interstitialAdLow);
        } else {
            Intrinsics.i("remoteConfig");
            throw null;
        }

        // D always stores a request here, so this block is skipped only if D has not run.
        final CropRequest cropViewModel2 = b0().cropView;
        if (cropViewModel2 != null) {
            a0().cropView.setTheme(cropViewModel2.getCroppyTheme());

            AspectRatioRecyclerView aspectRatioList2 = a0().aspectRatioList;
            int activeColorTemp = cropViewModel2.getCroppyTheme().accentColor;
            aspectRatioList2.setActiveColor(activeColorTemp);

            AspectRatioRecyclerView excludedAspect = a0().aspectRatioList;
            Collection collection = cropViewModel2.getExcludedAspectRatios();
            AspectRatio[] excludedList = (AspectRatio[]) collection.toArray(new AspectRatio[0]);
            AspectRatio[] excludedArray = Arrays.copyOf(excludedList, excludedList.length);
            Intrinsics.e("excludedAspect", excludedArray);

            ArrayList filteredList = new ArrayList();
            List aspectRatioItemViewStateList = excludedAspect.aspectRatioItemViewStateList;
            if (aspectRatioItemViewStateList == null) {
                Intrinsics.i("aspectRatioItemViewStateList");
                throw null;
            }

            // Drops every item whose ratio is identical (==) to an excluded one, keeping the
            // original order. For example, items [A, B, C] with B excluded become [A, C].
            for (Object o : aspectRatioItemViewStateList) {
                AspectRatioItemViewState item = (AspectRatioItemViewState) o;
                boolean  exclude = false;
                int len = excludedArray.length;
                for (int idx = 0; idx < len; ++idx) {
                    if (excludedArray[idx] == item.aspectRatioItem.aspectRatio) {
                        exclude = true;
                    }
                }
                if (!exclude) {
                    filteredList.add(item);
                }
            }

            excludedAspect.aspectRatioItemViewStateList = filteredList;
            // The old selected position may not exist in the shorter list, so the selection is
            // cleared.
            excludedAspect.selectedPosition = -1;
            excludedAspect.h0(0);

            List adapterList2 = excludedAspect.aspectRatioItemViewStateList;
            if (adapterList2 == null) {
                Intrinsics.i("aspectRatioItemViewStateList");
                throw null;
            }
            // The adapter receives the filtered list only after the field has been replaced.
            excludedAspect.adapter.submitItems(adapterList2);
        }

        StateViewModel state2 = (StateViewModel) stateViewModel.getValue();
        V_2 fragmentOwner = s();
        ImageCropCallback callback = new ImageCropCallback(this, 0);
        // Bound to s(), so the callback stops when that owner is destroyed.
        state2.sharedState.d(fragmentOwner, callback);

        FragmentImageCropBinding b2 = a0();
        CropFragmentCallback cropCallback2 = new CropFragmentCallback(this, 0);
        b2.aspectRatioList.setItemSelectedListener(cropCallback2);

        FragmentImageCropBinding b3 = a0();
        CropClickListener imageCropClick2 = new CropClickListener(this, 0);
        b3.backButton.setOnClickListener(imageCropClick2);

        FragmentImageCropBinding b4 = a0();
        CropClickListener imageCropDoneClick2 = new CropClickListener(this, 1);
        b4.doneButton.setOnClickListener(imageCropDoneClick2);

        FragmentImageCropBinding b5 = a0();
        CropScreenLambda cropScreenLambda = new CropScreenLambda(this, 3);
        b5.cropView.setOnInitialized(cropScreenLambda);

        b5.cropView.setObserveCropRectOnOriginalBitmapChanged(new CropFragmentCallback(this, 1));

    }

    @Override
    public final void z() {
        N = true;
        CropViewModel cropViewModel2 = b0();
        V_2 fragmentOwner = s();
        FunctionDelegateWrapper cropStateObserver = new FunctionDelegateWrapper(7, this);
        // Both crop observers are bound to s(), so they are removed together with it.
        cropViewModel2.cropState.d(fragmentOwner, cropStateObserver);

        CropViewModel cropViewModel3 = b0();
        V_2 fragmentOwner2 = s();
        ImageCropCallback sizeLabelCallback = new ImageCropCallback(this, 1);
        cropViewModel3.sizeState.d(fragmentOwner2, sizeLabelCallback);
    }

    public final FragmentImageCropBinding a0() {
        KProperty[] property = delegatedProperties;
        ImageCropFragment fragment2 = this;
        KProperty property2 = property[0];
        return (FragmentImageCropBinding) this.viewBindingDelegate.getValue(fragment2, property2);
    }

    public final CropViewModel b0() {
        return (CropViewModel) cropViewModel.getValue();
    }

    /**
     * When f_navigate_after_dismiss is off, action runs at once and its exceptions are only
     * printed. When the flag is on, action is posted through NavigationHelper instead.
     */
    public final void c0(boolean showMediatorAd, J5.a_2 action) {
        if (!AdManager.getFlag("f_navigate_after_dismiss")) {
            try {
                action.b();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        AdManager.getFlag("a_main_ad_access");
        // Throws NumberFormatException if g_interstitial_count is not an integer, possibly after
        // action has already run.
        Integer.parseInt(AdManager.getValue("g_interstitial_count"));
        AdManager.getValue("d_all_interstitial_id_high");
        AdManager.getValue("d_all_interstitial_id_medium");
        AdManager.getValue("d_all_interstitial_id_low");

        AdManager.adUnitIds.getAll_interstitial_h();
        AdManager.adUnitIds.getAll_interstitial_m();
        AdManager.adUnitIds.getAll_interstitial_l();

        AdManager.getFlag("f_load_interstitial_after_dismiss");
        if (AdManager.getFlag("f_navigate_after_dismiss")) {
            DeferredCall temp_result = new DeferredCall(action, 0);
            NavigationHelper.postAction(temp_result);
        }
    }

    /**
     * An unchecked cast lets a checked throwable leave a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
