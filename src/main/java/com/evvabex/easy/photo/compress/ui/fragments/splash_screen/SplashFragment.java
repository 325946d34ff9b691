/*
 * Runs the app's splash screen. It inflates the layout and checks for every required child view.
 * On each resume it restarts a 7.5 s countdown that drives the progress bar, and it cancels that
 * countdown on pause or when the view is destroyed. Once the view exists, it blocks back presses,
 * launches a coroutine tied to the fragment's lifecycle, and wires the Get Started area. Hilt
 * setup runs in onAttach: it wraps the context, lazily builds the fragment component, and fills
 * the remote config and preference store once. navigateToNextScreen then reads two first-run flags
 * to choose the language, privacy policy or home screen.
 */
package com.evvabex.easy.photo.compress.ui.fragments.splash_screen;

import com.evvabex.easy.photo.compress.databinding.FragmentSplashBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import splash.BackPressCallback;
import splash.SplashComponent;
import splash.SplashCountDownTimer;
import splash.SplashCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;

import app.ui.clicks.HomeClickHandler;

import com.evvabex.easy.photo.compress.R;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.fragment.app.Fragment;

import di.FragmentComponentImpl;

import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import navigation.NavigationHelper;

import prefs.PreferenceManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBindings;

public final class SplashFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext and handed out by getContext and the cloned
     * layout inflater, so views see the fragment's component context.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * When false, getContext returns null as soon as the base context is gone, instead of the
     * stale wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    /**
     * Both onAttach overloads call initDependencies, so this flag keeps injection to a single pass
     * per instance.
     */
    public boolean injected;
    public FragmentSplashBinding binding;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Reset to zero on every resume, together with the bar itself.
     */
    public int progressPercent;
    /**
     * Replaced on every resume; cancelled in onPause and onDestroyView, so at most one countdown
     * is live at a time.
     */
    public SplashCountDownTimer countDownTimer;

    public PreferenceManager sharedPreference;

    /**
     * Length of each countdown in milliseconds; a pause and resume starts the full 7.5 s again.
     */
    public final long splashDurationMillis;

    public SplashFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.splashDurationMillis = 7_500L;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws a NullPointerException naming the parameter if the inflater is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // Each required child is looked up in turn; the id last tried names the missing one.
        int missingId = R.id.clGroupContent;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGroupContent) != null) {
            missingId = R.id.clGetStarted;
            ConstraintLayout clickLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clGetStarted);
            if (clickLayout != null) {
                missingId = R.id.clSplashBottom;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSplashBottom) != null) {
                    missingId = R.id.ifvLogo;
                    if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvLogo) != null) {
                        missingId = R.id.ifvSplashArt;
                        if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvSplashArt) != null) {
                            missingId = R.id.layNative;
                            View includedView = ViewBindings.findChildViewById(view, R.id.layNative);
                            if (includedView != null) {
                                AdContainerBinding.bind(includedView);
                                missingId = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                if (progressBar != null) {
                                    missingId = R.id.tvAppName;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvAppName) != null) {
                                        missingId = R.id.tvGetStarted;
                                        TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.tvGetStarted);
                                        if (labelView != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Only the root, the Get Started layout, the progress
                                            // bar and its label are kept; the other children are
                                            // only checked for presence.
                                            this.binding = new FragmentSplashBinding(root, clickLayout, progressBar, labelView);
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
        // For example, if clGetStarted is absent, missingId still holds R.id.clGetStarted, so the
        // message ends with that view's full resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            // Stops ticks once the view is gone, since the timer was built with the now-stale
            // binding.
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentSplashBinding binding = this.binding;
        // The binding is assigned in onCreateView, so before that runs no timer is started.
        if (binding != null) {
            this.progressPercent = 0;
            binding.progressBar.setProgress(0);
            // A fresh timer is created each time, because the previous one was cancelled in
            // onPause and is not reused.
            this.countDownTimer = new SplashCountDownTimer(this, binding, this.splashDurationMillis);
            this.countDownTimer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The callback is bound to the view's lifecycle owner, so it is removed when the view is
        // destroyed; passing true registers it enabled.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new BackPressCallback(true));
        // The coroutine runs in the fragment's lifecycle scope rather than the view's, so it is
        // cancelled only when the fragment itself is destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SplashCoroutine(this, null)
        );
        FragmentSplashBinding binding = this.binding;
        if (binding != null) {
            binding.clGetStarted.setOnClickListener(
                    new HomeClickHandler(2, this)
            );
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // Throws IllegalStateException if an earlier attach wrapped a context belonging to a
        // different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before injection reads the generated component.
        this.initializeComponentContext();
        this.initDependencies();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.initDependencies();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the fix enabled; otherwise it makes sure the
        // wrapper exists and returns it.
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
        // Cloning the inflater with the Hilt wrapper means views inflated by this fragment get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        FirebaseRemoteConfig config = this.remoteConfig;
        if (config == null) {
            // Accessing the config before initDependencies has run throws
            // UninitializedPropertyAccessException; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        return config;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep the same
        // wrapper.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void initDependencies() {
        // Set before the work starts, so a second attach skips even if something below throws.
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (SplashComponent) this.generatedComponent();

            // Fetches the default remote config from the default FirebaseApp; getInstance throws
            // IllegalStateException if Firebase has not been initialized.
            RemoteConfigComponent provider = FirebaseApp.getInstance().get(RemoteConfigComponent.class);
            FirebaseRemoteConfig config = provider.getDefault();
            Intrinsics.checkNotNullExpressionValue(config, "getInstance(...)");
            this.remoteConfig = config;

            // The preference store is built on the context supplied by the app-wide singleton
            // component, not on this fragment's context.
            Context context = component.singletonComponent.contextProvider.get();
            PreferenceManager store = new PreferenceManager(context);
            this.sharedPreference = store;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the monitor once the manager exists,
        // and the locked check stops two threads from each building one.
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

    /**
     * On a fresh install both flags are at their defaults (true), so navigation goes to the
     * language screen, which clears its flag; then to the privacy policy screen until it clears
     * its flag; then to home.
     */
    public final void navigateToNextScreen() {
        PreferenceManager store = this.sharedPreference;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }

        // Only the language route carries arguments; both flags default to true when they have
        // never been written.
        if (store.sharedPreferences.getBoolean("IS_LANGUAGE_SCREEN_FIRST_TIME", true)) {
            Bundle args = new Bundle();
            args.putString("from", "SplashFragment");
            NavigationHelper.navigateWithArgs(this, R.id.splashFragment, R.id.action_splashFragment_to_languageFragment, args);
        } else {
            PreferenceManager store1 = this.sharedPreference;
            if (store1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
                throw null;
            }
            boolean isPrivacyPolicyFirstTime = store1.sharedPreferences.getBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", true);
            // For example, with the language flag false and the privacy flag still true, this
            // picks the privacy policy action; with both false it picks home.
            int actionId = isPrivacyPolicyFirstTime ? R.id.action_splashFragment_to_privacyPolicyFragment : R.id.action_splashFragment_to_homeFragment;
            NavigationHelper.navigate(R.id.splashFragment, actionId, this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-injected view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
