/*
 * Holds one CropView. Each time a gesture finishes, it constrains the view's image and queues a
 * redraw.
 */
package gestures;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview.CropView;

/** The crop view's side of its gesture handler (crop.TabBinder): the view the gestures move, and the end of a pan or pinch. */
public final class GestureBridge {
    public final CropView target;

    public GestureBridge(CropView target) {
        this.target = target;
    }

    /** A pan or pinch has ended: the image is brought back over the crop rectangle. */
    public void onGestureEnd() {
        // Constraining runs first so the redraw shows the corrected position.
        target.constrainImage();
        target.invalidate();
    }
}
