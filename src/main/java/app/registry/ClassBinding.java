package app.registry;

import com.bumptech.glide.load.Encoder;

/**
 * Immutable pairing of a class with its Encoder; both fields are final.
 */
public final class ClassBinding {

    public final Class<?> type;
    public final Encoder encoder;

    public ClassBinding(Class<?> type, Encoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
