/*
 * Gesture callbacks for the crop view, created by TabBinder's gesture constructor. Kind 0 toggles
 * zoom on a double tap and kind 1 pans the image on scroll. Each kind falls back to
 * SimpleOnGestureListener for the other event. Both reach the CropView through the owner's
 * GestureBridge and change its imageMatrix, either in place or through MatrixAnimations. Scrolling
 * sets owner.scrolling so TabBinder.onTouchEvent can report the gesture end when the finger lifts.
 */
package crop;

import gestures.GestureBridge;

import matrixutil.MatrixAnimations;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview.CropView;

public final class CropGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0 handles double taps, 1 handles scrolling.
    public final int kind;
    /**
     * Shared TabBinder, whose host must be a GestureBridge for both kinds.
     */
    public final TabBinder owner;

    public CropGestureListener(TabBinder binder, int kind) {
        super();
        this.kind = kind;
        this.owner = binder;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent e) {
        switch (kind) {
            case 0: {
                GestureBridge handler = (GestureBridge) owner.host;
                CropView cropView = handler.target;
                // Asks whether doubling the scale would pass the CropView's limit. If so, the tap
                // zooms out, otherwise it zooms in 2× around the tap.
                boolean overLimit = CropView.exceedsScaleLimit(cropView, 2.0F);
                Matrix imageMatrix = cropView.imageMatrix;
                if (overLimit) {
                    // Zoom back out so the image just covers the crop area, centered.
                    Matrix matrix = new Matrix();
                    RectF cropRect = cropView.cropRect;
                    float width = cropRect.width();
                    RectF imageBounds = cropView.imageBounds;
                    // The larger ratio makes the image cover the crop rectangle in both
                    // directions. A 400×300 crop over an 800×400 image gives max(0.5, 0.75) =
                    // 0.75.
                    float scale = Math.max(width / imageBounds.width(), cropRect.height() / imageBounds.height());
                    matrix.setScale(scale, scale);
                    // Centres the scaled image in the view, then shifts both axes by padding. A
                    // view 500 wide with a 600-wide scaled image gives dx = −50.
                    float dx = (cropView.viewWidth - imageBounds.width() * scale) / 2.0F;
                    float padding = cropView.padding;
                    matrix.postTranslate(dx + padding, (cropView.viewHeight - imageBounds.height() * scale) / 2.0F + padding);
                    // The kind 2 action constrains and redraws the CropView when invoked.
                    MatrixAnimations.animateTo(imageMatrix, matrix, new CropInvalidateAction(cropView, 2));
                } else {
                    float x = e.getX();
                    float y = e.getY();
                    CropInvalidateAction action = new CropInvalidateAction(cropView, 3);
                    // Builds the target on a copy so the live matrix changes only through the
                    // animation.
                    Matrix matrix = MatrixAnimations.copyOf(imageMatrix);
                    Matrix zoom = new Matrix();
                    // A 2× scale pivoted at the tap point in view coordinates keeps that point
                    // fixed on screen.
                    zoom.setScale(2.0F, 2.0F, x, y);
                    matrix.postConcat(zoom);
                    MatrixAnimations.animateTo(imageMatrix, matrix, action);
                }
                return true;
            }
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (kind) {
            case 1: {
                // Throws if e2 is null; e1 is not checked.
                Intrinsics.checkNotNullParameter(e2, "e2");
                this.owner.scrolling = true;
                CropView cropView = ((GestureBridge) this.owner.host).target;
                // Scroll distances are old position minus new, so negating them moves the image
                // with the finger. constrainImage is not called here.
                cropView.imageMatrix.postTranslate(-distanceX, -distanceY);
                cropView.invalidate();
                return true;
            }
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
