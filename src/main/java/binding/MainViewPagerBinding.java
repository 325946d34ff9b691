/*
 * Holds the main screen's views, all fixed at construction: the drawer root, the bottom bar, the
 * pager, two header buttons and the nested binding of the drawer's items.
 */
package binding;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.evvabex.easy.photo.compress.databinding.LayoutDrawerBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of layout main_view_pager_fragment (its other names: layout.MainPagerBinding,
 * app.databinding.LayoutBinding). The root is the DrawerLayout, also held as drawerLayout.
 */
public final class MainViewPagerBinding implements ViewBinding {
    public final DrawerLayout root;
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;
    public final ImageFilterView drawerButton;
    public final ImageFilterView proButton;
    public final ViewPager2 viewPager;
    public final LayoutDrawerBinding drawerItems;

    /**
     * Arguments map one-to-one onto the fields in order and are stored without checks.
     */
    public MainViewPagerBinding(DrawerLayout root, BottomNavigationView bottomNavigation, DrawerLayout drawerLayout, ImageFilterView drawerButton, ImageFilterView proButton, ViewPager2 viewPager, LayoutDrawerBinding drawerItems) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.drawerButton = drawerButton;
        this.proButton = proButton;
        this.viewPager = viewPager;
        this.drawerItems = drawerItems;
    }

    /**
     * Returning the DrawerLayout lets the host attach the drawer, bottom bar and pager as one
     * view.
     */
    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}
