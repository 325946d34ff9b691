package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Immutable pairing of a model class with its ResourceEncoder resolver.
 */
public final class ModelEntry {
    public final Class<?> modelType;
    public final ResourceEncoder resolver;

    public ModelEntry(Class<?> modelType, ResourceEncoder resolver) {
        this.modelType = modelType;
        this.resolver = resolver;
    }
}
