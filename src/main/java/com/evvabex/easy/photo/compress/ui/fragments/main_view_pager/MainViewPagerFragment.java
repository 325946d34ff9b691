/*
 * Hosts the main screen: a drawer layout containing a horizontal ViewPager2 tied to a bottom
 * navigation bar, a pro button, a drawer-open button and a side drawer of five setting items.
 * Attach sets up the Hilt context wrapper and builds the component once. onCreateView binds every
 * required view of the root and of the drawer, throwing with the first missing id. onViewCreated
 * then attaches the click handlers, the pager adapter and the pager and navigation listeners, and
 * finally jumps to the page named in the arguments. The rate-us and exit dialogs are held in
 * lazies created by the constructor.
 */
package com.evvabex.easy.photo.compress.ui.fragments.main_view_pager;

import app.callbacks.ScreenBackCallback;
import callbacks.ItemSelectedAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.clicks.HomeClickHandler;
import app.ui.clicks.DrawerMenuClickListener;
import clicks.MainPagerAdapter;
import clicks.MainViewPagerInjector;
import clicks.PagerProvider;
import app.ui.clicks.ExitDialogSupplier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.common.custom_views.SettingCustomButtonItem;

import com.evvabex.easy.photo.compress.databinding.LayoutDrawerBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import binding.MainViewPagerBinding;

import pager.PageCallback;


