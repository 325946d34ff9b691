/*
 * Supplies Hilt's view-model factory with a map from each view-model class to a provider that
 * builds a fresh instance on every call. Each provider pulls the application context and the
 * shared ConvertRepository from the singleton component. Hilt calls the Builder once per
 * view-model request; it records the saved-state handle but builds the component from the
 * singleton component alone. keySet reads only the map's keys, which is why it can build a
 * throwaway component with no singleton component at all.
 */
package di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Hilt's view-model component (ViewModelC), written by hand: the map of the app's Hilt view
 * models (@HiltViewModel) to the code that builds each one.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Each provider lambda reads this field when the lambda runs, not when the map is built.
     */
    public final AppComponent singletonComponent;

    ViewModelComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map and new lambdas are made on every call, and nothing is cached. Every get() on
        // a provider builds a new view model.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // VIEW MODELS: one line each, in the form
        // map.put(SomeViewModel.class, () -> new SomeViewModel(...));
        map.put(app.compress.CompressViewModel.class, () -> new app.compress.CompressViewModel(new app.imagecompress.ImageHelper(singletonComponent.contextProvider.get(), 0), (shared.ConvertRepository) singletonComponent.convertRepositoryProvider.get()));
        // MediaScanner holds no state, so building a new one per view model costs nothing.
        map.put(app.compress.result.ResultViewModel.class, () -> new app.compress.result.ResultViewModel((shared.ConvertRepository) singletonComponent.convertRepositoryProvider.get(), new media.MediaScanner()));
        map.put(app.imagecompress.ResizeViewModel.class, () -> new app.imagecompress.ResizeViewModel(new app.imagecompress.ImageHelper(singletonComponent.contextProvider.get(), 0), (shared.ConvertRepository) singletonComponent.convertRepositoryProvider.get()));
        map.put(app.convert.ConvertFormatViewModel.class, () -> new app.convert.ConvertFormatViewModel(new app.imagecompress.ImageHelper(singletonComponent.contextProvider.get(), 0), (shared.ConvertRepository) singletonComponent.convertRepositoryProvider.get()));
        map.put(app.gallery.GalleryViewModel.class, () -> new app.gallery.GalleryViewModel(new media.MediaScanner()));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here takes assisted arguments, so this map is always empty.
        return new HashMap<>();
    }

    /**
     * Every value is true, so callers can only learn which classes are in the map.
     */
    static Map<Class<?>, Boolean> keySet() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // Passing null works only because no provider lambda is invoked here. Calling get() on one
        // of them would throw NullPointerException on the null singleton component.
        for (Class<?> modelClass : new ViewModelComponentImpl(null).getHiltViewModelMap().keySet()) {
            keys.put(modelClass, true);
        }
        return keys;
    }

    static final class Builder implements ViewModelComponentBuilder {
        final AppComponent singletonComponent;
        SavedStateHandle savedStateHandle;

        Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each build gives a new component, and the handle and lifecycle given to the builder
            // are not passed on.
            return new ViewModelComponentImpl(singletonComponent);
        }
    }
}
