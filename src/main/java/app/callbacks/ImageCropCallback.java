/*
 * LiveData observer whose handling depends on action. Action 0 receives a saved file Uri, asks the
 * media scanner to index its path, and then shows an interstitial before navigating to the main
 * view pager at position 2. Any other value receives a BitmapResult and loads its bitmap into the
 * crop view.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.ui.ImageCropFragment;

import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import results.BitmapResult;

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
                KProperty[] properties = ImageCropFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                try {
                    // The scan uses the application context, with null mime types and no
                    // completion callback, so it does not wait on the fragment.
                    MediaScannerConnection.scanFile(this.fragment.requireContext().getApplicationContext(), new String[]{uri.getPath()}, null, null);
                    this.fragment.showInterstitialThen(AdManager.adConfig.getGo_result_success(), new CropScreenLambda(this.fragment, 1));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                BitmapResult result = (BitmapResult) obj;
                KProperty[] properties2 = ImageCropFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The observed value must be a BitmapResult; anything else fails the cast above.
                this.fragment.getBinding().cropView.setBitmap(result.bitmap);
                return;
        }
    }
}
