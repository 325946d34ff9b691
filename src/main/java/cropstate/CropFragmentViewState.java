/*
 * Immutable snapshot of what the crop screen displays. Because no field can change, a new ratio or
 * size needs a new instance. FragmentImageCropBinding rounds size to whole pixels for its labels.
 */
package cropstate;

import android.util.SizeF;

import crop.AspectRatio;
import crop.CroppyTheme;

/** What the crop screen shows: its theme, the chosen ratio and the crop size in image pixels (null until known). */
public final class CropFragmentViewState {
    public final CroppyTheme croppyTheme;
    public final AspectRatio aspectRatio;
    public final SizeF size;

    public CropFragmentViewState(CroppyTheme croppyTheme, AspectRatio aspectRatio, SizeF size) {
        this.croppyTheme = croppyTheme;
        this.aspectRatio = aspectRatio;
        this.size = size;
    }
}
