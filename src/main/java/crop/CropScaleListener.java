/*
 * Pinch-zoom handler for the crop view. Each scale step is applied to the CropView's imageMatrix
 * around the gesture focus unless CropView reports the scale limit would be exceeded. The end of a
 * pinch is reported to the GestureBridge reached through TabBinder.host.
 */
package crop;

import gestures.GestureBridge;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview.CropView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TabBinder owner;

    public CropScaleListener(TabBinder binder) {
        this.owner = binder;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        GestureBridge handler = (GestureBridge) owner.host;
        float scaleFactor = detector.getScaleFactor();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        CropView cropView = handler.target;
        // A step past the limit is dropped, but onScale still returns true, so the detector treats
        // it as consumed.
        if (!CropView.exceedsScaleLimit(cropView, scaleFactor)) {
            // Reuses the view's inverseMatrix and touchPoint buffers, so no objects are allocated
            // per step.
            Matrix matrix = cropView.inverseMatrix;
            matrix.reset();
            cropView.imageMatrix.invert(matrix);
            float[] point = cropView.touchPoint;
            point[0] = focusX;
            point[1] = focusY;
            // Maps the focus from view to image coordinates so preScale pivots about that image
            // point. Under a plain 2× matrix, focus (200, 100) maps to (100, 50).
            matrix.mapPoints(point);
            cropView.imageMatrix.preScale(scaleFactor, scaleFactor, point[0], point[1]);
            // Each step is constrained immediately and then redrawn.
            cropView.constrainImage();
            cropView.invalidate();
        }
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        // Runs the default handling first, then tells the bridge the gesture ended.
        super.onScaleEnd(detector);
        ((GestureBridge) owner.host).onGestureEnd();
    }
}
