/*
 * Kotlin no-argument function that runs one of four crop-screen actions chosen by action. Actions
 * 0 and 2 navigate from the crop fragment to the main view pager. Action 1 does the same but
 * passes viewPagerPosition 2. Any other value copies the crop view's original-size crop rectangle
 * into the fragment's view model. Each branch returns Unit.
 */
package app.callbacks;

import com.evvabex.easy.photo.compress.R;
import android.os.Bundle;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import navigation.NavigationHelper;

public final class CropScreenLambda extends Lambda implements Function0 {
    public final int action;
    public final ImageCropFragment fragment;

    public CropScreenLambda(ImageCropFragment imageCropFragment, int action) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.action = action;
        this.fragment = imageCropFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                NavigationHelper.navigate(R.id.imageCropFragment, R.id.action_imageCropFragment_to_mainViewPagerFragment, this.fragment);
                return Unit.INSTANCE;
            case 1:
                Bundle bundle = new Bundle();
                // The destination receives 2 under the key viewPagerPosition in its navigation
                // arguments.
                bundle.putInt("viewPagerPosition", 2);
                NavigationHelper.navigateWithArgs(this.fragment, R.id.imageCropFragment, R.id.action_imageCropFragment_to_mainViewPagerFragment, bundle);
                return Unit.INSTANCE;
            case 2:
                NavigationHelper.navigate(R.id.imageCropFragment, R.id.action_imageCropFragment_to_mainViewPagerFragment, this.fragment);
                return Unit.INSTANCE;
            default:
                KProperty[] properties = ImageCropFragment.delegatedProperties;
                this.fragment.getViewModel().setCropRect(this.fragment.getBinding().cropView.getCropSizeOriginal());
                return Unit.INSTANCE;
        }
    }
}
