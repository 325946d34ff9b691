/*
 * Keeps a map and a latest-value holder alongside one shared fallback LoadPath built from Glide
 * types. The fallback uses Object for every type and a single DecodePath with no decoders and a
 * UnitTranscoder. It is built once when the class loads.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {

    /**
     * One instance shared by every LoadPathCache, built in the static block below.
     */
    public static final LoadPath DEFAULT_ENTRY;

    static {
        // The fallback is built once: Object for every type slot and a single DecodePath with an empty
        // list.
        List emptyList = Collections.emptyList();
        DecodePath entry = new DecodePath(Object.class, Object.class, Object.class,
                emptyList, new UnitTranscoder(), null);
        List entries = Collections.singletonList(entry);
        DEFAULT_ENTRY = new LoadPath(Object.class, Object.class, Object.class, entries, null);
    }

    /**
     * An androidx ArrayMap keeps its entries in arrays and does no locking of its own.
     */
    public final ArrayMap cache = new ArrayMap();
    /**
     * Starts as null until something is set.
     */
    public final AtomicReference latestValue = new AtomicReference<>();

}
