/*
 * Shows a full-screen, untitled dialog with a confirm action that runs onConfirm and a second
 * action that only dismisses. The Hilt plumbing matches ConversionDialogFragment: onAttach builds
 * a context wrapper and requests the component once, and getContext and onGetLayoutInflater hand
 * out the wrapped context. onCreate sets the theme. onCreateView inflates dialog_themed and checks
 * each required view. onViewCreated clears the window background and attaches one
 * DialogButtonClickListener per action.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.evvabex.easy.photo.compress.R;

import common.ViewBindingHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function0;

public final class ThemedDialogFragment extends DialogFragment implements GeneratedComponentManager {
    public ViewBindingHolder binding;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Both onAttach overloads share this flag, so the component is requested only on the first
     * attach.
     */
    public boolean injected = false;
    public final Function0 onConfirm;

    public ThemedDialogFragment(Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentContext;
        // Once a wrapper exists, attaching to a different activity fails this check with
        // IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // The cast result is discarded, so this step only creates the component and checks its
        // type, and it does so once.
        if (!this.injected) {
            this.injected = true;
            ((ThemedDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((ThemedDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before DialogFragment creates the dialog, which happens after
        // onCreate. STYLE_NORMAL keeps the default frame, and the platform theme removes the title
        // bar and fills the screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View root = layoutInflater.inflate(R.layout.dialog_themed, viewGroup, false);
        // missingId always holds the ID being checked, so the exception names the first required view that
        // is missing.
        int missingId = R.id.dialogBack;
        // missingId is updated before each lookup, so the exception names the first view that is
        // absent.
        if (((ImageFilterView) ViewBindings.findChildViewById(root, R.id.dialogBack)) != null) {
            missingId = R.id.dialogCancel;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.dialogCancel);
            if (materialButton != null) {
                missingId = R.id.dialogHeader;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.dialogHeader);
                if (textView != null) {
                    missingId = R.id.dialogMessage;
                    if (((TextView) ViewBindings.findChildViewById(root, R.id.dialogMessage)) != null) {
                        missingId = R.id.dialogYes;
                        if (((TextView) ViewBindings.findChildViewById(root, R.id.dialogYes)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) root;
                            // Only the root, the cancel button and the header are kept; the back,
                            // message and yes views are checked for presence only.
                            this.binding = new ViewBindingHolder(constraintLayout, materialButton, textView, 3);
                            return constraintLayout;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the Hilt wrapper gives views inflated by this fragment the component-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Clearing the window's default background leaves only the inflated layout drawn. The
            // window already exists at this point because the dialog is created before the view.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        ViewBindingHolder bindingHolder = this.binding;
        // Index 0 makes the primary view dismiss the dialog and run onConfirm; index 1 makes the
        // secondary view only dismiss.
        if (bindingHolder != null) {
            ((MaterialButton) bindingHolder.primaryView).setOnClickListener(new DialogButtonClickListener(this, 0));
            ((TextView) bindingHolder.secondaryView).setOnClickListener(new DialogButtonClickListener(this, 1));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating it.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        // Only the first call creates the wrapper, and later calls keep it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, the fragment reports no context unless the fix is disabled; in that case
        // the cached wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
