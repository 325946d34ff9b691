/*
 * Hilt base fragment that wraps the fragment's context in a component-aware wrapper and builds its
 * dependency component on demand. Either onAttach overload creates the wrapper and then, guarded
 * by injected, injects once by setting remoteConfig on this fragment cast to ImageCropFragment, so
 * injection only succeeds for that subclass. generatedComponent creates the
 * FragmentComponentManager with double-checked locking. getContext and onGetLayoutInflater both
 * return wrapped contexts, so callers and inflated views resolve dependencies through the
 * component.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import di.FragmentComponentImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds its dependency component lazily. It hands out a FragmentContextWrapper in place of the
 * raw fragment context.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that a manager published inside the synchronized block is seen fully built by
     * threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that repeated attaches, or both overloads running, set remoteConfig only
     * once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists, or on a re-attach to the same
        // activity; attaching a retained fragment to a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ImageCropFragmentInjector injector = (ImageCropFragmentInjector) generatedComponent();
            ImageCropFragment imageCropFragment = (ImageCropFragment) this;
            ((FragmentComponentImpl) injector).getClass();
            // remoteConfig comes from the FirebaseApp default instance, and a null result fails at
            // once.
            FirebaseRemoteConfig remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
            imageCropFragment.remoteConfig = remoteConfig;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // With an activity host, the androidx onAttach(Context) calls the Activity overload.
        // Injection may therefore already have happened there, and injected turns the block below
        // into a no-op.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ImageCropFragmentInjector injector = (ImageCropFragmentInjector) generatedComponent();
            ImageCropFragment imageCropFragment = (ImageCropFragment) this;
            ((FragmentComponentImpl) injector).getClass();
            FirebaseRemoteConfig remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
            imageCropFragment.remoteConfig = remoteConfig;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapped context gives views inflated for this fragment
        // access to the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is used because the overridden getContext calls back into this
            // method.
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, from the context present when the wrapper is first made.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null. It returns null unless disableGetContextFix
        // keeps the old wrapper alive.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
