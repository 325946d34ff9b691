/*
 * Reordering these constants changes which scale factor each one gets.
 */
package app.state;

/** Size of the compressed images; compressPhotos scales each side by ordinal: ÷3, ÷2, ×0.75. */
public enum CompressMode {
    SMALL,
    MEDIUM,
    LARGE
}
