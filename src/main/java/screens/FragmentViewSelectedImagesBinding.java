/*
 * Holds the selected-images screen's views, each set once by the constructor. getRoot returns the
 * top ConstraintLayout that the fragment shows.
 */
package screens;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_view_selected_images (back icon, the grid, Cancel and Done). */
public final class FragmentViewSelectedImagesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageFilterView imageView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final RecyclerView recyclerView;

    /**
     * The two buttons arrive as first and second, so the caller's argument order decides which one
     * is Cancel and which is Done.
     */
    public FragmentViewSelectedImagesBinding(ConstraintLayout root, ImageFilterView imageView, MaterialButton firstButton, MaterialButton secondButton, RecyclerView recyclerView) {
        this.root = root;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
