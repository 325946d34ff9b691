/*
 * Shows the images currently picked in the gallery flow as a list, with three click targets. Its
 * list is the selectedImages object owned by GalleryScreenViewModel, which is fetched through a
 * lazy delegate on first use in onViewCreated and then handed to a new SelectedImageAdapter.
 * onCreateView checks for each required child and keeps five of them in the binding. The Hilt
 * setup matches the splash fragment's, except that injection only forces the component to be
 * built.
 */
package com.evvabex.easy.photo.compress.ui.fragments.view_selected_images;

import com.evvabex.easy.photo.compress.R;
import app.callbacks.StoreSelector;

import kotlin.Lazy;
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

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.SelectedImageAdapter;

import screens.FragmentViewSelectedImagesBinding;

import selected.SelectedImageCallbacks;
import selected.ViewSelectedClickListener;
import selected.ViewSelectedImagesComponent;

import java.util.ArrayList;

public final class ViewSelectedImagesFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Rebuilt on every onViewCreated, so a recreated view gets a new adapter.
     */
    public SelectedImageAdapter adapter;
    public FragmentViewSelectedImagesBinding binding;
    public ContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;
    public boolean injected;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Starts as an empty placeholder. onViewCreated then points it at the view model's own list
     * object.
     */
    public ArrayList selectedImages;
    /**
     * Resolved on the first getValue call; later calls return the same view model instance.
     */
    public final Lazy viewModel$delegate;

    public ViewSelectedImagesFragment() {
        this.injected = false;
        this.componentManagerLock = new Object();
        // The three StoreSelector instances supply, in order, the store, creation extras and
        // factory producers for the view model.
        Lazy lazyViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(GalleryScreenViewModel.class),
                new StoreSelector(18, this),
                new StoreSelector(19, this),
                new StoreSelector(20, this)
        );
        this.viewModel$delegate = lazyViewModel;
        this.selectedImages = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_view_selected_images, container, false);
        // Each required child is looked up in turn; the id last tried names the missing one.
        int missingId = R.id.clMain;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clMain) != null) {
            missingId = R.id.ifvBack;
            ImageFilterView backButton = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvBack);
            if (backButton != null) {
                missingId = R.id.btnSelectedCancel;
                MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSelectedCancel);
                if (cancelButton != null) {
                    missingId = R.id.btnSelectedDone;
                    MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSelectedDone);
                    if (doneButton != null) {
                        missingId = R.id.rvSelectedImages;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSelectedImages);
                        if (recyclerView != null) {
                            missingId = R.id.toolBar;
                            if ((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                // clMain and toolBar are only checked for presence; the other five
                                // views are kept in the binding.
                                this.binding = new FragmentViewSelectedImagesBinding(root, backButton, cancelButton, doneButton, recyclerView);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // For example, if rvSelectedImages is absent, missingId is R.id.rvSelectedImages and the
        // message names that resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The first access resolves the lazy delegate, which needs the fragment to be attached.
        GalleryScreenViewModel selectedImagesViewModel = (GalleryScreenViewModel) this.viewModel$delegate.getValue();
        this.selectedImages = selectedImagesViewModel.selectedImages;

        // requireContext throws if the fragment is not attached. The tick callbacks are shared
        // statics.
        SelectedImageAdapter adapter = new SelectedImageAdapter(
                this.requireContext(),
                SelectedImageCallbacks.onImageSelected,
                SelectedImageCallbacks.onImageDeselected,
                this.selectedImages
        );
        this.adapter = adapter;

        RecyclerView recyclerView;
        FragmentViewSelectedImagesBinding fragmentViewSelectedImagesBinding = this.binding;
        // Falls back to null so no adapter is attached if the binding was never created.
        if (fragmentViewSelectedImagesBinding != null) {
            recyclerView = fragmentViewSelectedImagesBinding.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        FragmentViewSelectedImagesBinding binding = this.binding;
        if (binding != null) {
            // All three listeners share one class and are told apart only by the index passed with
            // the fragment: 0, 1 or 2.
            binding.imageView.setOnClickListener(new ViewSelectedClickListener(this, 0));
            binding.secondButton.setOnClickListener(new ViewSelectedClickListener(this, 1));
            binding.firstButton.setOnClickListener(new ViewSelectedClickListener(this, 2));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Nothing is injected; the cast and getClass only force the component to be built once,
        // guarded by the flag.
        if (!this.injected) {
            this.injected = true;
            ((ViewSelectedImagesComponent) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // Throws IllegalStateException if a previous attach wrapped a context from a different
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ViewSelectedImagesComponent) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix is disabled; otherwise it returns the
        // wrapper, building it first if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt context wrapper rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Built on the first call only; the flag is read from the base context at that moment.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock, with the volatile field, builds the
        // manager exactly once.
        if (this.generatedComponentManager == null) {
            Object localLock = this.componentManagerLock;
            synchronized (localLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one so injected view models can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
