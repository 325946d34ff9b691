/*
 * Shows image directories in a horizontal RecyclerView backed by a GalleryViewModel, with Hilt
 * providing the context wrapper, component and view model factories. onCreateView checks nine
 * views in a fixed order and keeps the root plus four of them in the binding. onViewCreated
 * registers a back callback and gives the list its layout manager and the lazily built
 * DirectoryAdapter. It then asks the view model to load directories and observes imageDirs for
 * updates. The constructor also sets up a GalleryScreenViewModel next to the gallery one. The
 * attach methods and getContext share componentContext and componentInjected so that setup happens
 * once per instance.
 */
package com.evvabex.easy.photo.compress.ui.fragments.gallery_screen;

import shared.FragmentBrowserBinding;

import app.callbacks.CreationExtrasProvider;
import app.callbacks.DefaultFactoryProvider;
import app.callbacks.ScreenBackCallback;
import app.callbacks.LazyResultSupplier;
import app.callbacks.StoreSelector;

import app.gallery.BrowserComponent;
import app.gallery.FunctionDelegateWrapper;
import app.gallery.GalleryListUpdate;
import app.gallery.GalleryScreenProvider;
import app.gallery.GalleryViewModel;

import app.ui.DirectoryAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evvabex.easy.photo.compress.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import viewmodels.GalleryScreenViewModel;

/**
 * Browser screen that shows image directories in a RecyclerView. It keeps a
 * FragmentBrowserBinding, which is assigned only when every required view is present.
 */
public final class BrowserFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Guards first-time creation of the component manager in generatedComponent.
     */
    public final Object componentManagerLock;
    /**
     * Single context wrapper shared by getContext and the attach check; it is built on first need
     * and kept afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Limits the component lookup to one run across both onAttach overloads.
     */
    public boolean componentInjected;
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean disableGetContextFix;
    /**
     * Null until onCreateView completes. onViewCreated checks it before each use and skips list
     * setup when it is null.
     */
    public FragmentBrowserBinding binding;
    /**
     * Takes its store and creation extras from lazyOwner, and its factory from a
     * DefaultFactoryProvider over this fragment and lazyOwner.
     */
    public final Lazy viewModel;
    /**
     * Built from StoreSelector producers 5, 6 and 7, used as store, creation extras and factory.
     */
    public final Lazy sharedViewModel;
    /**
     * Kotlin's default lazy mode is synchronized, unlike lazyOwner, so concurrent first reads
     * still build a single adapter.
     */
    public final Lazy adapter;

    public BrowserFragment() {
        componentManagerLock = new Object();
        componentInjected = false;

        // LazyThreadSafetyMode.NONE does no locking, so the owner must be resolved from one
        // thread; concurrent first reads could run the supplier more than once.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResultSupplier(new StoreSelector(8, this), 4));

        // All three producers read the same lazyOwner, so store, extras and factory come from one
        // owner resolved on first use.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), new CreationExtrasProvider(lazyOwner, 4), new CreationExtrasProvider(lazyOwner, 5), new DefaultFactoryProvider(this, lazyOwner, 2));
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryScreenViewModel.class), new StoreSelector(5, this), new StoreSelector(6, this), new StoreSelector(7, this));
        // The adapter is built on the first getValue call, which happens in onViewCreated.
        adapter = LazyKt.lazy(new GalleryScreenProvider(this, 0));
    }

    /**
     * Fails with IllegalStateException when a wrapper already exists for a different activity, so
     * the instance cannot be reused across activities.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // componentInjected limits the component lookup to the first attach of this instance.
        if (!componentInjected) {
            componentInjected = true;
            ((BrowserComponent) generatedComponent()).getClass();
        }
    }

    /**
     * Skips the activity comparison made by the Activity overload but shares its one-time setup.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            ((BrowserComponent) generatedComponent()).getClass();
        }
    }

    /**
     * The first missing view throws NullPointerException naming its resource ID, so only one
     * failure is reported per inflation. btnClose, consToolbar, lottieShow, rvAlbums and
     * tvSelectedItemCount are checked for presence only and keep no reference.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_browser, viewGroup, false);

        if (ViewBindings.findChildViewById(view, R.id.btnClose) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnClose)));
        }

        ConstraintLayout clSelectedHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSelectedHeader);
        if (clSelectedHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clSelectedHeader)));
        }

        if (ViewBindings.findChildViewById(view, R.id.consToolbar) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.consToolbar)));
        }

        if (ViewBindings.findChildViewById(view, R.id.lottieShow) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lottieShow)));
        }

        if (ViewBindings.findChildViewById(view, R.id.rvAlbums) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvAlbums)));
        }

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }

        TabLayout tlAlbumSelector = (TabLayout) ViewBindings.findChildViewById(view, R.id.tlAlbumSelector);
        if (tlAlbumSelector == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tlAlbumSelector)));
        }

        if (ViewBindings.findChildViewById(view, R.id.tvSelectedItemCount) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSelectedItemCount)));
        }

        ViewPager2 pagerContainer = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pagerContainer);

        // pagerContainer is the ninth and last check. The root cast requires a ConstraintLayout at
        // the top of the layout, and the binding is stored before the root is returned.
        if (pagerContainer != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            binding = new FragmentBrowserBinding(constraintLayout, clSelectedHeader, recyclerView, tlAlbumSelector, pagerContainer);

            return constraintLayout;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pagerContainer)));
        }
    }

    /**
     * Cloning the inflater around the Hilt wrapper gives views inflated for this fragment the
     * component-aware context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The back callback is tied to the view lifecycle owner, so it goes away with the view and
        // is added again on the next onViewCreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(1, this));
        // The binding is copied to a local before the null checks. It is null when onCreateView
        // did not complete, and then no layout manager is set.
        FragmentBrowserBinding browserBinding = binding;

        RecyclerView recyclerView = null;

        if (browserBinding != null) {
            recyclerView = browserBinding.recyclerView;
        }

        if (recyclerView != null) {
            // The discarded requireContext call throws IllegalStateException if the fragment has
            // no context, before a second call supplies the context to the manager.
            requireContext();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps item order
            // unreversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        }

        // The binding is read again for the adapter step, with the same null handling.
        FragmentBrowserBinding browserBinding2 = binding;

        recyclerView = null;

        if (browserBinding2 != null) {
            recyclerView = browserBinding2.recyclerView;
        }

        if (recyclerView != null) {
            // Later views reuse the adapter instance that the first getValue created. After this
            // the view model loads directories, and imageDirs is observed with the view lifecycle
            // owner through a FunctionDelegateWrapper around GalleryListUpdate, so each view gets
            // its own observer and loses it when destroyed.
            recyclerView.setAdapter((DirectoryAdapter) adapter.getValue());
        }
        ((GalleryViewModel) viewModel.getValue()).loadImageDirs(requireContext());
        ((GalleryViewModel) viewModel.getValue()).imageDirs.observe(getViewLifecycleOwner(), new FunctionDelegateWrapper(0, new GalleryListUpdate(this, 1)));
    }

    public final void initializeComponentContext() {
        // The body runs only when no wrapper exists yet, so the flag and the wrapper reflect the
        // first attach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the lock is taken only while the manager
        // is still null, and the inner check prevents a second manager.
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
     * Wraps the default factory so Hilt can create the view models requested through this
     * fragment.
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
