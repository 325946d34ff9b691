/*
 * Two crop modes, FREE and ASPECT, carrying no state of their own.
 */
package crop;

public enum CropMode {
    FREE, ASPECT
}
