package com.evvabex.easy.photo.compress.ui.fragments.view_selected_images;

import app.callbacks.StoreSelector;

import runtime.ClassRefs;
import runtime.NullChecks;

import viewmodels.SelectedImagesViewModel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import lazyinit.EdgeToEdgeUtils;

import holders.LazyViewModel;

import injection.FragmentComponentHolder;
import injection.ComponentContextWrapper;

import components.GeneratedComponentProvider;

import app.ui.SelectedImageAdapter;

import screens.FragmentViewSelectedImagesBinding;

import selected.ImageRequestDefaults;
import selected.ViewSelectedClickListener;
import selected.ViewSelectedImagesComponent;

import factories.FileSizeFormatter;

import navigation.NavigationHelper;

import views.ViewFinder;

import java.util.ArrayList;

import fragment.BaseFragment;

import utils.ContextUtils;

/**
 * Shows the images held by the shared view model in a RecyclerView, with three click actions.
 */
public final class ViewSelectedImagesFragment extends BaseFragment implements GeneratedComponentProvider {

    public SelectedImageAdapter adapter;
    public FragmentViewSelectedImagesBinding binding;
    public ComponentContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;
    public boolean injected;
    public volatile FragmentComponentHolder generatedComponentManager;
    public final Object componentManagerLock;
    public ArrayList selectedImages;
    public final LazyViewModel viewModel$delegate;

    public ViewSelectedImagesFragment() {
        this.injected = false;
        this.componentManagerLock = new Object();
        // The view model is resolved lazily, on the first getValue in onViewCreated, not when this
        // constructor runs.
        LazyViewModel lazyViewModel = EdgeToEdgeUtils.createViewModelLazy(
                this,
                ClassRefs.classOf(SelectedImagesViewModel.class),
                new StoreSelector(18, this),
                new StoreSelector(19, this),
                new StoreSelector(20, this)
        );
        this.viewModel$delegate = lazyViewModel;
        // Starts empty so the field is never null. onViewCreated replaces it.
        this.selectedImages = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter("inflater", inflater);
        View view = inflater.inflate(2131492939, container, false);
        // Each required child is looked up in turn; the id last tried names the missing one.
        int missingId = 2131296439;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131296439) != null) {
            missingId = 2131296592;
            ImageFilterView imageView = (ImageFilterView) ViewFinder.findChildViewById(view, 2131296592);
            if (imageView != null) {
                missingId = 2131296686;
                MaterialButton firstButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296686);
                if (firstButton != null) {
                    missingId = 2131296688;
                    MaterialButton secondButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296688);
                    if (secondButton != null) {
                        missingId = 2131296828;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131296828);
                        if (recyclerView != null) {
                            missingId = 2131296938;
                            if ((MaterialToolbar) ViewFinder.findChildViewById(view, 2131296938) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new FragmentViewSelectedImagesBinding(root, imageView, firstButton, secondButton, recyclerView);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkParameter("view", view);
        SelectedImagesViewModel selectedImagesViewModel = (SelectedImagesViewModel) this.viewModel$delegate.getValue();
        // From here on the field refers to the view model's own list, not to a copy made by this
        // fragment.
        this.selectedImages = selectedImagesViewModel.selectedImages;

        // requireContext throws if the fragment is not attached. Request defaults are shared
        // statics.
        SelectedImageAdapter adapter = new SelectedImageAdapter(
                this.requireContext(),
                ImageRequestDefaults.requestManager,
                ImageRequestDefaults.requestOptions,
                this.selectedImages
        );
        this.adapter = adapter;

        RecyclerView recyclerView;
        FragmentViewSelectedImagesBinding fragmentViewSelectedImagesBinding = this.binding;
        // If the binding was never set, no adapter is attached to a view.
        if (fragmentViewSelectedImagesBinding != null) {
            recyclerView = (RecyclerView) fragmentViewSelectedImagesBinding.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        FragmentViewSelectedImagesBinding binding = this.binding;
        if (binding != null) {
            ((ImageFilterView) binding.imageView).setOnClickListener(new ViewSelectedClickListener(this, 0));
            ((MaterialButton) binding.secondButton).setOnClickListener(new ViewSelectedClickListener(this, 1));
            ((MaterialButton) binding.firstButton).setOnClickListener(new ViewSelectedClickListener(this, 2));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        // Builds the component only once; nothing is read from it here. The same guard appears in
        // the other onAttach overload.
        if (!this.injected) {
            this.injected = true;
            ((ViewSelectedImagesComponent) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        called = true;
        ComponentContextWrapper contextWrapper = this.componentContextWrapper;
        // Re-attaching to a different activity than the one the wrapper was made for fails here.
        NavigationHelper.checkState(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        if (!this.injected) {
            this.injected = true;
            ((ViewSelectedImagesComponent) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the fix is disabled. Otherwise it returns the
        // component wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.injectIfNecessary();
            return this.componentContextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the component wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void injectIfNecessary() {
        // Created on the first call only. The disable flag is read at the same moment.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = new ComponentContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field. At most one holder is ever created.
        if (this.generatedComponentManager == null) {
            Object localLock = this.componentManagerLock;
            synchronized (localLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FileSizeFormatter.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
