/*
 * Wraps a provider so that its first result is created once and returned to every later caller on
 * any thread. It checks a volatile field outside a lock, then checks it again inside the lock.
 */
package di;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {

    // Marks an instance that has not been created yet.
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;

    public volatile Object instance;

    /**
     * Wrapping an already wrapped provider returns it unchanged, so scoping is never applied
     * twice.
     */
    public static Provider of(Provider provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider doubleCheck = new DoubleCheckProvider();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.delegate = provider;
        return doubleCheck;
    }

    @Override
    public final Object get() {
        Object current = this.instance;
        Object sentinel = UNINITIALIZED;
        if (current == sentinel) {
            synchronized (this) {
                current = this.instance;
                if (current == sentinel) {
                    current = this.delegate.get();
                    Object previous = this.instance;
                    // A reentrant get from the same thread during delegate.get may already have
                    // stored a value. A different object there means a dependency cycle.
                    if (previous != sentinel && previous != current) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previous + " & " + current + ". This is likely due to a circular dependency.");
                    }
                    this.instance = current;
                    this.delegate = null;
                }
            }
        }
        return current;
    }
}
