/*
 * Clears the fragment's share-in-progress flag when run, so the share row can react to a tap
 * again. kind is stored, but run ignores it.
 */
package app.tasks;

import com.evvabex.easy.photo.compress.ui.fragments.main_view_pager.MainViewPagerFragment;

/** Kind 3: re-arms the drawer's share row (posted 1.5 s after a share). */
public final class ShareResetTask implements Runnable {
    public final int kind;
    public final MainViewPagerFragment fragment;

    public ShareResetTask(int kind, MainViewPagerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.shareInProgress = false;
    }
}
