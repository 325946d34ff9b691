/*
 * Lists the formats a convert job can write its output in.
 */
package types;

/** Output format of the convert job, in the order of the screen's format list. */
public enum ConvertFormat {
    PNG,
    JPEG,
    WEBP
}