public final class MainViewPagerFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Held only inside generatedComponent, so concurrent callers cannot create two component
     * managers.
     */
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentContext;

    /**
     * Assigned only when every required view, including the drawer children, is found. The
     * listeners in onViewCreated all receive this object.
     */
    public MainViewPagerBinding binding;
    public final Lazy rateUsDialog;
    public final Lazy exitDialog;
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public boolean disableGetContextFix;
    /**
     * Starts false and is not changed anywhere in this class.
     */
    public boolean shareInProgress;

    public MainViewPagerFragment() {
        LazyKt.lazy(new PagerProvider(this, 3));
        LazyKt.lazy(new PagerProvider(this, 2));
        // Neither dialog is built until its lazy is first read. The exit dialog's supplier is a
        // shared instance that takes no reference to this fragment.
        this.rateUsDialog = LazyKt.lazy(new PagerProvider(this, 1));
        this.exitDialog = LazyKt.lazy(ExitDialogSupplier.INSTANCE);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentContext;
        // Fails when the fragment is re-attached to another activity, because the cached
        // componentContext would still wrap the first one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltSetup();
        if (!this.injected) {
            // Fetching the component builds it on the first attach. No field is filled from it
            // here.
            this.injected = true;
            ((MainViewPagerInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity
        // hosts the fragment. The injected flag stops a second pass.
        super.onAttach(context);
        ensureHiltSetup();
        if (!this.injected) {
            this.injected = true;
            ((MainViewPagerInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The back callback follows the view lifecycle, so it is dropped with this view and a new
        // one is added on each recreation.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(4, this));
        View view = layoutInflater.inflate(R.layout.main_view_pager_fragment, container, false);
        // missingId tracks ids looked up in the root layout and missingDrawerId tracks those inside the drawer panel.
        // Each exception therefore names the first missing view of the layout it belongs to.
        int missingId = R.id.bottomNavigationView;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigationView);
        if (bottomNavigationView != null) {
            // The inflated root is itself the DrawerLayout. It is passed twice to the binding,
            // once as the root and once as the drawer.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            missingId = R.id.btn_drawer_open;
            ImageFilterView drawerButton = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.btn_drawer_open);
            if (drawerButton != null) {
                missingId = R.id.btn_pro;
                ImageFilterView proButton = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.btn_pro);
                if (proButton != null) {
                    missingId = R.id.mainViewPager2;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.mainViewPager2);
                    if (viewPager2 != null) {
                        missingId = R.id.nav_drawer_view;
                        // The drawer children below are searched only inside this view, so views
                        // with the same ids elsewhere in the root are never matched.
                        View navDrawerView = ViewBindings.findChildViewById(view, R.id.nav_drawer_view);
                        if (navDrawerView != null) {
                            int missingDrawerId = R.id.btn_folder;
                            SettingCustomButtonItem folderItem = (SettingCustomButtonItem) ViewBindings.findChildViewById(navDrawerView, R.id.btn_folder);
                            if (folderItem != null) {
                                missingDrawerId = R.id.btn_language;
                                SettingCustomButtonItem languageItem = (SettingCustomButtonItem) ViewBindings.findChildViewById(navDrawerView, R.id.btn_language);
                                if (languageItem != null) {
                                    missingDrawerId = R.id.btn_more_apps;
                                    SettingCustomButtonItem moreAppsItem = (SettingCustomButtonItem) ViewBindings.findChildViewById(navDrawerView, R.id.btn_more_apps);
                                    if (moreAppsItem != null) {
                                        missingDrawerId = R.id.btn_rate_us;
                                        SettingCustomButtonItem rateUsItem = (SettingCustomButtonItem) ViewBindings.findChildViewById(navDrawerView, R.id.btn_rate_us);
                                        if (rateUsItem != null) {
                                            missingDrawerId = R.id.btn_settings;
                                            SettingCustomButtonItem settingsItem = (SettingCustomButtonItem) ViewBindings.findChildViewById(navDrawerView, R.id.btn_settings);
                                            if (settingsItem != null) {
                                                missingDrawerId = R.id.btn_shar_app;
                                                // The share button only has to exist. It is not kept
                                                // in the drawer binding.
                                                if (((ImageFilterView) ViewBindings.findChildViewById(navDrawerView, R.id.btn_shar_app)) != null) {
                                                    ConstraintLayout drawerRoot = (ConstraintLayout) navDrawerView;
                                                    // The drawer binding is built before the toolbar
                                                    // check. If the toolbar is missing, the binding is
                                                    // discarded with the thrown exception.
                                                    LayoutDrawerBinding drawerItems = new LayoutDrawerBinding(drawerRoot, folderItem, languageItem, moreAppsItem, rateUsItem, settingsItem);
                                                    missingId = R.id.toolBar;
                                                    if (((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar)) != null) {
                                                        // The toolbar must exist but is not stored in the
                                                        // binding.
                                                        this.binding = new MainViewPagerBinding(drawerLayout, bottomNavigationView, drawerLayout, drawerButton, proButton, viewPager2, drawerItems);
                                                        return drawerLayout;
                                                    }
                                                    // The missing toolbar belongs to the root layout, not to the drawer.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a drawer child is missing. missingDrawerId holds that child's id.
                            throw new NullPointerException("Missing required view with ID: ".concat(navDrawerView.getResources().getResourceName(missingDrawerId)));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context wraps this fragment, so the views inflated in onCreateView
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MainViewPagerBinding viewBinding = binding;
        if (viewBinding != null) {
            // The pro handler (tag 0) receives the fragment. The drawer handler (tag 1) receives
            // only the binding, so it works purely on the bound views.
            HomeClickHandler proClickHandler = new HomeClickHandler(0, this);
            viewBinding.proButton.setOnClickListener(proClickHandler);
            HomeClickHandler drawerClickHandler = new HomeClickHandler(1, viewBinding);
            viewBinding.drawerButton.setOnClickListener(drawerClickHandler);
        }
        MainViewPagerBinding viewBinding2 = binding;
        if (viewBinding2 != null) {
            LayoutDrawerBinding drawerItems = viewBinding2.drawerItems;
            // Each of the five drawer items gets its own DrawerMenuClickListener. The tags 0 to 4
            // select the action, and every listener receives both the binding and this fragment.
            drawerItems.fifthItem.setOnClickListener(new DrawerMenuClickListener(viewBinding2, this, 0));
            DrawerMenuClickListener drawerMenuClickListener = new DrawerMenuClickListener(viewBinding2, this, 1);
            drawerItems.secondItem.setOnClickListener(drawerMenuClickListener);
            DrawerMenuClickListener drawerMenuClickListener2 = new DrawerMenuClickListener(viewBinding2, this, 2);
            drawerItems.fourthItem.setOnClickListener(drawerMenuClickListener2);
            DrawerMenuClickListener drawerMenuClickListener3 = new DrawerMenuClickListener(viewBinding2, this, 3);
            drawerItems.firstItem.setOnClickListener(drawerMenuClickListener3);
            DrawerMenuClickListener drawerMenuClickListener4 = new DrawerMenuClickListener(viewBinding2, this, 4);
            drawerItems.thirdItem.setOnClickListener(drawerMenuClickListener4);
        }
        MainViewPagerBinding viewBinding3 = binding;
        if (viewBinding3 != null) {
            ViewPager2 viewPager2 = viewBinding3.viewPager;
            viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            // A new MainPagerAdapter is created for each view and is tied to this fragment.
            viewPager2.setAdapter(new MainPagerAdapter(this));
            ItemSelectedAction itemSelectedAction = new ItemSelectedAction(3, viewBinding3);
            // The bottom-navigation listener and the page callback both hold the binding, which
            // gives each of them the pager and the navigation view.
            viewBinding3.bottomNavigation.setOnItemSelectedListener(itemSelectedAction);
            PageCallback pageCallback = new PageCallback(1, viewBinding3);
            // The callback is registered before the jump below, so it also sees the page set from
            // the arguments.
            viewPager2.registerOnPageChangeCallback(pageCallback);
            // A return from a tool screen names the page to show (viewPagerPosition; past the
            // last page means My Folder).
            Bundle arguments = getArguments();
            if (arguments != null) {
                // false jumps without the scroll animation. A missing key gives 0, the first page.
                // ViewPager2 clamps a position past the end to the last page, so 5 with four pages
                // shows page index 3. With null arguments the pager stays on its first page.
                viewPager2.setCurrentItem(arguments.getInt("viewPagerPosition"), false);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids the lock once the manager exists. The second check under the
        // lock keeps two threads from both creating it.
        if (this.generatedComponentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested from this fragment can be built
        // with Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureHiltSetup() {
        // Runs only once. Later attaches keep the first wrapper, which is why onAttach(Activity)
        // compares the activity.
        if (this.componentContext == null) {
            Context contextSuper = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextSuper, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null and null is returned, unless the fix is
        // disabled. In that case the old wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureHiltSetup();
        return this.componentContext;
    }
}
