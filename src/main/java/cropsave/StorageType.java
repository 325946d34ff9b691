/*
 * Chooses the save location. The enum holds no paths; callers map each constant to a directory.
 */
package cropsave;

/** Where a crop is saved: a temp file in the cache (CACHE) or Pictures/Compress Photo (EXTERNAL). */
public enum StorageType {
    CACHE, EXTERNAL
}
