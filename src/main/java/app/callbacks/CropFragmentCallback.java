/*
 * One-argument callback for the image crop screen that pushes a user action into the fragment's
 * crop view and into the CropViewModel state. Index 0 applies a chosen aspect ratio to both the
 * view and the LiveData state. Any other index copies the view's current original-size crop
 * rectangle into the view model.
 */
package app.callbacks;

import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import aspect.AspectRatioItemViewState;

import crop.AspectRatio;

import cropstate.CropFragmentViewState;

import kotlin.Unit;

/**
 * Crop-screen callback. Index 0 expects an AspectRatioItemViewState and any other index expects a RectF; a wrong
 * type throws ClassCastException.
 */
public final class CropFragmentCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Fixed at construction: 0 selects the aspect-ratio branch, and every other value selects the
     * rectangle branch.
     */
    public final int index;
    public final ImageCropFragment fragment;

    public CropFragmentCallback(ImageCropFragment imageCropFragment, int index) {
        super(1);
        this.index = index;
        this.fragment = imageCropFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageCropFragment imageCropFragment = this.fragment;
        switch (this.index) {
            case 0:
                AspectRatioItemViewState ratioItem = (AspectRatioItemViewState) obj;
                Intrinsics.checkNotNullParameter(ratioItem, "it");
                KProperty[] delegatedProperties = ImageCropFragment.delegatedProperties;
                // The view is updated first and the state second, so both end up with the same
                // ratio.
                imageCropFragment.getBinding().cropView.setAspectRatio(ratioItem.ratio.aspectRatio);
                CropViewModel cropViewModel = imageCropFragment.getViewModel();
                AspectRatio aspectRatio = ratioItem.ratio.aspectRatio;
                Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
                MutableLiveData mutableState = cropViewModel.cropState;
                Object value = mutableState.getValue();
                CropFragmentViewState current = (CropFragmentViewState) value;
                // Theme and size are kept and only the ratio changes; a null state stays null
                // rather than being rebuilt.
                mutableState.setValue(current != null ? new CropFragmentViewState(current.croppyTheme, aspectRatio, current.size) : null);
                return Unit.INSTANCE;
            default:
                RectF rectF = (RectF) obj;
                Intrinsics.checkNotNullParameter(rectF, "it");
                KProperty[] delegatedProperties2 = ImageCropFragment.delegatedProperties;
                // The RectF argument is only null-checked; the size stored comes from
                // cropView.getCropSizeOriginal(), which setCropRect reduces to a width and a
                // height.
                imageCropFragment.getViewModel().setCropRect(imageCropFragment.getBinding().cropView.getCropSizeOriginal());
                return Unit.INSTANCE;
        }
    }
}
