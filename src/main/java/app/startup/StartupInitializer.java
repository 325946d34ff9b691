package app.startup;

import g2.h;

import j5.d_2;

import t5.q_2;

public abstract class StartupInitializer {
    public static final d_2 firstHandle;
    public static final d_2 secondHandle;

    static {
        d_2 lazyDefaults;
        d_2 lazyCache;
        // Only the defaults and cache handles are kept; the registry and store results are
        // discarded.
        h.b(new ConstantCallable(3));
        lazyDefaults = h.b(new ConstantCallable(0));
        lazyCache = h.b(new ConstantCallable(1));
        // reading the field makes its class initialise at this point
        int x0 = q_2.a;
        h.b(new ConstantCallable(2));
        firstHandle = lazyDefaults;
        secondHandle = lazyCache;
    }
}
