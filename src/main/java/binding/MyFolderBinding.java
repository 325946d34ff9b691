/*
 * Holds the My Folder page's root, its empty-state layout and its list, all set once; getRoot
 * returns the root.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_my_folder (My Folder page); kind is the merged bindings' index (4). */
public final class MyFolderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout emptyView;
    public final RecyclerView recyclerView;

    public MyFolderBinding(ConstraintLayout rootView, ConstraintLayout emptyView, RecyclerView recyclerView, int kind) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the constraint-layout root typed as plain View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
