/*
 * Handles clicks on the resize screen, one behaviour per type: open the image picker, navigate to
 * another screen, show the conversion dialog, or start resizing. The start path reads the
 * fragment's selection and target width and height, then sets the view model's state. Unless a job
 * is already running, it launches ResizeImagesJob on the IO dispatcher in the view model's scope.
 */
package app.imagecompress;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.dialog.ConversionDialogFragment;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen.ResizeImageFragment;

import java.util.ArrayList;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import navigation.NavigationHelper;

import types.ConvertState;

public final class ResizeImageClickListener implements View.OnClickListener {
    public final int type;
    public final ResizeImageFragment fragment;

    public ResizeImageClickListener(ResizeImageFragment resizeImageFragment, int type) {
        this.type = type;
        this.fragment = resizeImageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ResizeImageFragment resizeImageFragment = this.fragment;
                resizeImageFragment.pickLauncher.launch("image/*");
                return;
            }
            case 1: {
                ResizeImageFragment resizeImageFragment = this.fragment;
                NavigationHelper.navigate(R.id.ResizeImageFragment, R.id.action_resizeImageFragment_to_extraFragment, resizeImageFragment);
                return;
            }
            case 2: {
                ResizeImageFragment resizeImageFragment = this.fragment;
                Lazy settingsDialog = resizeImageFragment.conversionDialog;
                ConversionDialogFragment conversionDialogFragment = (ConversionDialogFragment) settingsDialog.getValue();
                // A fragment manager throws when a dialog fragment that is already added is shown
                // again, so a repeat tap while the dialog is up does nothing.
                if (!conversionDialogFragment.isAdded() && !conversionDialogFragment.isVisible()) {
                    ((ConversionDialogFragment) settingsDialog.getValue()).show(resizeImageFragment.getParentFragmentManager(), ((ConversionDialogFragment) settingsDialog.getValue()).getTag());
                }
                return;
            }
            default: {
                ResizeImageFragment resizeImageFragment = this.fragment;
                if (!resizeImageFragment.selectedImages.isEmpty()) {
                    ResizeViewModel viewModel = resizeImageFragment.getViewModel();
                    Integer width = resizeImageFragment.averageWidth;
                    // When either target dimension is still null, the tap returns with no message
                    // and no state change. The dimensions are set once a preset resolution or a
                    // custom size is picked.
                    if (width != null) {
                        int targetWidth = width.intValue();
                        Integer height = resizeImageFragment.averageHeight;
                        if (height != null) {
                            int targetHeight = height.intValue();
                            ArrayList selectedImages = resizeImageFragment.selectedImages;
                            // The state is set before the processing check, so each tap that gets
                            // this far sets it, even when no new job starts.
                            viewModel.stateHolder.setValue(ConvertState.WORDING);
                            // The processing flag is set before launching, so only one
                            // ResizeImagesJob is started from this listener while it stays true.
                            if (!viewModel.processing) {
                                viewModel.processing = true;
                                // viewModelScope is cancelled when the view model is cleared,
                                // which also cancels a job that is still running.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResizeImagesJob(viewModel, selectedImages, targetWidth, targetHeight, null));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                Toast.makeText(resizeImageFragment.requireContext(), "Please add image", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
