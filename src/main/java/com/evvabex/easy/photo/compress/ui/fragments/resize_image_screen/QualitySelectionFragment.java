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
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked read in generatedComponent() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // The first attach always passes, because componentContext is still null. A later attach
        // must come from the same activity, since the wrapped context is built once and kept.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((QualitySelectionFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the layout and checks that every required child view exists.
        final View inflate = inflater.inflate(R.layout.fragment_quality_selection, viewGroup, false);
        // Views are checked in a fixed order, and i always names the one being tested. None of
        // them is stored, so this fragment keeps no reference to its child views.
        int i = R.id.clTopBar;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clTopBar)) != null) {
            i = R.id.clSummary;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clSummary)) != null) {
                i = R.id.clContent;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clContent)) != null) {
                    i = R.id.crsiLow;
                    if (((CustomResizeScreenItem) ViewBindings.findChildViewById(inflate, R.id.crsiLow)) != null) {
                        i = R.id.crsiMedium;
                        if (((CustomResizeScreenItem) ViewBindings.findChildViewById(inflate, R.id.crsiMedium)) != null) {
                            i = R.id.crsiHigh;
                            if (((CustomResizeScreenItem) ViewBindings.findChildViewById(inflate, R.id.crsiHigh)) != null) {
                                i = R.id.crsiBest;
                                if (((CustomResizeScreenItem) ViewBindings.findChildViewById(inflate, R.id.crsiBest)) != null) {
                                    i = R.id.glTop;
                                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.glTop)) != null) {
                                        i = R.id.ifvToolbarLogo;
                                        if (((ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.ifvToolbarLogo)) != null) {
                                            i = R.id.ifvBack;
                                            if (((ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.ifvBack)) != null) {
                                                i = R.id.ifvSummaryIcon;
                                                if (((ImageFilterView) ViewBindings.findChildViewById(inflate, R.id.ifvSummaryIcon)) != null) {
                                                    i = R.id.llQualityOptions;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llQualityOptions)) != null) {
                                                        i = R.id.rvQualityList;
                                                        if (((RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvQualityList)) != null) {
                                                            i = R.id.glHomeMiddle;
                                                            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.glHomeMiddle)) != null) {
                                                                i = R.id.toolBar;
                                                                if (((MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolBar)) != null) {
                                                                    i = R.id.tvSummaryTitle;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvSummaryTitle)) != null) {
                                                                        i = R.id.tvQualityTitle;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvQualityTitle)) != null) {
                                                                            i = R.id.tvQualitySubtitle;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvQualitySubtitle)) != null) {
                                                                                i = R.id.tvZipCardTitle;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvZipCardTitle)) != null) {
                                                                                    i = R.id.tvOutputOptions;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvOutputOptions)) != null) {
                                                                                        i = R.id.tvQualityInfo;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvQualityInfo)) != null) {
                                                                                            i = R.id.tvSelectionInfo;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvSelectionInfo)) != null) {
                                                                                                i = R.id.tvZipCardMessage;
                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvZipCardMessage)) != null) {
                                                                                                    // Reached only when all 23 lookups succeed. The cast
                                                                                                    // assumes the inflated root is a ConstraintLayout.
                                                                                                    return (ConstraintLayout) inflate;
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
        // getResourceName turns the failing ID into its resource entry name for the message. It
        // throws Resources.NotFoundException instead if that ID is not in the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context built from the base inflater and this fragment, so
        // child views inflate against it instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // Built once from whatever the base returns at this point. Later attaches reuse it,
            // which is why attaching to a different activity is rejected.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check, made under the
        // lock, stops two threads from each creating one.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is missing and the fix flag is off. Otherwise it
        // hands out the wrapped context, building it first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
