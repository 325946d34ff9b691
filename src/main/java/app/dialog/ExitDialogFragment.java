/*
 * Shows a bottom-sheet dialog with two tappable texts and hooks it into Hilt. On attach, the
 * fragment builds a context wrapper once, checks that it is not reattached to a different
 * activity, and looks up its component a single time. onCreateView inflates the layout, checks
 * four child views and keeps two of them in the binding. onViewCreated then gives each kept text a
 * DialogActionClickListener with its own mode. getContext and onGetLayoutInflater hand out the
 * wrapper, so callers and inflated views see the component context rather than the bare activity.
 */
package app.dialog;

import com.evvabex.easy.photo.compress.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.evvabex.easy.photo.compress.databinding.DialogExitBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Sheet dialog with two tappable text views. The component fields follow a lazy, build-once
 * pattern and are shared by both onAttach overloads.
 */
public final class ExitDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until onCreateView succeeds; onViewCreated reads it and wires nothing while it is null.
     */
    public DialogExitBinding binding;
    /**
     * Built once by initializeComponentContext and returned by getContext. onAttach uses it to
     * find the activity of the first attach.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read when the wrapper is built. When true, getContext keeps returning the wrapper after the
     * base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Created lazily in generatedComponent and never replaced afterwards.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // The first attach always passes because no wrapper exists yet. A later attach to a
        // different activity fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On the first attach this builds the wrapper. On a repeat attach it returns at once,
        // because the field is already set.
        initializeComponentContext();
        // Both onAttach overloads may run for one attach, so this flag keeps the component lookup
        // to a single run.
        if (!injected) {
            injected = true;
            // Only the component type is checked here; the injection itself is empty
            ((ExitDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no same-activity check. It shares the wrapper and the injected flag
        // with the other overload.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ExitDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.dialog_exit, group, false);
        // missingId is updated before each lookup, so the exception names the first view that is
        // absent. All four views must exist, but only the first two are kept in the binding.
        int missingId = R.id.tvExitStay;
        TextView stayText = (TextView) ViewBindings.findChildViewById(view, R.id.tvExitStay);
        if (stayText != null) {
            missingId = R.id.tvExitLeave;
            TextView leaveText = (TextView) ViewBindings.findChildViewById(view, R.id.tvExitLeave);
            if (leaveText != null) {
                missingId = R.id.tvExitTitle;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvExitTitle) != null) {
                    missingId = R.id.tvExitMessage;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvExitMessage) != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // throws ClassCastException here.
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new DialogExitBinding(root, stayText, leaveText);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns that id
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the component wrapper as their context instead of
        // the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DialogExitBinding binding = this.binding;
        if (binding != null) {
            // leaveText gets mode 0 and stayText gets mode 1. Nothing is wired if the view was
            // never created.
            DialogActionClickListener secondTextListener = new DialogActionClickListener(this, 0);
            // binding.secondText is the leaveText passed to the binding, and firstText is the
            // stayText.
            binding.secondText.setOnClickListener(secondTextListener);
            DialogActionClickListener firstTextListener = new DialogActionClickListener(this, 1);
            binding.firstText.setOnClickListener(firstTextListener);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets every thread see the single manager
        // built under the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call asks the same manager, so both onAttach overloads reach one component
        // manager.
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once. Later calls keep the first context even if the base
        // context changes.
        if (componentContext == null) {
            // super.getContext is used because this class's getContext calls this method, and
            // calling it here would recurse.
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read from the same base context at the same moment, so the flag matches the first
            // attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models for this fragment are created through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the fix flag is set. Otherwise the wrapper is
        // built on demand.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        // May be the wrapper from an earlier attach, since initializeComponentContext never
        // replaces it.
        return componentContext;
    }
}
