package com.evvabex.easy.photo.compress.application;

import android.app.Application;

import f5.f_2;

import h5.b_2;

import providers.SwitchingProvider;

import java.util.List;

import billing.BillingManager;

import di.AppComponent;

import z5.h;

public final class MyApplication extends Application implements b_2 {

    /**
     * Guards the component lookup so it runs at most once, even if injectComponent is called
     * again.
     */
    public boolean injected = false;

    public final f_2 component;

    {
        component = new f_2(new SwitchingProvider(24, this));
    }

    /**
     * super.onCreate() runs here, so onCreate must call this before any other setup.
     */
    public final void injectComponent() {
        if (!injected) {
            injected = true;
            // Only the component's presence is checked here
            ((AppComponent) component.e()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object e() {
        return component.e();
    }

    @Override
    public final void onCreate() {
        injectComponent();
        b3.f_2.f(this);
        //region Billing
        new BillingManager(this);
        // Product ids are added before initialized is set, so both lists are filled by the time
        // the flag is true.
        List getList = h.D(new String[]{"weekly_sub", "monthly_sub"});
        ((List) BillingManager.subscriptionProductIds.getValue()).addAll(getList);
        List getProductIds = h.D(new String[]{"in_app_lifetime"});
        ((List) BillingManager.productIds.getValue()).addAll(getProductIds);
        BillingManager.initialized = true;
        //endregion Billing
    }
}
