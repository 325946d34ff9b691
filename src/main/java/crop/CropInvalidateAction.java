/*
 * Zero-argument Kotlin function that redraws a CropView, used in CropGestureListener as the action
 * given to MatrixAnimations.animateTo. Kinds 0 and 1 only invalidate. Kinds 2 and 3 constrain the
 * image and then invalidate. Any other kind invalidates first and then constrains. Every path
 * returns Unit.INSTANCE.
 */
package crop;

import kotlin.jvm.internal.Lambda;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview.CropView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CropInvalidateAction extends Lambda implements Function0 {
    public final int kind;
    public final CropView cropView;

    public CropInvalidateAction(CropView cropView, int kind) {
        // super(0) gives the Kotlin Lambda base an arity of zero.
        super(0);
        this.kind = kind;
        this.cropView = cropView;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            case 1:
                cropView.invalidate();
                return Unit.INSTANCE;
            case 2:
                int i = CropView.DEFAULT_FLAGS;
                // Constraining before invalidating means the requested redraw uses the corrected
                // matrix.
                cropView.constrainImage();
                cropView.invalidate();
                return Unit.INSTANCE;
            case 3:
                int i2 = CropView.DEFAULT_FLAGS;
                cropView.constrainImage();
                cropView.invalidate();
                return Unit.INSTANCE;
            default:
                cropView.invalidate();
                cropView.constrainImage();
                return Unit.INSTANCE;
        }
    }
}
