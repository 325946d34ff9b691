/*
 * Roots the app's dependency graph. Built with a context, it hands Hilt a builder for
 * activity-retained components, and each of those hands out builders for activity components that
 * share this root. Singleton-scoped objects live here as providers, so every level below reaches
 * the same instances. It also answers Hilt's fragment-context flag query with an empty set.
 */
package di;

import android.content.Context;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Hilt's singleton component (SingletonC), written by hand on the hilt-android runtime: it holds
 * the application context and builds the activity-retained component, which builds the activity
 * component (ActivityComponentImpl), which builds the fragment component (FragmentComponentImpl).
 */
public final class AppComponent implements GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Returns the context passed to the constructor; no lookup happens per call.
     */
    public final Provider<Context> contextProvider;
    /** The one ConvertRepository (@Singleton), made on first use. */
    public final Provider convertRepositoryProvider = DoubleCheckProvider.of(shared.ConvertRepository::new);

    public AppComponent(Context context) {
        // The lambda captures the argument, so this component keeps a reference to it for as long
        // as the component lives.
        this.contextProvider = () -> context;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns an empty, immutable set, so no value overrides Hilt's default for this flag.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each call builds a new retained component with its own fresh lifecycle, so two
                // retained components never share one.
                return new RetainedComponent();
            }
        };
    }

    /** ActivityRetainedC: one per activity across configuration changes. */
    final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Made once per retained component and returned on every getActivityRetainedLifecycle
         * call.
         */
        final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(android.app.Activity activity) {
                    return this;
                }

                @Override
                public dagger.hilt.android.components.ActivityComponent build() {
                    // AppComponent.this passes the root rather than this retained component, so
                    // activity components reach singletons directly.
                    return new ActivityComponentImpl(AppComponent.this);
                }
            };
        }
    }
}
