/*
 * Records which decoder turns one input class into one output class. All three fields are final
 * and set only by the constructor.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * Immutable pairing of input and output classes with their ResourceDecoder.
 */
public final class ResourceDecoderEntry {
    public final Class<?> inputType;
    public final Class<?> outputType;
    public final ResourceDecoder decoder;

    public ResourceDecoderEntry(Class<?> inputType, Class<?> outputType, ResourceDecoder decoder) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.decoder = decoder;
    }
}
