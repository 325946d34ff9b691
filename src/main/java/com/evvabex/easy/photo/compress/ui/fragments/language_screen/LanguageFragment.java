/*
 * Shows the language picker screen and records that it has been shown. On first attach the
 * fragment sets up its Hilt context wrapper and component, and builds a PreferenceManager from the
 * context the singleton component supplies. onCreateView inflates the layout and binds four
 * required views, throwing with the id of the first one missing. onViewCreated clears the
 * first-time flag, fills a vertical list from a lazily created LanguageAdapter and wires the back
 * and next buttons. getContext and onGetLayoutInflater both hand out the wrapper that
 * ensureHiltSetup creates once.
 */
package com.evvabex.easy.photo.compress.ui.fragments.language_screen;

import com.evvabex.easy.photo.compress.databinding.LanguageScreenBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import factory.LanguageClickListener;

import factory.LanguageFragmentInjector;

import app.factory.ProviderLambda;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.evvabex.easy.photo.compress.R;

import app.callbacks.ScreenBackCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.LanguageAdapter;

import prefs.PreferenceManager;

import di.FragmentComponentImpl;

import androidx.viewbinding.ViewBindings;

public final class LanguageFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Held only inside generatedComponent, so two threads cannot each create a component manager.
     */
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentContext;
    public LanguageScreenBinding binding;
    /**
     * Created on the first getValue. The lazy belongs to the fragment, not to its view, so the
     * same LanguageAdapter is reused every time the view is recreated.
     */
    public final Lazy languageAdapter;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set on the first attach so the preference store is built only once, even when both onAttach
     * overloads run for a single attach.
     */
    public boolean injected = false;
    public boolean disableGetContextFix;
    /**
     * Stays null until the first attach. onViewCreated throws an uninitialized-property error if
     * it is still null.
     */
    public PreferenceManager preferenceStore;

    /**
     * Starts as the "en" code until something assigns another value.
     */
    public String selectedLanguage = "en";

    public LanguageFragment() {
        languageAdapter = LazyKt.lazy(new ProviderLambda(0, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentContext;
        // Fails when the fragment is re-attached to a different activity, because the cached
        // componentContext would still wrap the old one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltSetup();
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (LanguageFragmentInjector) generatedComponent();
            // A fresh PreferenceManager is built over the context the singleton component
            // provides, not over the fragment's own context.
            this.preferenceStore = new PreferenceManager(component.singletonComponent.contextProvider.get());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx Fragment.onAttach(Context) forwards to onAttach(Activity) when the host has
        // an activity. The overload above may already have injected, so the injected check skips a
        // second build.
        super.onAttach(context);
        ensureHiltSetup();
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (LanguageFragmentInjector) generatedComponent();
            this.preferenceStore = new PreferenceManager(component.singletonComponent.contextProvider.get());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The callback is tied to the view lifecycle, so it is removed when this view is destroyed
        // and a new one is added on each recreation.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(3, this));
        View view = layoutInflater.inflate(R.layout.language_screen, viewGroup, false);
        // missingId always holds the id being looked up, so the exception names the first missing view.
        int missingId = R.id.backButton;
        ImageFilterView backButton = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.mainrecyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mainrecyclerview);
            if (recyclerView != null) {
                missingId = R.id.toolBar;
                if (((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar)) != null) {
                    missingId = R.id.val_next_select_lang_text;
                    MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.val_next_select_lang_text);
                    if (nextButton != null) {
                        this.binding = new LanguageScreenBinding((ConstraintLayout) view, backButton, recyclerView, nextButton);
                        return view;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context wraps this fragment, so views inflated in onCreateView can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        PreferenceManager preferenceManager = this.preferenceStore;
        if (preferenceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        SharedPreferences sharedPreferences = preferenceManager.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        // apply updates the in-memory value at once and writes to disk in the background. Any
        // later read of IS_LANGUAGE_SCREEN_FIRST_TIME sees false as soon as this view has been
        // created.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IS_LANGUAGE_SCREEN_FIRST_TIME", false);
        editor.apply();
        LanguageScreenBinding viewBinding = this.binding;
        if (viewBinding != null) {
            requireContext();
            // Orientation 1 is vertical, and false keeps the items in normal, non-reversed order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
            RecyclerView recyclerView = viewBinding.mainrecyclerview;
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter((LanguageAdapter) languageAdapter.getValue());
        }
        LanguageScreenBinding viewBinding2 = this.binding;
        if (viewBinding2 != null) {
            Bundle arguments = getArguments();
            // Visibility 4 is INVISIBLE, so the button keeps its space in the layout, and 0 is
            // VISIBLE. Null arguments or a missing "from" key leave the button shown.
            ImageFilterView backButton = viewBinding2.backButton;
            // The back button is hidden when the screen is opened from the splash screen.
            backButton.setVisibility(Intrinsics.areEqual(arguments != null ? arguments.getString("from") : null, "SplashFragment") ? 4 : 0);
            // Both listeners receive this fragment. Tag 0 serves the back button and tag 1 the
            // next button.
            backButton.setOnClickListener(new LanguageClickListener(this, 0));
            viewBinding2.valNextSelectLangText.setOnClickListener(new LanguageClickListener(this, 1));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets this unlocked read see a fully built manager. The second check
        // under the lock stops two threads from each creating one.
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
        // checks that the activity is unchanged.
        if (this.componentContext == null) {
            Context contextSuper = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(contextSuper, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null and null is returned, unless the fix is
        // disabled. In that case the stale wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureHiltSetup();
        return this.componentContext;
    }
}
