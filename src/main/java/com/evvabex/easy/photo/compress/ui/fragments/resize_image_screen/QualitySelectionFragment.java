package com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen;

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
        final View inflate = inflater.inflate(2131492934, viewGroup, false);
        // Views are checked in a fixed order, and i always names the one being tested. None of
        // them is stored, so this fragment keeps no reference to its child views.
        int i = 2131296417;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296417)) != null) {
            i = 2131296418;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296418)) != null) {
                i = 2131296440;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296440)) != null) {
                    i = 2131296479;
                    if (((CustomResizeScreenItem) ViewBindings.findChildViewById(inflate, 2131296479)) != null) {
                        i = 2131296480;
                        if (((CustomResizeScreenItem) ViewBindings.findChildViewById(inflate, 2131296480)) != null) {
                            i = 2131296481;
                            if (((CustomResizeScreenItem) ViewBindings.findChildViewById(inflate, 2131296481)) != null) {
                                i = 2131296483;
                                if (((CustomResizeScreenItem) ViewBindings.findChildViewById(inflate, 2131296483)) != null) {
                                    i = 2131296533;
                                    if (((Guideline) ViewBindings.findChildViewById(inflate, 2131296533)) != null) {
                                        i = 2131296590;
                                        if (((ImageFilterView) ViewBindings.findChildViewById(inflate, 2131296590)) != null) {
                                            i = 2131296592;
                                            if (((ImageFilterView) ViewBindings.findChildViewById(inflate, 2131296592)) != null) {
                                                i = 2131296594;
                                                if (((ImageFilterView) ViewBindings.findChildViewById(inflate, 2131296594)) != null) {
                                                    i = 2131296648;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296648)) != null) {
                                                        i = 2131296825;
                                                        if (((RecyclerView) ViewBindings.findChildViewById(inflate, 2131296825)) != null) {
                                                            i = 2131296887;
                                                            if (((Guideline) ViewBindings.findChildViewById(inflate, 2131296887)) != null) {
                                                                i = 2131296938;
                                                                if (((MaterialToolbar) ViewBindings.findChildViewById(inflate, 2131296938)) != null) {
                                                                    i = 2131296961;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131296961)) != null) {
                                                                        i = 2131296991;
                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131296991)) != null) {
                                                                            i = 2131296992;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131296992)) != null) {
                                                                                i = 2131296993;
                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131296993)) != null) {
                                                                                    i = 2131297013;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131297013)) != null) {
                                                                                        i = 2131297014;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131297014)) != null) {
                                                                                            i = 2131297015;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131297015)) != null) {
                                                                                                i = 2131297016;
                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131297016)) != null) {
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
