/*
 * Lets DiffUtil work out row changes between two folder lists. Rows match when their entries are
 * equal. A matched row counts as unchanged only when its image lists are equal, so a folder that
 * gained or lost an image is rebound in place.
 */
package app.gallery;

import androidx.recyclerview.widget.DiffUtil;

import com.evvabex.easy.photo.compress.models.ImageDir;

import java.util.List;

/** Compares the gallery's folder list before and after a reload: same bucket, then same images. */
public final class ImageDirDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public ImageDirDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Both entries are cast to ImageDir, so the lists must hold only ImageDir items.
        return ((ImageDir) oldList.get(oldItemPosition)).images.equals(((ImageDir) newList.get(newItemPosition)).images);
    }
}
