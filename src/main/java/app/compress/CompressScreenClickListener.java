package app.compress;

import U5.F_2;
import U5.x_2;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.O_2;

import app.ads.AdManager;
import app.navigation.NavigationHelper;
import app.state.CompressMode;
import app.state.ConvertState;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

import java.util.ArrayList;

/**
 * One listener serves four buttons: $id 0 goes back through an ad, 1 browses, 2 picks an image and
 * any other id compresses.
 */
public final class CompressScreenClickListener implements View.OnClickListener {
    public final int $id;
    public final CompressImageFragment fragment;

    public CompressScreenClickListener(CompressImageFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = $id;
        switch (i) {
            case 0:
                CompressImageFragment compress_image_screen = fragment;
                K5.j_2.e("this$0", compress_image_screen);
                // Id 5 reaches ImageListLambda's default branch, which runs after
                // showInterstitialThen.
                compress_image_screen.showInterstitialThen(AdManager.config.getBack_from_mycompress_to_gallery(), new ImageListLambda(compress_image_screen, 5));
                return;
            case 1:
                CompressImageFragment compress_image_screen2 = fragment;
                K5.j_2.e("this$0", compress_image_screen2);
                NavigationHelper.navigate(R.id.compressScreen, R.id.browseScreen, compress_image_screen2);
                return;
            case 2:
                CompressImageFragment compress_image_screen3 = fragment;
                K5.j_2.e("this$0", compress_image_screen3);
                // The launcher input is a MIME pattern that matches any image type.
                compress_image_screen3.pickImageLauncher.a("image/*");
                return;
            default:
                CompressImageFragment compress_image_screen4 = fragment;
                K5.j_2.e("this$0", compress_image_screen4);
                // With an empty selection only a toast is shown, and no work starts.
                if (true ^ compress_image_screen4.selectedImages.isEmpty()) {
                    CompressViewModel compressViewModel = (CompressViewModel) compress_image_screen4.compressViewModel.getValue();
                    CompressMode compressMode = compress_image_screen4.selectedSize;
                    ArrayList arrayListOfUri = compress_image_screen4.selectedImages;
                    K5.j_2.e("compressState", compressMode);
                    K5.j_2.e("arrayListOfUri", arrayListOfUri);
                    // The state is set to WORDING on every tap, even while a compression is
                    // already running.
                    compressViewModel.compressStateLiveData.f(ConvertState.WORDING);
                    // The flag stops a second tap from launching another task; CompressCoroutine
                    // clears it when the job finishes.
                    if (!compressViewModel.compressing) {
                        compressViewModel.compressing = true;
                        x_2.k(O_2.i(compressViewModel), F_2.b, new CompressPhotosTask(compressViewModel, arrayListOfUri, compressMode, null), 2);
                        return;
                    }
                    return;
                }
                Toast.makeText(compress_image_screen4.U(), "Please add image", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
