package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import appcore.AppRegistry;
import contextutils.ContextUtils;
import di.ActivityComponent;
import formatting.FileSizeFormatter;
import fragment.Fragment;
import hilt.ComponentContextWrapper;
import hilt.GeneratedComponentManager;
import hiltcomponents.GeneratedComponentProvider;
import navigation.NavigationHelper;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;
import runtime.Checks;

/**
 * Builds its dependency component lazily. It hands out a ComponentContextWrapper in place of the
 * raw fragment context.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentProvider {
    public ComponentContextWrapper componentContext;
    public boolean hasComponentContext;
    public volatile GeneratedComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as made, which the framework checks after onAttach returns.
        this.mCalled = true;
        ComponentContextWrapper wrapper = this.componentContext;
        // A re-attach is allowed only to the same activity. A fragment kept across a new activity
        // fails here.
        NavigationHelper.checkState(wrapper == null || GeneratedComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads may run for one attach. The flag makes the second a no-op, so
        // fields are injected once.
        if (!this.injected) {
            this.injected = true;
            ImageCropFragmentInjector injector = (ImageCropFragmentInjector) generatedComponent();
            ImageCropFragment imageCropFragment = (ImageCropFragment) this;
            ((ActivityComponent) injector).getClass();
            // remoteConfig comes from the AppRegistry default instance, and a null result fails at
            // once.
            RemoteConfig remoteConfig = ((RemoteConfigComponent) AppRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();
            Checks.checkNotNullValue("getInstance(...)", remoteConfig);
            imageCropFragment.remoteConfig = remoteConfig;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ImageCropFragmentInjector injector = (ImageCropFragmentInjector) generatedComponent();
            ImageCropFragment imageCropFragment = (ImageCropFragment) this;
            ((ActivityComponent) injector).getClass();
            RemoteConfig remoteConfig = ((RemoteConfigComponent) AppRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();
            Checks.checkNotNullValue("getInstance(...)", remoteConfig);
            imageCropFragment.remoteConfig = remoteConfig;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the component-aware context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            // Recorded once. getContext uses it to decide whether to keep returning the wrapper
            // after detach.
            this.hasComponentContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the finished manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new GeneratedComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FileSizeFormatter.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once detached, super.getContext() is null. It returns null unless hasComponentContext
        // keeps the old wrapper alive.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
