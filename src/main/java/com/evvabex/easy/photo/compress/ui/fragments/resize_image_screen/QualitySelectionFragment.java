package com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen;

import K5.j_2;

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
import androidx.lifecycle.W_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.evvabex.easy.photo.compress.common.custom_views.CustomResizeScreenItem;

import d1.a_2;

import f5.f_2;
import f5.h;

import h5.b_2;

import m0.v_2;

import qualityselection.QualitySelectionFragmentInjector;

import r3.m0_2;

/**
 * Fragment for selecting image quality.
 */
public final class QualitySelectionFragment extends v_2 implements b_2 {
    public h componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked read in e() sees a fully constructed manager.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        // Marks the base attach as called.
        N = true;
        h context = this.componentContext;
        // The first attach always passes, because componentContext is still null. A later attach
        // must come from the same activity, since the wrapped context is built once and kept.
        a_2.c(context == null || f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Nothing is assigned here. The cast still throws ClassCastException if the component has
        // the wrong type, and getClass() throws NullPointerException if e() returned null, so a
        // broken setup fails at attach.
        if (!injected) {
            injected = true;
            ((QualitySelectionFragmentInjector) e()).getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((QualitySelectionFragmentInjector) e()).getClass();
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup) {
        j_2.e("inflater", inflater);
        // Inflates the layout and checks that every required child view exists.
        final View inflate = inflater.inflate(2131492934, viewGroup, false);
        // Views are checked in a fixed order, and i always names the one being tested. None of
        // them is stored, so this fragment keeps no reference to its child views.
        int i = 2131296417;
        if (((ConstraintLayout) a.a_2.m(inflate, 2131296417)) != null) {
            i = 2131296418;
            if (((ConstraintLayout) a.a_2.m(inflate, 2131296418)) != null) {
                i = 2131296440;
                if (((ConstraintLayout) a.a_2.m(inflate, 2131296440)) != null) {
                    i = 2131296479;
                    if (((CustomResizeScreenItem) a.a_2.m(inflate, 2131296479)) != null) {
                        i = 2131296480;
                        if (((CustomResizeScreenItem) a.a_2.m(inflate, 2131296480)) != null) {
                            i = 2131296481;
                            if (((CustomResizeScreenItem) a.a_2.m(inflate, 2131296481)) != null) {
                                i = 2131296483;
                                if (((CustomResizeScreenItem) a.a_2.m(inflate, 2131296483)) != null) {
                                    i = 2131296533;
                                    if (((Guideline) a.a_2.m(inflate, 2131296533)) != null) {
                                        i = 2131296590;
                                        if (((ImageFilterView) a.a_2.m(inflate, 2131296590)) != null) {
                                            i = 2131296592;
                                            if (((ImageFilterView) a.a_2.m(inflate, 2131296592)) != null) {
                                                i = 2131296594;
                                                if (((ImageFilterView) a.a_2.m(inflate, 2131296594)) != null) {
                                                    i = 2131296648;
                                                    if (((LinearLayout) a.a_2.m(inflate, 2131296648)) != null) {
                                                        i = 2131296825;
                                                        if (((RecyclerView) a.a_2.m(inflate, 2131296825)) != null) {
                                                            i = 2131296887;
                                                            if (((Guideline) a.a_2.m(inflate, 2131296887)) != null) {
                                                                i = 2131296938;
                                                                if (((MaterialToolbar) a.a_2.m(inflate, 2131296938)) != null) {
                                                                    i = 2131296961;
                                                                    if (((TextView) a.a_2.m(inflate, 2131296961)) != null) {
                                                                        i = 2131296991;
                                                                        if (((TextView) a.a_2.m(inflate, 2131296991)) != null) {
                                                                            i = 2131296992;
                                                                            if (((TextView) a.a_2.m(inflate, 2131296992)) != null) {
                                                                                i = 2131296993;
                                                                                if (((TextView) a.a_2.m(inflate, 2131296993)) != null) {
                                                                                    i = 2131297013;
                                                                                    if (((TextView) a.a_2.m(inflate, 2131297013)) != null) {
                                                                                        i = 2131297014;
                                                                                        if (((TextView) a.a_2.m(inflate, 2131297014)) != null) {
                                                                                            i = 2131297015;
                                                                                            if (((TextView) a.a_2.m(inflate, 2131297015)) != null) {
                                                                                                i = 2131297016;
                                                                                                if (((TextView) a.a_2.m(inflate, 2131297016)) != null) {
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
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // The cloned inflater carries a context built from the base inflater and this fragment, so
        // child views inflate against it instead of the plain one.
        return inflater.cloneInContext(new h(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.n();
            // Built once from whatever the base returns at this point. Later attaches reuse it,
            // which is why attaching to a different activity is rejected.
            componentContext = new h(context, this);
            disableGetContextFix = m0_2.l(super.n());
        }
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object e() {
        // The outer check skips locking once the manager exists. The inner check, made under the
        // lock, stops two threads from each creating one.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final W_2 i() {
        return S2.a_2.k(this, super.i());
    }

    @Override
    public final Context n() {
        // Returns null only when the base context is missing and the fix flag is off. Otherwise it
        // hands out the wrapped context, building it first if needed.
        if (super.n() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
