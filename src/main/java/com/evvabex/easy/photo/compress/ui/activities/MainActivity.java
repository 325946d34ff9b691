package com.evvabex.easy.photo.compress.ui.activities;

import C0.e_2;

import D0.a_2;
import D0.f_2;

import K5.j_2;
import K5.t_2;

import X0.c_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;

import b.m_2;

import com.google.android.gms.internal.measurement.N1_2;

import di.ViewComponentBuilder;

import e5.d_2;

import g.g_2;

import g2.h;

import h5.b_2;

import java.util.Map;

public final class MainActivity extends g_2 implements b_2
{
    public c_2 viewModelHolder;
    public volatile f5.b_2 componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public MainActivity()
    {
        ((f_2) n.n).f("androidx:appcompat", new a_2(this));
        k(new g.f_2(this, 0));
        componentManagerLock = new Object();
        injected = false;
        k(new g.f_2(this, 1));
    }

    public final f5.b_2 componentManager()
    {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the inner check stops two racing threads from both creating one.
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    componentManager = new f5.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only when the application implements b_2; otherwise viewModelHolder stays null.
        if (getApplication() instanceof b_2)
        {
            // Fetch the retained holder from its ViewModel and give it default creation extras
            f5.b_2 retainedManager = (f5.b_2) componentManager().n;
            m_2 owner = (m_2) retainedManager.m;
            d_2 factory = new d_2(1, (m_2) retainedManager.n);
            j_2.e("owner", owner);
            ViewModelStore store = owner.f();
            q0.c_2 extras = owner.a();
            e_2 provider = new e_2(store, factory, extras);
            K5.e_2 modelClass = t_2.a(f5.d_2.class);
            String canonicalName = e2.a_2.k(modelClass);
            // Local and anonymous classes have no canonical name, so no default key exists for
            // them.
            if (canonicalName == null)
            {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
            }
            // Default prefix plus canonical name gives a fixed key, so the same store always
            // returns one retained instance.
            c_2 holder = ((f5.d_2) provider.C(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName))).c;
            viewModelHolder = holder;
            // Filled only when empty, so a retained instance keeps the extras it already has.
            if ((q0.b_2) holder.l == null)
            {
                holder.l = a();
            }
        }
    }

    @Override
    public final Object e()
    {
        return componentManager().e();
    }

    @Override
    public final Factory i()
    {
        Factory delegate = super.i();
        N1_2 factoryFactory = ((ViewComponentBuilder) (e5.a_2) h.j(this, e5.a_2.class)).a();
        // Throws NullPointerException here if the superclass returned no factory.
        delegate.getClass();
        X0.d_2 builder = (X0.d_2) factoryFactory.m;
        Map keySet = (Map) factoryFactory.l;
        return new e5.f_2(keySet, delegate, builder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Runs super.onCreate and the holder lookup before anything is inflated.
        onCreateInternal(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492893, null, false);
        if (view == null)
        {
            throw new NullPointerException("rootView");
        }
        setContentView((ConstraintLayout) view);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Null when onCreateInternal skipped the lookup.
        if (this.viewModelHolder != null)
        {
            // Clear the held creation extras
            this.viewModelHolder.l = null;
        }
    }
}
