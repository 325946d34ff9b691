/*
 * Gives Hilt's application component manager the singleton component, handling only kind 24.
 */
package providers;

import com.evvabex.easy.photo.compress.application.MyApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import di.AppComponent;

/**
 * Hilt_MyApplication's component supplier (kind 24): builds the singleton component with the
 * application as its context.
 */
public final class SwitchingProvider implements ComponentSupplier {
    public final int kind;
    public final MyApplication application;

    public SwitchingProvider(int kind, MyApplication application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 24:
                // Each call builds a new AppComponent; nothing here caches it.
                return new AppComponent(application);
            default:
                // Any other kind throws an AssertionError that carries the kind.
                throw new AssertionError(kind);
        }
    }
}
