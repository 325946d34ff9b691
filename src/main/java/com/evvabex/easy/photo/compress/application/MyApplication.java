/*
 * Application entry point that builds the dependency component through an
 * ApplicationComponentManager. At startup it starts Firebase and fills the billing manager's
 * shared product lists. onCreate runs injectComponent first, and injectComponent also calls the
 * platform onCreate before any other setup happens.
 */
package com.evvabex.easy.photo.compress.application;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import providers.SwitchingProvider;

import java.util.List;

import billing.BillingManager;

import di.AppComponent;

import kotlin.collections.CollectionsKt;

public final class MyApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Guards injectComponent so the component lookup happens only once per instance.
     */
    public boolean injected = false;

    public final ApplicationComponentManager component;

    {
        // The manager is built in an instance initializer, so it exists before onCreate runs and
        // before generatedComponent can be called.
        component = new ApplicationComponentManager(new SwitchingProvider(24, this));
    }

    public final void injectComponent() {
        if (!injected) {
            injected = true;
            // Only the component's presence is checked here
            ((AppComponent) component.generatedComponent()).getClass();
        }
        // The platform onCreate is called here, inside injectComponent, on every call, and not
        // from onCreate itself.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return component.generatedComponent();
    }

    @Override
    public final void onCreate() {
        injectComponent();
        FirebaseApp.initializeApp(this);
        //region Billing
        new BillingManager(this);
        // The subscription IDs are appended with addAll to the shared list held by BillingManager,
        // so any entries already in the list stay.
        List subscriptionIds = CollectionsKt.listOf(new String[]{"weekly_sub", "monthly_sub"});
        ((List) BillingManager.subscriptionProductIds.getValue()).addAll(subscriptionIds);
        List inAppProductIds = CollectionsKt.listOf(new String[]{"in_app_lifetime"});
        ((List) BillingManager.productIds.getValue()).addAll(inAppProductIds);
        // Set only after both product lists have been filled.
        BillingManager.initialized = true;
        //endregion Billing
    }
}
