/*
 * Handles the compress screen's taps, and $id picks the action. Id 0 shows the interstitial set
 * for going back to the gallery, then navigates up through ImageListLambda 5. Id 1 navigates from
 * the compress screen to the browse screen, and id 2 opens the picker for any image type. Any
 * other id starts compressing the selected images: it sets the view model's state to WORDING and
 * launches CompressPhotosTask on the IO dispatcher in the view model's scope, unless a run is
 * already flagged as in progress.
 */
package app.compress;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import ads.AdManager;
import navigation.NavigationHelper;
import app.state.CompressMode;
import types.ConvertState;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CompressScreenClickListener implements View.OnClickListener {
    public final int $id;
    public final CompressImageFragment fragment;

    public CompressScreenClickListener(CompressImageFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch ($id) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showInterstitialThen(AdManager.adConfig.getBack_from_mycompress_to_gallery(), new ImageListLambda(fragment, 5));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavigationHelper.navigate(R.id.compressScreen, R.id.browseScreen, fragment);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.pickImageLauncher.launch("image/*");
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With no images selected, only a toast is shown and the state stays as it was.
                if (!fragment.selectedImages.isEmpty()) {
                    CompressViewModel compressViewModel = (CompressViewModel) fragment.compressViewModel$delegate.getValue();
                    CompressMode compressMode = fragment.selectedSize;
                    ArrayList selectedImages = fragment.selectedImages;
                    Intrinsics.checkNotNullParameter(compressMode, "compressState");
                    Intrinsics.checkNotNullParameter(selectedImages, "arrayListOfUri");
                    // The state is set before the compressing check, so a tap during a run sets
                    // WORDING again but launches nothing.
                    compressViewModel.compressStateLiveData.setValue(ConvertState.WORDING);
                    if (!compressViewModel.compressing) {
                        compressViewModel.compressing = true;
                        // The flag is set before the launch and is cleared only by
                        // CompressCoroutine; viewModelScope cancels the task if the view model is
                        // cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(compressViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CompressPhotosTask(compressViewModel, selectedImages, compressMode));
                        return;
                    }
                    return;
                }
                Toast.makeText(fragment.requireContext(), "Please add image", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
