/*
 * The main activity, built with Hilt's per-activity component management. The constructor
 * registers a listener that calls inject() once a context is available, and inject() builds the
 * activity component through componentManager(). That manager is created lazily under a lock.
 * onCreate first runs onCreateInternal, which calls super.onCreate and attaches the retained
 * SavedStateHandleHolder, then inflates activity_main as the content view. onDestroy clears that
 * holder, and the ViewModel factory wraps the default one with Hilt's activity factory.
 */
package com.evvabex.easy.photo.compress.ui.activities;

import com.evvabex.easy.photo.compress.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object>
{
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the unlocked read in componentManager() sees a fully constructed manager
     * that another thread published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set by inject() before the component is built, so further calls do nothing.
     */
    public boolean injected;

    public MainActivity()
    {
        // AppCompatActivity's own constructor already registers its saved-state provider and its
        // delegate listener; only Hilt's inject listener is added here.
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(context -> inject());
    }

    public final ActivityComponentManager componentManager()
    {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only when the application implements GeneratedComponentManager; otherwise savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager)
        {
            // Fetch the retained holder from its ViewModel and give it default creation extras
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = holder;
            // Extras are supplied only while the holder reports itself invalid; a holder that is
            // already valid keeps what it has.
            if (holder.isInvalid())
            {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Hilt's inject(): MainActivity has no injected fields, so it only builds the component once.
     */
    public final void inject()
    {
        if (!injected)
        {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory()
    {
        Factory delegate = super.getDefaultViewModelProviderFactory();
        // This call does nothing with the class; it only throws NullPointerException if the
        // superclass returned a null factory.
        delegate.getClass();
        return DefaultViewModelFactories.getActivityFactory(this, delegate);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Must come first, because it is where super.onCreate runs, before any view is inflated.
        onCreateInternal(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (view == null)
        {
            throw new NullPointerException("rootView");
        }
        // The cast assumes the root of activity_main is a ConstraintLayout; any other root throws
        // ClassCastException.
        setContentView((ConstraintLayout) view);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        if (this.savedStateHandleHolder != null)
        {
            // Clear the held creation extras
            this.savedStateHandleHolder.clear();
        }
    }
}
