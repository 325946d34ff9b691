package app.registry;

import g1.c_2;

/**
 * Immutable pairing of a class with its c_2; both fields are final.
 */
public final class ClassBinding {

    public final Class<?> type;
    public final c_2 loader;

    public ClassBinding(Class<?> type, c_2 loader) {
        this.type = type;
        this.loader = loader;
    }
}
