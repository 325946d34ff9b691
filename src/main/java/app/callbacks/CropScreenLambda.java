package app.callbacks;

import android.os.Bundle;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import functions.Function0;
import navigation.NavigationHelper;
import reflect.Property;
import runtime.Lambda;
import unit.UnitValue;

/**
 * action picks the behavior. 0 and 2 navigate. 1 navigates with an argument. Any other value
 * updates the crop size.
 */
public final class CropScreenLambda extends Lambda implements Function0 {
    public final int action;
    public final ImageCropFragment fragment;

    public CropScreenLambda(ImageCropFragment imageCropFragment, int action) {
        super(0);
        this.action = action;
        this.fragment = imageCropFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                NavigationHelper.navigate(2131296615, 2131296329, this.fragment);
                return UnitValue.INSTANCE;
            case 1:
                Bundle bundle = new Bundle();
                // Same destination as 0 and 2, plus viewPagerPosition = 2 in the arguments.
                bundle.putInt("viewPagerPosition", 2);
                NavigationHelper.navigateWithArgs(this.fragment, 2131296615, 2131296329, bundle);
                return UnitValue.INSTANCE;
            case 2:
                NavigationHelper.navigate(2131296615, 2131296329, this.fragment);
                return UnitValue.INSTANCE;
            default:
                Property[] properties = ImageCropFragment.delegatedProperties;
                // Sends the crop view's current original-size crop to the view model.
                this.fragment.getCropViewModel().updateCropSize(this.fragment.getBinding2().cropView.getCropSizeOriginal());
                return UnitValue.INSTANCE;
        }
    }
}
