/*
 * Holds the fixed display data of one ratio chip as resource ids and colour ints, set once by the
 * constructor.
 */
package aspectmodel;

import crop.AspectRatio;

/**
 * One chip of the ratio strip: its width and height (dimen ids), icon (drawable id, 0 for none)
 * and label (string id), its colours when selected and not, its icon tints, and its ratio.
 */
public final class AspectRatioItem {
    public final int widthDimen;
    public final int heightDimen;
    public final int iconRes;
    public final int labelRes;
    public int selectedColor;
    public final int normalColor;
    public final int selectedTint;
    public final int normalTint;
    public final AspectRatio aspectRatio;

    /**
     * Arguments map onto the fields in declaration order, and nothing is checked, so a 0 icon id
     * or a null ratio is stored as given.
     */
    public AspectRatioItem(int widthDimen, int heightDimen, int iconRes, int labelRes, int selectedColor, int normalColor,
            int selectedTint, int normalTint, AspectRatio aspectRatio) {
        this.widthDimen = widthDimen;
        this.heightDimen = heightDimen;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        this.selectedTint = selectedTint;
        this.normalTint = normalTint;
        this.aspectRatio = aspectRatio;
    }
}
