/*
 * Holds one row's root, icon and two text views, all set once by the constructor, so an adapter
 * can fill the row without looking the views up again.
 */
package itembinding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of resize_screen_item: the row, its aspect icon, content and title. */
public final class ResizeScreenItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageFilterView image;
    public final TextView content;
    public final TextView title;

    /**
     * Each argument goes straight into the field of the same position: image, then content, then
     * title.
     */
    public ResizeScreenItemBinding(ConstraintLayout root, ImageFilterView image, TextView content, TextView title) {
        this.root = root;
        this.image = image;
        this.content = content;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
