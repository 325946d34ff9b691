package app.registry;

import g1.k_2;

/**
 * Immutable pairing of input and output classes with their k_2 factory.
 */
public final class TypedLoader {
    public final Class<?> inputType;
    public final Class<?> outputType;
    public final k_2 factory;

    public TypedLoader(Class<?> inputType, Class<?> outputType, k_2 factory) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.factory = factory;
    }
}
