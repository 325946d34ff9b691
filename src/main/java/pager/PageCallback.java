/*
 * ViewPager2 calls this when a page becomes current, and it checks the bottom-bar item at the same
 * index.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import binding.MainViewPagerBinding;

/** Pager -> bottom bar (kind 1): the shown page's item is checked, so a swipe keeps the bar in step. */
public final class PageCallback extends ViewPager2.OnPageChangeCallback {
    public final MainViewPagerBinding binding;

    public PageCallback(int kind, MainViewPagerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        // Needs one menu item per page, in page order; a position past the menu's size makes
        // getItem throw.
        binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
    }
}
