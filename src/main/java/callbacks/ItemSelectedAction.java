/*
 * Turns a bottom-bar selection into a change of the pager's current page.
 */
package callbacks;

import android.view.MenuItem;

import binding.MainViewPagerBinding;

import com.evvabex.easy.photo.compress.R;
import com.google.android.material.navigation.NavigationBarView;

/** Bottom bar -> pager (kind 3): the tapped item shows its page (Home 0, My Folder 1). */
public final class ItemSelectedAction implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final MainViewPagerBinding binding;

    public ItemSelectedAction(int kind, MainViewPagerBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than My Folder, unknown ids included, goes to page 0. Returning true lets
        // the bar show the item as selected.
        binding.viewPager.setCurrentItem(item.getItemId() == R.id.menu_my_folder ? 1 : 0);
        return true;
    }
}
