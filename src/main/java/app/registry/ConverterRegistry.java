package app.registry;

import i1.k_2;
import i1.z_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterRegistry {

    public static final z_2 DEFAULT_ENTRY;

    static {
        // The fallback is built once: Object for every type slot and a single k_2 with an empty
        // list.
        List emptyList = Collections.emptyList();
        k_2 entry = new k_2(Object.class, Object.class, Object.class,
                emptyList, new u1.d_2(0), null);
        List entries = Collections.singletonList(entry);
        DEFAULT_ENTRY = new z_2(Object.class, Object.class, Object.class, entries, null);
    }

    public final r.b_2 cache = new r.b_2();
    /**
     * Starts as null until something is set.
     */
    public final AtomicReference latestValue = new AtomicReference<>();

}
