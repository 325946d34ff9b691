package app.registry;

import g1.l_2;

/**
 * Immutable pairing of a model class with its l_2 resolver.
 */
public final class ModelEntry {
    public final Class<?> modelType;
    public final l_2 resolver;

    public ModelEntry(Class<?> modelType, l_2 resolver) {
        this.modelType = modelType;
        this.resolver = resolver;
    }
}
