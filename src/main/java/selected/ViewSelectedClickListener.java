/*
 * Updates the fragment's shared selection list according to the button pressed, then always pops
 * back one screen.
 */
package selected;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.view_selected_images.ViewSelectedImagesFragment;

import java.util.ArrayList;

/**
 * Clicks of the selected-images screen: 1 Done (the selection keeps only the images still ticked);
 * 0 back and 2 Cancel (every image is ticked again). Each then returns to the screen before.
 */
public final class ViewSelectedClickListener implements View.OnClickListener {
    public final ViewSelectedImagesFragment fragment;
    public final int kind;

    public ViewSelectedClickListener(ViewSelectedImagesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The list is changed in place, so anything holding the same list sees the update.
        ArrayList<ImageInfo> selectedImages = fragment.selectedImages;
        if (kind == 1) {
            // Read before the clear so the ticked images survive emptying the list. With nothing
            // ticked, the selection ends up empty.
            ArrayList ticked = fragment.adapter.getSelectedImages();
            selectedImages.clear();
            selectedImages.addAll(ticked);
        } else {
            for (ImageInfo image : selectedImages) {
                image.setSelected(true);
            }
        }
        // All three buttons pop back once, after the list has been updated.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
