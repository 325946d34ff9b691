/*
 * Builds one of three objects on each call, chosen by kind: a rate-us dialog tied to the fragment,
 * or a new page fragment.
 */
package clicks;

import app.dialog.RateUsDialogFragment;

import com.evvabex.easy.photo.compress.ui.fragments.home_screen.HomeFragment;
import com.evvabex.easy.photo.compress.ui.fragments.main_view_pager.MainViewPagerFragment;
import com.evvabex.easy.photo.compress.ui.fragments.my_folder_screen.MyFolderFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Merged lambda of the main pager's lazies. 1: the rate-us dialog (rateUsDialog), whose positive
 * rating opens the store page. 2 and 3: the two pages (their lazies are built and never read).
 */
public final class PagerProvider extends Lambda implements Function0 {
    public final MainViewPagerFragment fragment;
    public final int kind;

    public PagerProvider(MainViewPagerFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind 1 gives the dialog and 2 gives My Folder; every other value, such as 3 or 0, falls
        // through to Home.
        switch (kind) {
            case 1:
                // Each call makes a new dialog and callback, both holding the fragment given at
                // construction.
                return new RateUsDialogFragment(new RateClickCallback(fragment));
            case 2:
                return new MyFolderFragment();
            default:
                return new HomeFragment();
        }
    }
}
