package crop;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TabTitleStrategy;

import gestures.GestureBridge;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evvabex.easy.photo.compress.models.ImageDir;

import java.util.ArrayList;

/**
 * The fields change meaning with the constructor. With the gesture constructor they hold the
 * detectors and a GestureBridge. With the tab constructor they hold a TabLayout, a ViewPager2 and
 * a TabTitleStrategy, and tapDetector the pager's adapter.
 */
public final class TabBinder {
    public final Object viewPager;
    public final Object imageDirs;
    public final Object host;
    public boolean scrolling = false;
    public Object tapDetector;

    public TabBinder(Context context, GestureBridge gestureBridge) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.host = gestureBridge;
        CropGestureListener scrollListener = new CropGestureListener(this, 1);
        CropGestureListener tapListener = new CropGestureListener(this, 0);
        CropScaleListener scaleListener = new CropScaleListener(this);
        this.viewPager = new ScaleGestureDetector(context, scaleListener);
        this.imageDirs = new GestureDetector(context, scrollListener);
        this.tapDetector = new GestureDetector(context, tapListener);
    }

    /**
     * Does nothing while tapDetector is null; otherwise it must hold a RecyclerView.Adapter.
     */
    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) this.host;
        tabLayout.removeAllTabs();
        RecyclerView.Adapter pagerAdapter = (RecyclerView.Adapter) this.tapDetector;
        if (pagerAdapter != null) {
            int count = pagerAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                TabTitleStrategy imageDirsProvider = (TabTitleStrategy) this.imageDirs;
                ArrayList folders = imageDirsProvider.folders;
                // The adapter's items must have at least itemCount entries, or get(i) throws.
                String dirName = ((ImageDir) folders.get(i)).dirName;
                // setText also fills in a description when the tab has none and the name is
                // non-empty; addTab appends the tab without selecting it.
                tab.setText(dirName);
                tabLayout.addTab(tab, false);
            }
            if (count > 0) {
                int lastTabIndex = tabLayout.getTabCount() - 1;
                // Clamps the pager position to the last tab: pager item 5 with 3 tabs selects tab
                // 2.
                int currentItem = Math.min(((ViewPager2) this.viewPager).getCurrentItem(), lastTabIndex);
                if (currentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(
                            (currentItem >= 0 && currentItem < tabLayout.getTabCount()) ? tabLayout.getTabAt(currentItem) : null, true);
                }
            }
        }
    }

    /**
     * Gesture half: hands a touch event to the pinch, scroll and double-tap detectors; when the
     * finger lifts after a scroll, the bridge is told the gesture ended.
     */
    public boolean onTouchEvent(MotionEvent event) {
        ((ScaleGestureDetector) this.viewPager).onTouchEvent(event);
        ((GestureDetector) this.imageDirs).onTouchEvent(event);
        ((GestureDetector) this.tapDetector).onTouchEvent(event);
        int action = event.getActionMasked();
        if (this.scrolling && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            this.scrolling = false;
            ((GestureBridge) this.host).onGestureEnd();
        }
        return true;
    }

    public TabBinder(TabLayout tabLayout, ViewPager2 viewPager, TabTitleStrategy directoryDataSource) {
        this.host = tabLayout;
        this.viewPager = viewPager;
        this.imageDirs = directoryDataSource;
        this.tapDetector = viewPager.getAdapter();
    }
}
