/*
 * Shows a rate-us dialog with a star image, a rating bar, and close and submit buttons, and
 * supports Hilt injection by hand. onCreateView binds the views. onViewCreated wires a
 * DialogButtonListener in close mode, another in submit mode, and a RatingChangeListener. Those
 * listeners read the binding and rateCallback back from this fragment. The onAttach methods build
 * a wrapped component context once and mark the fragment as injected. getContext, the layout
 * inflater and the view-model factory all go through Hilt's fragment helpers.
 */
package app.dialog;

import com.evvabex.easy.photo.compress.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.DialogFragment;

import bindings.DialogBinding;


import clicks.RateClickCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlin.jvm.functions.Function0;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class RateUsDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the star image, rating bar, close text and submit text in first to fourth; it stays
     * null until onCreateView runs, which the listeners check.
     */
    public DialogBinding binding;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Created lazily in generatedComponent with double-checked locking; it is volatile so a thread
     * that sees it non-null also sees it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Run by the submit listener when the rating is above 3.
     */
    public final Function0 rateCallback;

    public RateUsDialogFragment(RateClickCallback rateCallback) {
        this.rateCallback = rateCallback;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // This check fails if the fragment is re-attached to a different activity, since the
        // cached context wrapper would still point at the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag limits the component lookup to the first attach, whichever onAttach
        // overload runs.
        if (!injected) {
            injected = true;
            // Only the component type is checked here; the injection itself is empty
            ((RateUsDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((RateUsDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_us, group, false);
        // missingId is updated before each lookup so the exception names the first missing view.
        // The title and message views are only checked for presence and are not kept in the
        // binding.
        int missingId = R.id.ifvRateStars;
        ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvRateStars);
        if (image != null) {
            missingId = R.id.rbRateUs;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.rbRateUs);
            if (ratingBar != null) {
                missingId = R.id.tvRateClose;
                TextView closeText = (TextView) ViewBindings.findChildViewById(view, R.id.tvRateClose);
                if (closeText != null) {
                    missingId = R.id.tvRateSubmit;
                    TextView submitText = (TextView) ViewBindings.findChildViewById(view, R.id.tvRateSubmit);
                    if (submitText != null) {
                        missingId = R.id.tvRateTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRateTitle) != null) {
                            missingId = R.id.tvRateMessage;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvRateMessage) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new DialogBinding(root, image, ratingBar, closeText, submitText);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating with the cloned inflater gives the views the fragment's Hilt context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        // Same as the base implementation
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
                window.setLayout(-1, -2);
            }
        }
        DialogBinding binding = this.binding;
        if (binding != null) {
            // Mode 0 makes the close text dismiss the dialog; mode 1 makes the submit text
            // evaluate the rating.
            DialogButtonListener closeListener = new DialogButtonListener(this, 0);
            ((TextView) binding.third).setOnClickListener(closeListener);
            DialogButtonListener submitListener = new DialogButtonListener(this, 1);
            ((TextView) binding.fourth).setOnClickListener(submitListener);
        }
        DialogBinding currentBinding = this.binding;
        if (currentBinding != null) {
            RatingBar ratingBar = (RatingBar) currentBinding.second;
            if (ratingBar != null) {
                // Swaps the star image whenever the rating changes.
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once; later calls keep the first wrapper and the fix flag read
        // along with it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and null is returned unless the fix is
        // disabled; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
