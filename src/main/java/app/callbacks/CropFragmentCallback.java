package app.callbacks;

import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import functional.UnaryFunction;

import runtime.Checks;

import runtime.LambdaBase;

import reflect.DelegatedProperty;

import event.CropEvent;

import crop.AspectRatio;

import model.CropState;

import core.UnitValue;

/**
 * Crop-screen callback. Index 0 expects a CropEvent and any other index expects a RectF; a wrong
 * type throws ClassCastException.
 */
public final class CropFragmentCallback extends LambdaBase implements UnaryFunction {
    public final int index;
    public final ImageCropFragment fragment;

    public CropFragmentCallback(ImageCropFragment imageCropFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = imageCropFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        ImageCropFragment imageCropFragment = this.fragment;
        switch (i) {
            case 0:
                CropEvent cropEvent = (CropEvent) obj;
                Checks.checkNotNullParameter("it", cropEvent);
                DelegatedProperty[] delegatedProperties = ImageCropFragment.$$delegatedProperties;
                // Applies the ratio to the view first, then mirrors it into the view-model state.
                imageCropFragment.getBinding2().cropImageView.setAspectRatio(cropEvent.state.aspectRatio);
                CropViewModel cropViewModel = imageCropFragment.getCropViewModel();
                AspectRatio aspectRatio = cropEvent.state.aspectRatio;
                Checks.checkNotNullParameter("aspectRatio", aspectRatio);
                MutableLiveData mutableState = cropViewModel.cropState;
                Object value = mutableState.mData;
                // An unset LiveData counts as null, and the state then stays null rather than
                // being created.
                CropState current = (CropState) (value == MutableLiveData.NOT_SET ? null : value);
                // Keeps the size option and size and replaces only the aspect ratio.
                mutableState.setValue(current != null ? new CropState(current.sizeOption, aspectRatio, current.size) : null);
                return UnitValue.INSTANCE;
            default:
                RectF rectF = (RectF) obj;
                Checks.checkNotNullParameter("it", rectF);
                DelegatedProperty[] delegatedProperties2 = ImageCropFragment.$$delegatedProperties;
                // The RectF argument is only null-checked. The stored size comes from the view's
                // original-size crop.
                imageCropFragment.getCropViewModel().setCropRect(imageCropFragment.getBinding2().cropImageView.getCropSizeOriginal());
                return UnitValue.INSTANCE;
        }
    }
}
