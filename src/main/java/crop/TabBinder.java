package crop;

import runtime.ParamChecks;

import tabs.TabEntry;
import tabs.TabItemView;

import recycler.ItemAdapter;

import adapters.DirectoryAdapter;

import gestures.GestureBridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evvabex.easy.photo.compress.models.ImageDir;

import java.util.ArrayList;

/**
 * The fields change meaning with the constructor. With the gesture constructor they hold the
 * detectors and a GestureBridge. With the tab constructor they hold a TabLayout, a ViewPager2 and
 * a DirectoryAdapter, and tapDetector stays null.
 */
public final class TabBinder {
    public final Object viewPager;
    public final Object imageDirs;
    public final Object host;
    public boolean scrolling = false;
    public Object tapDetector;

    public TabBinder(Context context, GestureBridge scaleListener) {
        ParamChecks.checkParameter("context", context);
        this.host = scaleListener;
        CropGestureListener gestureListener = new CropGestureListener(this, 1);
        CropGestureListener tapListener = new CropGestureListener(this, 0);
        CropScaleListener scaleListeners = new CropScaleListener(this);
        this.viewPager = new ScaleGestureDetector(context, scaleListeners);
        this.imageDirs = new GestureDetector(context, gestureListener);
        this.tapDetector = new GestureDetector(context, tapListener);
    }

    /**
     * Does nothing while tapDetector is null; otherwise it must hold an ItemAdapter.
     */
    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) this.host;
        tabLayout.f();
        ItemAdapter tabFactory = (ItemAdapter) this.tapDetector;
        if (tabFactory != null) {
            int count = tabFactory.itemCount();
            for (int i = 0; i < count; i++) {
                TabEntry tab = tabLayout.e();
                DirectoryAdapter imageDirsProvider = (DirectoryAdapter) this.imageDirs;
                ArrayList arrayList = (ArrayList) imageDirsProvider.items;
                // The adapter's items must have at least itemCount entries, or get(i) throws.
                String dirName = ((ImageDir) arrayList.get(i)).dirName;
                // Only fills in a description when the tab has none and the name is non-empty.
                if (TextUtils.isEmpty(tab.contentDescription) && !TextUtils.isEmpty(dirName)) {
                    tab.view.setContentDescription(dirName);
                }
                tab.text = dirName;
                TabItemView tabView = tab.view;
                if (tabView != null) {
                    tabView.refresh();
                }
                int position = tabLayout.l.size();
                if (tab.parent != tabLayout) {
                    throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                }
                tab.position = position;
                tabLayout.l.add(position, tab);
                int size = tabLayout.l.size();
                int newIndicator = -1;
                // Renumbers every tab after the insertion point. tabLayout.k moves to the new
                // index of the tab whose old position matched it, or becomes -1 if none did.
                for (int index = position + 1; index < size; index++) {
                    if (((TabEntry) tabLayout.l.get(index)).position == tabLayout.k) {
                        newIndicator = index;
                    }
                    ((TabEntry) tabLayout.l.get(index)).position = index;
                }
                tabLayout.k = newIndicator;
                TabItemView dirTabView = tab.view;
                dirTabView.setSelected(false);
                dirTabView.setActivated(false);
                int position2 = tab.position;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                params.weight = (tabLayout.M == 1 && tabLayout.J == 0) ? 1.0f : 0.0f;
                params.width = (tabLayout.M == 1 && tabLayout.J == 0) ? 0 : -2;
                tabLayout.n.addView(dirTabView, position2, params);
            }
            if (count > 0) {
                int tabCount = tabLayout.getTabCount() - 1;
                // Clamps the pager position to the last tab: pager item 5 with 3 tabs selects tab
                // 2.
                int currentItem = Math.min(((ViewPager2) this.viewPager).getCurrentItem(), tabCount);
                if (currentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.g(
                            (currentItem >= 0 && currentItem < tabLayout.getTabCount()) ? (TabEntry) tabLayout.l.get(currentItem) : null, true);
                }
            }
        }
    }

    public TabBinder(TabLayout tabLayout, ViewPager2 viewPager, DirectoryAdapter directoryDataSource) {
        this.host = tabLayout;
        this.viewPager = viewPager;
        this.imageDirs = directoryDataSource;
    }
}
