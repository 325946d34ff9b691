package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Immutable pairing of input and output classes with their ResourceDecoder factory.
 */
public final class TypedLoader {
    public final Class<?> inputType;
    public final Class<?> outputType;
    public final ResourceDecoder factory;

    public TypedLoader(Class<?> inputType, Class<?> outputType, ResourceDecoder factory) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.factory = factory;
    }
}
