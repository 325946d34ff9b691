package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Remote Config's registrar (see FirebaseRemoteConfig): registers
 * RemoteConfigComponent with the real FirebaseApp. Found through the manifest's
 * ComponentDiscoveryService meta-data
 * "com.google.firebase.components:com.google.firebase.remoteconfig.RemoteConfigRegistrar".
 */
public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Only a Context is needed, where the library's component also depends on FirebaseApp and
        // Firebase Installations.
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new RemoteConfigComponent(container.get(Context.class)))
                .build());
    }
}
