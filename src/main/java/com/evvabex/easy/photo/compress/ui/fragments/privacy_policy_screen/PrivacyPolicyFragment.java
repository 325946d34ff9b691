package com.evvabex.easy.photo.compress.ui.fragments.privacy_policy_screen;

import K5.j_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.W_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import callbacks.BackPressedCallback;

import databinding.ViewBinding;

import di.FragmentComponentImpl;

import f5.f_2;
import f5.h;

import h5.b_2;

import m0.v_2;

import prefs.PreferenceManager;

import privacypolicy.PolicyClickListener;
import privacypolicy.PrivacyPolicyFragmentInjector;

import r3.m0_2;

/**
 * Records in preferences that the privacy policy screen has been shown, then wires click listeners
 * on three bound views. The preference manager is created during attach, so the view must not be
 * created before that.
 */
public final class PrivacyPolicyFragment extends v_2 implements b_2 {
    public h componentContext;
    public boolean disableGetContextFix;
    public volatile f_2 componentManager;
    public ViewBinding binding;
    public PreferenceManager preferenceManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        // Marks the base attach as called.
        N = true;
        h context = this.componentContext;
        // Passes on the first attach, while componentContext is still null. After that, the stored
        // context must resolve to this same activity, because it is built only once and is never
        // rebuilt.
        d1.a_2.c(context == null || f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach paths run this block. The flag makes sure the preference manager is created
        // only once.
        if (!injected) {
            injected = true;
            // The component from e() must implement both the injector interface and
            // FragmentComponentImpl, or this cast throws ClassCastException.
            FragmentComponentImpl component = (FragmentComponentImpl) (PrivacyPolicyFragmentInjector) e();
            preferenceManager = new PreferenceManager((Context) component.singletonComponent.contextProvider.get());
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) (PrivacyPolicyFragmentInjector) e();
            preferenceManager = new PreferenceManager((Context) component.singletonComponent.contextProvider.get());
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup) {
        j_2.e("inflater", inflater);
        T().o().a(s(), new BackPressedCallback(7, this));


        // Inflates the layout and checks that every required child view exists.
        final View inflate = inflater.inflate(2131492933, viewGroup, false);
        // i holds the ID currently being checked, so the exception below names the first view
        // found missing.
        int i = 2131296590;
        if (((ImageFilterView) a.a_2.m(inflate, 2131296590)) != null) {
            i = 2131296592;
            ImageFilterView img = (ImageFilterView) a.a_2.m(inflate, 2131296592);
            if (img != null) {
                i = 2131296684;
                MaterialButton btnPAgree = (MaterialButton) a.a_2.m(inflate, 2131296684);
                if (btnPAgree != null) {
                    i = 2131296938;
                    if (((MaterialToolbar) a.a_2.m(inflate, 2131296938)) != null) {
                        i = 2131296976;
                        if (((TextView) a.a_2.m(inflate, 2131296976)) != null) {
                            i = 2131297001;
                            if (((TextView) a.a_2.m(inflate, 2131297001)) != null) {
                                i = 2131297002;
                                TextView tvPrivacyText = (TextView) a.a_2.m(inflate, 2131297002);
                                if (tvPrivacyText != null) {
                                    i = 2131297003;
                                    if (((TextView) a.a_2.m(inflate, 2131297003)) != null) {
                                        ConstraintLayout layout = (ConstraintLayout) inflate;
                                        // Only the image, the button and the privacy text are
                                        // kept. The other lookups only make inflation fail early
                                        // when a view is absent.
                                        binding = new ViewBinding(layout, img, btnPAgree, tvPrivacyText, 27);
                                        return layout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // Views inflated by the returned inflater get a context built from the base inflater and
        // this fragment, not the plain one.
        return inflater.cloneInContext(new h(inflater, this));
    }

    @Override
    public final void P(View view) {
        j_2.e("view", view);
        PreferenceManager preferenceManager = this.preferenceManager;
        // This is null if neither attach path ran. Reaching the view step without it ends in a
        // thrown exception, not a silent skip.
        if (preferenceManager == null) {
            j_2.i("sharedPreference");
            throw null;
        }
        SharedPreferences prefs = preferenceManager.sharedPreferences;
        j_2.d("sharedPreferences", prefs);
        SharedPreferences.Editor editor = prefs.edit();
        // The flag is cleared as soon as the view exists, before any button is pressed. apply()
        // writes asynchronously, so the stored value may lag briefly.
        editor.putBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", false);
        editor.apply();


        ViewBinding binding = this.binding;
        // binding stays null unless the view was built through E.
        if (binding != null) {
            ((ImageFilterView) binding.imageView).setOnClickListener(new PolicyClickListener(this, 0));

            ((TextView) binding.textView).setOnClickListener(new PolicyClickListener(this, 1));
            ((MaterialButton) binding.button).setOnClickListener(new PolicyClickListener(this, 2));

        }

    }

    public final void initializeComponentContext() {
        // Runs once. disableGetContextFix is computed from the same base context at that moment
        // and is not updated later.
        if (componentContext == null) {
            Context context = super.n();
            componentContext = new h(context, this);
            disableGetContextFix = m0_2.l(super.n());
        }
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object e() {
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
        // Returns null only when the base has no context and the fix flag is off. Otherwise it
        // returns the wrapped context and creates it on demand.
        if (super.n() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
