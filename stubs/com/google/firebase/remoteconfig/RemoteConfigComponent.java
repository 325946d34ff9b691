package com.google.firebase.remoteconfig;

import android.content.Context;

/**
 * Stand-in for Firebase Remote Config's per-app component (see FirebaseRemoteConfig): FirebaseApp
 * hands it out through RemoteConfigRegistrar; it holds the default FirebaseRemoteConfig.
 */
public class RemoteConfigComponent {
    private final FirebaseRemoteConfig defaultConfig;

    RemoteConfigComponent(Context context) {
        this.defaultConfig = new FirebaseRemoteConfig(context);
    }

    /**
     * There is one config only; the library keeps one per namespace.
     */
    public FirebaseRemoteConfig getDefault() {
        return defaultConfig;
    }
}
