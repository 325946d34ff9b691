package app.gallery;

import app.ui.DirectoryAdapter;

import base.UnitValue;

import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.BrowserFragment;

import functional.SuspendFunction0;

import navigation.NavigationLookup;

import runtime.Lambda;

/**
 * caseId 0 builds the folder adapter. Any other value navigates through the fragment's controller
 * and returns unit.
 */
public final class GalleryScreenProvider extends Lambda implements SuspendFunction0 {
    public final int caseId;
    public final BrowserFragment fragment;

    public GalleryScreenProvider(BrowserFragment browserFragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = browserFragment;
    }

    @Override // functional.SuspendFunction0
    public final Object invoke() {
        switch (caseId) {
            case 0:
                BrowserFragment browserFragment = this.fragment;
                // The adapter gets GalleryListUpdate case 0, so each folder it emits triggers the
                // selection resync.
                return new DirectoryAdapter(browserFragment.U(), new GalleryListUpdate(browserFragment, 0));
            default:
                NavigationLookup.findController(this.fragment).k();
                return UnitValue.INSTANCE;
        }
    }
}
