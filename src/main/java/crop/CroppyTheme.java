/*
 * Immutable holder of one colour resource id, which callers resolve before drawing.
 */
package crop;

/** Look of the crop screen: accentColor is a colour resource id (handles and the selected ratio). */
public final class CroppyTheme {
    public final int accentColor;

    public CroppyTheme(int accentColor) {
        this.accentColor = accentColor;
    }
}
