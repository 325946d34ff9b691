package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Immutable pairing of a model class with its ResourceEncoder.
 */
public final class ModelEntry {
    public final Class<?> modelType;
    public final ResourceEncoder encoder;

    public ModelEntry(Class<?> modelType, ResourceEncoder encoder) {
        this.modelType = modelType;
        this.encoder = encoder;
    }
}
