/*
 * Wraps one Bitmap in a final field set by the constructor, so it can be passed around as a single
 * result.
 */
package results;

import android.graphics.Bitmap;

/** The bitmap ImageSource loaded for the crop screen. */
public final class BitmapResult {
    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
