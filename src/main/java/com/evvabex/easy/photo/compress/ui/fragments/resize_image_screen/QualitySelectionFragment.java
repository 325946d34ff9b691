/*
 * Shows the quality selection screen and, when its view is created, confirms that all twenty-three
 * required child views are present, then returns the root without keeping any of them. Attach
 * follows the Hilt pattern: initializeComponentContext builds a wrapped context once, then
 * generatedComponent is fetched and cast once per instance, guarded by the injected flag.
 * onGetLayoutInflater and getContext both hand out that wrapped context, and
 * getDefaultViewModelProviderFactory routes default view model creation through Hilt's fragment
 * factory. No listeners, preferences or selection state are handled here.
 */
package com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen;

import com.evvabex.easy.photo.compress.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.evvabex.easy.photo.compress.common.custom_views.CustomResizeScreenItem;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import qualityselection.QualitySelectionFragmentInjector;

/**
 * Fragment for selecting image quality.
 */
public final class QualitySelectionFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created once by initializeComponentContext and returned by getContext. onAttach(Activity)
     * compares a re-attach against the activity this wrapper came from.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Read from the base context at the same moment componentContext is built. It decides whether
     * getContext returns null before the fragment is attached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked read in generatedComponent() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Every thread entering the second null check in generatedComponent synchronizes on this one
     * final object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component cast runs once no matter which overload
     * the framework calls first or how often.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // A first attach passes because no wrapper exists yet, and a re-attach passes only when
        // the wrapper's activity is the same one. Otherwise the check fails with this message,
        // since the wrapper is never rebuilt for a new activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the wrapper before the component is fetched, so getContext returns it from this
        // point on.
        initializeComponentContext();
        // Nothing is assigned here. The cast still throws ClassCastException if the component has
        // the wrong type, and getClass() throws NullPointerException if generatedComponent() returned null, so a
        // broken setup fails at attach.
        if (!injected) {
            injected = true;
            ((QualitySelectionFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same flow as onAttach(Activity) but with no activity check; whichever overload runs
        // first does the cast, and the flag stops the other.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((QualitySelectionFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A null inflater fails here, before anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the layout and checks that every required child view exists.
        final View view = inflater.inflate(R.layout.fragment_quality_selection, viewGroup, false);
        // Views are checked in a fixed order, and missingId always names the one being tested. None of
        // them is stored, so this fragment keeps no reference to its child views.
        int missingId = R.id.clTopBar;
        // Each lookup is nested inside the previous one, so checking stops at the first missing
        // view and later IDs are never looked up.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTopBar)) != null) {
            missingId = R.id.clSummary;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSummary)) != null) {
                missingId = R.id.clContent;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clContent)) != null) {
                    missingId = R.id.crsiLow;
                    // The four option items are checked in the order Low, Medium, High, Best; if
                    // several are absent, only the first one is reported.
                    if (((CustomResizeScreenItem) ViewBindings.findChildViewById(view, R.id.crsiLow)) != null) {
                        missingId = R.id.crsiMedium;
                        if (((CustomResizeScreenItem) ViewBindings.findChildViewById(view, R.id.crsiMedium)) != null) {
                            missingId = R.id.crsiHigh;
                            if (((CustomResizeScreenItem) ViewBindings.findChildViewById(view, R.id.crsiHigh)) != null) {
                                missingId = R.id.crsiBest;
                                if (((CustomResizeScreenItem) ViewBindings.findChildViewById(view, R.id.crsiBest)) != null) {
                                    // Guidelines are required too, so a layout without glTop fails
                                    // here even though a guideline draws nothing.
                                    missingId = R.id.glTop;
                                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.glTop)) != null) {
                                        missingId = R.id.ifvToolbarLogo;
                                        if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvToolbarLogo)) != null) {
                                            missingId = R.id.ifvBack;
                                            if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvBack)) != null) {
                                                missingId = R.id.ifvSummaryIcon;
                                                if (((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvSummaryIcon)) != null) {
                                                    missingId = R.id.llQualityOptions;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llQualityOptions)) != null) {
                                                        missingId = R.id.rvQualityList;
                                                        // The RecyclerView is only checked for presence; no
                                                        // adapter or layout manager is attached to it here.
                                                        if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.rvQualityList)) != null) {
                                                            missingId = R.id.glHomeMiddle;
                                                            if (((Guideline) ViewBindings.findChildViewById(view, R.id.glHomeMiddle)) != null) {
                                                                missingId = R.id.toolBar;
                                                                // Each lookup's result is cast to the expected
                                                                // class, so a view with this ID but another type
                                                                // throws ClassCastException rather than the
                                                                // missing-view error.
                                                                if (((MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolBar)) != null) {
                                                                    missingId = R.id.tvSummaryTitle;
                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvSummaryTitle)) != null) {
                                                                        missingId = R.id.tvQualityTitle;
                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvQualityTitle)) != null) {
                                                                            missingId = R.id.tvQualitySubtitle;
                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvQualitySubtitle)) != null) {
                                                                                missingId = R.id.tvZipCardTitle;
                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvZipCardTitle)) != null) {
                                                                                    missingId = R.id.tvOutputOptions;
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvOutputOptions)) != null) {
                                                                                        missingId = R.id.tvQualityInfo;
                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvQualityInfo)) != null) {
                                                                                            missingId = R.id.tvSelectionInfo;
                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvSelectionInfo)) != null) {
                                                                                                missingId = R.id.tvZipCardMessage;
                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvZipCardMessage)) != null) {
                                                                                                    // Reached only after all twenty-three lookups
                                                                                                    // succeed. The cast also requires the layout's root
                                                                                                    // to be a ConstraintLayout.
                                                                                                    return (ConstraintLayout) view;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever lookup failed first. For example, with clSummary present but
        // clContent absent, missingId is R.id.clContent and getResourceName puts its full name
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the fragment's wrapped context, so views from the layout see
        // the component context instead of the plain activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Runs its body only once, while componentContext is null. super.getContext is used
        // because the overridden getContext calls back into this method.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The unlocked read handles the common case cheaply. The second check under the lock stops
        // two threads from each creating a manager.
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
        // Passes the default factory to Hilt's fragment factory, which then serves view models
        // requested without an explicit factory.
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
