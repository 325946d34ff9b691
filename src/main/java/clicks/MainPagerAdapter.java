/*
 * Supplies the main pager with two fixed pages and creates a new fragment each time the pager asks
 * for one.
 */
package clicks;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evvabex.easy.photo.compress.ui.fragments.home_screen.HomeFragment;
import com.evvabex.easy.photo.compress.ui.fragments.my_folder_screen.MyFolderFragment;

/** The main pager's pages: 0 Home, 1 My Folder. */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 yields My Folder; the pager asks only for positions below
        // getItemCount, which is 2.
        return position == 0 ? new HomeFragment() : new MyFolderFragment();
    }
}
