/*
 * Runs one of two callbacks for a BrowserFragment, chosen by caseId. Case 0 takes a tapped
 * ImageDir and launches SelectionSyncCoroutine on the view lifecycle scope to mark which of its
 * images are selected. Any other case takes the full folder list, diffs it into the shared
 * DirectoryAdapter, points the ViewPager2 at that adapter and attaches tabs. When that list is
 * empty, the adapter is emptied instead. The binding is read from the fragment on each use and may
 * be null, in which case each view step is skipped on its own.
 */
package app.gallery;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.TabTitleStrategy;
import app.ui.DirectoryAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evvabex.easy.photo.compress.models.ImageDir;
import com.evvabex.easy.photo.compress.ui.fragments.gallery_screen.BrowserFragment;

import java.util.ArrayList;
import java.util.List;

import shared.FragmentBrowserBinding;

public final class GalleryListUpdate extends Lambda implements Function1 {
    public final int caseId;
    public final BrowserFragment fragment;

    public GalleryListUpdate(BrowserFragment browserFragment, int caseId) {
        super(1);
        this.caseId = caseId;
        this.fragment = browserFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0: {
                ImageDir imageDir = (ImageDir) obj;
                Intrinsics.checkNotNullParameter(imageDir, "it");
                // The view's lifecycle scope ties the coroutine to the fragment view, so it is
                // cancelled when that view is destroyed. getViewLifecycleOwner itself throws if
                // there is no view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionSyncCoroutine(imageDir, this.fragment, null));
                return Unit.INSTANCE;
            }
            default: {
                // The folder list: diff it against the adapter's current list, then attach the tabs
                ArrayList folders = (ArrayList) obj;
                // An empty list clears the adapter and shows the header (visibility 0).
                if (folders.size() != 0) {
                    // A null list has already thrown at the size check. Any non-empty list takes
                    // this path.
                    FragmentBrowserBinding fragmentBrowserBinding = this.fragment.binding;
                    View emptyView;
                    if (fragmentBrowserBinding != null) {
                        emptyView = fragmentBrowserBinding.clSelectedHeader;
                    } else {
                        emptyView = null;
                    }
                    if (emptyView != null) {
                        // 8 is View.GONE: the header is hidden whenever there is at least one
                        // folder.
                        emptyView.setVisibility(View.GONE);
                    }
                    Lazy adapter = this.fragment.adapter;
                    DirectoryAdapter directoryAdapter = (DirectoryAdapter) adapter.getValue();
                    // oldDirectories is the adapter's own backing list, not a copy, so the diff
                    // must be computed before it is cleared. Clearing first would diff an empty
                    // list against the new one and dispatch a full insert instead of the precise
                    // changes.
                    ArrayList oldDirectories = directoryAdapter.directories;
                    ImageDirDiffCallback diffCallback = new ImageDirDiffCallback(oldDirectories, (List) folders);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                    oldDirectories.clear();
                    oldDirectories.addAll(folders);
                    // Updates are dispatched only after the backing list holds the new folders, so
                    // the adapter's callbacks read the new data.
                    diffResult.dispatchUpdatesTo(directoryAdapter);
                    FragmentBrowserBinding fragmentBrowserBinding2 = this.fragment.binding;
                    ViewPager2 viewPager;
                    if (fragmentBrowserBinding2 != null) {
                        viewPager = fragmentBrowserBinding2.viewPager;
                    } else {
                        viewPager = null;
                    }
                    if (viewPager != null) {
                        // The pager is given the Lazy's single adapter, the same instance the diff
                        // was just dispatched to.
                        viewPager.setAdapter((DirectoryAdapter) adapter.getValue());
                    }
                    FragmentBrowserBinding fragmentBrowserBinding3 = this.fragment.binding;
                    if (fragmentBrowserBinding3 != null) {
                        TabLayout tabLayout = fragmentBrowserBinding3.tabLayout;
                        if (tabLayout != null) {

                            // Tabs are attached only when the binding, TabLayout and ViewPager2
                            // are all present. The title strategy receives the same folder list
                            // that was just applied.
                            ViewPager2 viewPager2 = fragmentBrowserBinding3.viewPager;
                            if (viewPager2 != null) {
                                // A new TabLayoutMediator is made each time the list is applied.
                                new TabLayoutMediator(tabLayout, viewPager2, new TabTitleStrategy(1, folders)).attach();
                            }
                        }
                    }
                } else {
                    // notifyDataSetChanged is used here instead of a diff, since every row is
                    // removed.
                    DirectoryAdapter emptyAdapter = (DirectoryAdapter) this.fragment.adapter.getValue();
                    emptyAdapter.directories.clear();
                    emptyAdapter.notifyDataSetChanged();
                    FragmentBrowserBinding fragmentBrowserBinding4 = this.fragment.binding;
                    View emptyView;
                    if (fragmentBrowserBinding4 != null) {
                        emptyView = fragmentBrowserBinding4.clSelectedHeader;
                    } else {
                        emptyView = null;
                    }
                    if (emptyView != null) {
                        // 0 is View.VISIBLE: the header is shown only when there are no
                        // folders.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
