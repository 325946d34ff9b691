/*
 * Shows the privacy-policy screen, records in shared preferences that the screen has been seen,
 * and wires its back, link and agree views to click handlers. Both onAttach overloads first build
 * the wrapped context with initializeComponentContext and then, once per instance, fetch the Hilt
 * component to build a PreferenceManager. onCreateView inflates the layout, checks eight required
 * views and stores a binding; onViewCreated then needs both the PreferenceManager set at attach
 * and that binding. getContext and onGetLayoutInflater both hand out the wrapped context, so
 * inflated views and later lookups see the component.
 */
package com.evvabex.easy.photo.compress.ui.fragments.privacy_policy_screen;

import com.evvabex.easy.photo.compress.R;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.callbacks.ScreenBackCallback;

import com.evvabex.easy.photo.compress.databinding.FragmentPrivacyPolicyBinding;

import di.FragmentComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import prefs.PreferenceManager;

import privacypolicy.PolicyClickListener;
import privacypolicy.PrivacyPolicyFragmentInjector;

public final class PrivacyPolicyFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by initializeComponentContext and never replaced. A non-null value means setup
     * already ran, and onAttach(Activity) checks a re-attach against the activity it came from.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Captured together with componentContext. When false, getContext returns null while the
     * fragment has no base context.
     */
    public boolean disableGetContextFix;
    /**
     * Written only under componentManagerLock inside generatedComponent. It is volatile so the
     * unlocked first read sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only by onCreateView after all eight views are found. It holds the root plus the three
     * views that onViewCreated gives listeners.
     */
    public FragmentPrivacyPolicyBinding binding;
    /**
     * Assigned during the first onAttach; onViewCreated throws if it is still null.
     */
    public PreferenceManager preferenceManager;
    /**
     * Final, so every thread in generatedComponent locks the same object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before injection runs, so a later attach through either overload skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // Passes a first attach, or a re-attach to the same activity the stored wrapper came from.
        // Any other activity fails the check, because the wrapper is created once and kept.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Creates the wrapper before injection, so getContext returns it from here on.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component from generatedComponent() must implement both the injector interface and
            // FragmentComponentImpl, or this cast throws ClassCastException.
            FragmentComponentImpl component = (FragmentComponentImpl) (PrivacyPolicyFragmentInjector) generatedComponent();
            // The PreferenceManager is built from the context supplied by the singleton
            // component's contextProvider.
            preferenceManager = new PreferenceManager(component.singletonComponent.contextProvider.get());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same injection as onAttach(Activity) but with no activity check. Because the injected
        // flag is shared, only whichever overload runs first builds the PreferenceManager.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (PrivacyPolicyFragmentInjector) generatedComponent();
            preferenceManager = new PreferenceManager(component.singletonComponent.contextProvider.get());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The callback is tied to the view lifecycle owner, so it is removed when this view is
        // destroyed and registered again for each new view. The values 7 and this are handed to
        // ScreenBackCallback, which decides what they do.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(7, this));


        // Inflates the layout and checks that every required child view exists.
        final View view = inflater.inflate(R.layout.fragment_privacy_policy, viewGroup, false);
        // missingId holds the ID currently being checked, so the exception below names the first view
        // found missing.
        int missingId = R.id.ifvToolbarLogo;
        // Only the back button, the agree button and the link text are kept in locals; the logo,
        // toolbar and other texts are just checked and dropped.
        if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvToolbarLogo)) != null) {
            missingId = R.id.ifvBack;
            ImageFilterView backButton = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvBack);
            if (backButton != null) {
                missingId = R.id.btnPolicyAgree;
                MaterialButton agreeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPolicyAgree);
                if (agreeButton != null) {
                    missingId = R.id.toolBar;
                    if (((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar)) != null) {
                        missingId = R.id.tvPolicyTitle;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPolicyTitle)) != null) {
                            missingId = R.id.tvPolicyIntro;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPolicyIntro)) != null) {
                                missingId = R.id.tvPolicyLink;
                                TextView tvPrivacyText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPolicyLink);
                                if (tvPrivacyText != null) {
                                    missingId = R.id.tvPolicyNote;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPolicyNote)) != null) {
                                        // Casting the root means a layout whose root is another
                                        // view type throws ClassCastException here instead.
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        binding = new FragmentPrivacyPolicyBinding(layout, backButton, agreeButton, tvPrivacyText);
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the agree button is absent,
        // missingId is R.id.btnPolicyAgree and its full resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this inflater get the fragment's wrapped context rather than the bare
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // preferenceManager is set only in onAttach, so reaching the null branch means injection
        // never ran for this instance.
        PreferenceManager preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        SharedPreferences prefs = preferenceManager.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(prefs, "sharedPreferences");
        SharedPreferences.Editor editor = prefs.edit();
        // Marks the screen as seen as soon as its view exists, before any button is pressed. apply
        // updates the in-memory preferences at once and writes to disk in the background.
        editor.putBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", false);
        editor.apply();


        FragmentPrivacyPolicyBinding binding = this.binding;
        // binding stays null unless the view was built through onCreateView.
        if (binding != null) {
            // One listener class serves all three views; the integer passed with the fragment (0,
            // 1 or 2) tells them apart.
            binding.ifvBack.setOnClickListener(new PolicyClickListener(this, 0));

            binding.tvPolicyLink.setOnClickListener(new PolicyClickListener(this, 1));
            binding.btnPolicyAgree.setOnClickListener(new PolicyClickListener(this, 2));

        }

    }

    /**
     * Runs its body only while componentContext is null, so later calls keep the first wrapper and
     * flag. It calls super.getContext because the overridden getContext calls back into this
     * method.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The unlocked check covers the usual case. The second check inside the lock stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested with the default factory go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix enabled, this returns null. In every other case it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
