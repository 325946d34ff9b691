package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import ads.AdManager;
import reflect.Property;
import results.BitmapResult;
import runtime.Checks;

/**
 * One observer type for two streams, chosen by action. 0 takes the saved file Uri; any other value
 * takes a loaded bitmap.
 */
public final class ImageCropCallback implements Observer {
    public final int action;
    public final ImageCropFragment fragment;

    public ImageCropCallback(ImageCropFragment imageCropFragment, int action) {
        this.action = action;
        this.fragment = imageCropFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                Uri uri = (Uri) obj;
                Property[] properties = ImageCropFragment.delegatedProperties;
                Checks.checkNotNullArgument("this$0", this.fragment);
                try {
                    // Scanning makes the saved file visible to media apps. The application context
                    // avoids holding the activity. Any exception, such as requireContext on a
                    // detached fragment, is printed and swallowed, so navigation is skipped.
                    MediaScannerConnection.scanFile(this.fragment.requireContext().getApplicationContext(), new String[]{uri.getPath()}, null, null);
                    this.fragment.add_frag(AdManager.config.getGo_result_success(), new CropScreenLambda(this.fragment, 1));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                BitmapResult result = (BitmapResult) obj;
                Property[] properties2 = ImageCropFragment.delegatedProperties;
                Checks.checkNotNullArgument("this$0", this.fragment);
                // Shows the loaded bitmap in the crop view.
                this.fragment.getBinding2().cropView.setBitmap(result.bitmap);
                return;
        }
    }
}
