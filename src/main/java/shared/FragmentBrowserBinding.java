/*
 * Holds the folder browser's views, set once by the constructor. The selected-images header and
 * its RecyclerView are fields separate from the folder tabs and the pager of per-folder grids.
 * getRoot returns the top ConstraintLayout.
 */
package shared;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of layout fragment_browser (the folder browser: folder tabs over a pager of grids). */
public final class FragmentBrowserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clSelectedHeader;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentBrowserBinding(ConstraintLayout root, ConstraintLayout clSelectedHeader, RecyclerView recyclerView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.clSelectedHeader = clSelectedHeader;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
