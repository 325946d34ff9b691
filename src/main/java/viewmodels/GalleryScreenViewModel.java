/*
 * Keeps the picked images in one mutable list that screens read and change directly. As a
 * ViewModel it survives configuration changes.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import com.evvabex.easy.photo.compress.models.ImageInfo;

import java.util.ArrayList;

/**
 * The images picked in the gallery, one list held by the activity for all its screens: the
 * gallery fills it, the selected-images screen trims it, and the compress, resize, convert and
 * crop screens work on it.
 */
public final class GalleryScreenViewModel extends ViewModel {
    public final ArrayList<ImageInfo> selectedImages = new ArrayList<>();
}
