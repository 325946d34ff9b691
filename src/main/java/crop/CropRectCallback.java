/*
 * One-argument Kotlin callback that takes a RectF, rejects null, then redraws the CropView and
 * runs constrainImage. Every kind, 0 or otherwise, takes the same path and returns Unit.INSTANCE.
 */
package crop;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.RectF;

import kotlin.Unit;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview.CropView;

public final class CropRectCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final CropView cropView;

    public CropRectCallback(CropView cropView, int kind) {
        // super(1) gives the Kotlin Lambda base an arity of one.
        super(1);
        this.kind = kind;
        this.cropView = cropView;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
            default:
                // The cast runs before the null check, so a non-RectF argument fails with
                // ClassCastException and null fails the Kotlin parameter check.
                RectF rectF = (RectF) obj;
                Intrinsics.checkNotNullParameter(rectF, "it");
                cropView.invalidate();
                cropView.constrainImage();
                return Unit.INSTANCE;
        }
    }
}
