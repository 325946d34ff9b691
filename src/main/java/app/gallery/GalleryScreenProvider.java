/*
 * Supplies one of two no-argument actions for a BrowserFragment. Case 0 builds a DirectoryAdapter
 * whose item callback is GalleryListUpdate case 0. Any other case navigates up and returns Unit.
 */
package app.gallery;

import app.ui.DirectoryAdapter;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.BrowserFragment;

public final class GalleryScreenProvider extends Lambda implements Function0 {
    public final int caseId;
    public final BrowserFragment fragment;

    public GalleryScreenProvider(BrowserFragment browserFragment, int caseId) {
        super(0);
        this.caseId = caseId;
        this.fragment = browserFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                BrowserFragment browserFragment = this.fragment;
                // requireContext throws if the fragment is not attached. Each call returns a fresh
                // adapter, so callers that need one shared adapter must cache it.
                return new DirectoryAdapter(browserFragment.requireContext(), new GalleryListUpdate(browserFragment, 0));
            default:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
