/*
 * Shows a full-screen dialog with two numeric fields whose values stay in the proportion
 * firstValue to secondValue, and takes part in Hilt injection through a lazily built
 * FragmentComponentManager and a wrapped context. onAttach builds the context wrapper and requests
 * the component once. onCreateView inflates dialog_conversion, checks each required view and keeps
 * five of them in an InputPairBinding. onViewCreated fills both fields and attaches one
 * DialogTextWatcher per field. The watchers read and write firstValue, secondValue and the two
 * ignore flags on this fragment, and the values are read when onViewCreated runs.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.ui.ClickHandler;
import app.ui.clicks.HomeClickHandler;

import com.evvabex.easy.photo.compress.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function2;

import views.InputPairBinding;

public final class ConversionDialogFragment extends DialogFragment implements GeneratedComponentManager {
    public InputPairBinding binding;
    /**
     * Together with firstValue, this defines the ratio the watchers use; if either is null, no
     * conversion happens in either direction.
     */
    public Integer secondValue;
    public Integer firstValue;
    /**
     * A watcher sets its flag while it writes into the other field, so that field's watcher skips
     * the echoed change. Each flag is cleared again in afterTextChanged of the field that set it.
     */
    public boolean ignoreFirstChange;
    public boolean ignoreSecondChange;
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
    public final Function2 onConfirm;

    public ConversionDialogFragment(Function2 conversionCallback) {
        this.onConfirm = conversionCallback;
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
            ((ConversionDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((ConversionDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View root = layoutInflater.inflate(R.layout.dialog_conversion, viewGroup, false);
        // missingId is set to each ID before it is looked up, so the exception names the first missing
        // view.
        int missingId = R.id.conversionContent;
        if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.conversionContent)) != null) {
            missingId = R.id.conversionInputFirst;
            EditText firstInput = (EditText) ViewBindings.findChildViewById(root, R.id.conversionInputFirst);
            if (firstInput != null) {
                missingId = R.id.conversionInputSecond;
                EditText secondEditText = (EditText) ViewBindings.findChildViewById(root, R.id.conversionInputSecond);
                if (secondEditText != null) {
                    missingId = R.id.conversionInputTextFirst;
                    if (((TextView) ViewBindings.findChildViewById(root, R.id.conversionInputTextFirst)) != null) {
                        missingId = R.id.conversionInputTextSecond;
                        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.conversionInputTextSecond);
                        if (textView != null) {
                            missingId = R.id.conversionMessage;
                            TextView messageView = (TextView) ViewBindings.findChildViewById(root, R.id.conversionMessage);
                            if (messageView != null) {
                                missingId = R.id.conversionTitle;
                                if (((TextView) ViewBindings.findChildViewById(root, R.id.conversionTitle)) != null) {
                                    missingId = R.id.conversionYes;
                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.conversionYes)) != null) {
                                        missingId = R.id.conversionYesText;
                                        if (((TextView) ViewBindings.findChildViewById(root, R.id.conversionYesText)) != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                            // The title, yes and yes-text views are checked for
                                            // presence but are not kept in the binding.
                                            this.binding = new InputPairBinding(constraintLayout, firstInput, secondEditText, textView, messageView);
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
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
    public final void onStart() {
        Window window;
        Window layoutWindow;
        Dialog dialog = getDialog();
        if (dialog != null && (layoutWindow = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            layoutWindow.setLayout(-1, -1);
        }
        Dialog backgroundDialog = getDialog();
        if (backgroundDialog != null && (window = backgroundDialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The window settings are made before super.onStart, which is where DialogFragment shows
        // the dialog.
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        InputPairBinding inputPairBinding = this.binding;
        if (inputPairBinding != null) {
            inputPairBinding.primaryAction.setOnClickListener(new ClickHandler(this, 4, inputPairBinding));
            inputPairBinding.secondaryAction.setOnClickListener(new HomeClickHandler(9, this));
        }
        InputPairBinding currentBinding = this.binding;
        if (currentBinding != null) {
            TextView firstInput = currentBinding.firstInput;
            // The text is set before the watchers are attached, so filling the fields here does
            // not trigger a conversion.
            firstInput.setText(String.valueOf(this.firstValue));
            TextView secondInput = currentBinding.secondInput;
            secondInput.setText(String.valueOf(this.secondValue));
            // Index 0 makes the watcher handle the first field and update the second; index 1 does
            // the reverse.
            firstInput.addTextChangedListener(new DialogTextWatcher(this, currentBinding, 0));
            secondInput.addTextChangedListener(new DialogTextWatcher(this, currentBinding, 1));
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
