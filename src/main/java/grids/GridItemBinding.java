/*
 * Holds a folder page's root layout and its RecyclerView, both fixed at construction. getRoot
 * returns the root so that ViewBinding callers get the page's top view.
 */
package grids;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout images_folder_item (one folder page: its image grid). */
public final class GridItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    public GridItemBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
