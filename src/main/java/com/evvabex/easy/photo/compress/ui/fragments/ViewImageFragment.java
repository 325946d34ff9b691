package com.evvabex.easy.photo.compress.ui.fragments;

import C0.e_2;

import K5.j_2;

import S2.a_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;

import f5.f_2;
import f5.h;

import app.factory.ProviderLambda;

import h5.b_2;

import m0.v_2;

import r3.m0_2;

import viewimage.ViewImageClickListener;
import viewimage.ViewImageEntryPoint;

public final class ViewImageFragment extends v_2 implements b_2
{
    public h componentContext;
    public boolean disableGetContextFix;
    public volatile f_2 componentManager;
    public e_2 binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final y5.h imagePath = a_2.x(new ProviderLambda(9, this));

    @Override
    public final void B(Activity activity)
    {
        N = true;
        h context = this.componentContext;
        // Attaching again is allowed only to the same activity; a context kept from a different
        // activity fails this check.
        d1.a_2.c(context == null || f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both attach callbacks can run, so the flag keeps the entry-point fetch to one time.
        if (!injected)
        {
            injected = true;
            // Nothing to inject; only the component type is checked
            ((ViewImageEntryPoint) e()).getClass();
        }
    }

    @Override
    public final void C(Context context)
    {
        super.C(context);
        initializeComponentContext();
        if (!injected)
        {
            injected = true;
            ((ViewImageEntryPoint) e()).getClass();
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup)
    {
        j_2.e("inflater", inflater);
        View root = inflater.inflate(2131492938, viewGroup, false);
        // missingId always holds the last ID looked up, so the exception names the first view not
        // found; with only the third image absent it is 2131296607.
        int missingId = 2131296592;
        ImageFilterView firstImage = (ImageFilterView) a.a_2.m(root, 2131296592);
        if (firstImage != null)
        {
            missingId = 2131296599;
            ImageFilterView secondImage = (ImageFilterView) a.a_2.m(root, 2131296599);
            if (secondImage != null)
            {
                missingId = 2131296607;
                ImageFilterView thirdImage = (ImageFilterView) a.a_2.m(root, 2131296607);
                if (thirdImage != null)
                {
                    missingId = 2131296938;
                    MaterialToolbar toolbar = (MaterialToolbar) a.a_2.m(root, 2131296938);
                    if (toolbar != null)
                    {
                        ConstraintLayout layout;
                        layout = (ConstraintLayout) root;
                        binding = new e_2(layout, firstImage, secondImage, thirdImage, 29);
                        return layout;
                    }
                }
            }
        }

        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final LayoutInflater I(Bundle bundle)
    {
        LayoutInflater inflater = super.I(bundle);
        // Views inflated through the returned inflater get the cloned context, not the original
        // one.
        return inflater.cloneInContext(new h(inflater, this));
    }

    @Override
    public final void P(View view)
    {
        j_2.e("view", view);
        // binding is set only after E found all four views.
        if (binding != null)
        {
            Glide.with(this)
                    .as(Drawable.class)
                    .load((String) imagePath.getValue())
                    .into((ImageFilterView) binding.c);
        }

        if (binding != null)
        {
            ((ImageFilterView) binding.b).setOnClickListener(new ViewImageClickListener(this, 0));
            ((ImageFilterView) binding.d).setOnClickListener(new ViewImageClickListener(this, 1));
        }
    }

    public final void initializeComponentContext()
    {
        // Created once; repeated calls from B, C and n reuse the first context.
        if (componentContext == null)
        {
            Context context = super.n();
            componentContext = new h(context, this);
            // Read from the host context when the wrapper is created and not recomputed on later
            // calls.
            disableGetContextFix = m0_2.l(super.n());
        }
    }

    @Override
    public final Object e()
    {
        // Same double-checked locking as the activity: the volatile field plus the second check
        // under the lock create only one manager.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final Factory i()
    {
        return a_2.k(this, super.i());
    }

    @Override
    public final Context n()
    {
        // With no host context this returns null unless the fix is disabled; otherwise it returns
        // the wrapping context, creating it on demand.
        if (super.n() == null && !disableGetContextFix)
        {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
