/*
 * Lays out navigation items in one row. The constructor makes the bar wrap its content, center in
 * a frame parent, and read four pixel width limits from Material dimensions. onMeasure decides a
 * width for each child and stores it in measuredChildWidths by child index, with 0 for GONE
 * children. It then measures each visible child at exactly that width and the full height, and
 * sizes the bar to the sum of those widths. onLayout places the visible children edge to edge
 * using their measured widths. itemHorizontalTranslationEnabled lets the selected item take a
 * wider slot in stretched mode.
 */
package app.ui.nav;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarMenuView;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;

public abstract class NavigationBarView extends NavigationBarMenuView {
    /**
     * Rebuilt on every measure with one entry per child in child order, so index i matches
     * getChildAt(i).
     */
    public final ArrayList<Integer> measuredChildWidths;
    public final int inactiveItemMaxWidth;
    public final int inactiveItemMinWidth;
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;

    /**
     * Read only by onMeasure, and it has an effect only when the stretched width mode is chosen.
     */
    public boolean itemHorizontalTranslationEnabled;

    public NavigationBarView(Context context) {
        super(context);
        this.measuredChildWidths = new ArrayList<>();
        FrameLayout.LayoutParams layoutParams;
        layoutParams = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The bar's width can fall below its parent's, and centered gravity keeps the row in the
        // middle of a FrameLayout parent.
        layoutParams.gravity = Gravity.CENTER;
        this.setLayoutParams(layoutParams);
        Resources resources = this.getResources();
        this.inactiveItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.inactiveItemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMinWidth = resources
                .getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    /**
     * Places the visible items side by side in a single row, right to left
     * when the layout direction is RTL.
     */
    @Override
    public final void onLayout(
            boolean changed,
            int left,
            int top,
            int right,
            int bottom
    ) {
        int count = this.getChildCount();
        // Coordinates are relative to this view, so only the size of the given bounds is used, and
        // each child spans the full height.
        int width = right - left;
        int height = bottom - top;
        int usedWidth = 0;

        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // RTL example: widths 94, 120, 93 and 93 in a 400-pixel bar give child 0 the span
                // 306 to 400, child 1 the span 186 to 306, and so on leftward.
                int childRight = width - usedWidth;
                int childLeft = childRight - child.getMeasuredWidth();
                child.layout(childLeft, 0, childRight, height);
            } else {
                int childLeft = usedWidth;
                int childRight = childLeft + child.getMeasuredWidth();
                child.layout(childLeft, 0, childRight, height);
            }
            usedWidth += child.getMeasuredWidth();
        }
    }

    /**
     * Measures the visible children in a single horizontal row, giving the
     * selected item its own width when horizontal translation is enabled.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = this.getMenu();
        // Only the size of the spec is read, not its mode, so an unspecified spec of size 0 leaves
        // no width to share.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The count comes from menu.getVisibleItems(), not from getChildCount(), so the two can differ.
        int visibleCount = menu.getVisibleItems().size();
        int childCount = this.getChildCount();
        this.measuredChildWidths.clear();

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        int labelVisibilityMode = this.getLabelVisibilityMode();
        // mode -1 decides by the item count, mode 0 always stretches
        boolean useStretchedWidth = labelVisibilityMode == -1
                ? visibleCount > 3
                : labelVisibilityMode == 0;

        if (useStretchedWidth && this.itemHorizontalTranslationEnabled) {
            View activeChildView = this.getChildAt(this.getSelectedItemPosition());
            int activeItemDesiredWidth;
            if (activeChildView.getVisibility() != View.GONE) {
                // The active child is measured up to activeItemMaxWidth, and its width is floored at
                // activeItemDesiredWidth.
                activeChildView.measure(MeasureSpec
                                .makeMeasureSpec(this.activeItemMaxWidth, MeasureSpec.AT_MOST),
                        heightSpec);
                activeItemDesiredWidth = Math
                        .max(this.activeItemMinWidth, activeChildView.getMeasuredWidth());
            } else {
                // A GONE active child still reserves activeItemMinWidth, which is taken from the
                // width below even though that child later gets 0.
                activeItemDesiredWidth = this.activeItemMinWidth;
            }

            int visibleChildrenCount = visibleCount
                    - (activeChildView.getVisibility() != View.GONE ? 1 : 0);
            int itemsAvailableWidth =
                    width - this.inactiveItemMinWidth * visibleChildrenCount;
            // Example: width 400 with four visible items, the active one among them, leaves 3
            // others. inactiveItemMinWidth 56 reserves 168, so 232 are available, and an active
            // child measuring 120 under activeItemMaxWidth 168 gets 120.
            int activeItemWidth = Math.min(itemsAvailableWidth,
                    Math.min(activeItemDesiredWidth, this.activeItemMaxWidth));

            // Continuing: 280 remain, min(280 / 3, inactiveItemMaxWidth 200) = 93 each, and 1 pixel is
            // left over.
            int remainingWidth = width - activeItemWidth;
            int inactiveItemWidth = Math.min(
                    remainingWidth / (visibleChildrenCount == 0 ? 1 : visibleChildrenCount),
                    this.inactiveItemMaxWidth
            );
            int extraWidth =
                    remainingWidth - inactiveItemWidth * visibleChildrenCount;

            for (int i = 0; i < childCount; i++) {
                int itemWidth;
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    // Finishing the example with item 1 selected: child 0 gets 93 plus the spare
                    // pixel, child 1 gets 120, and children 2 and 3 get 93 each, for 400 in total.
                    itemWidth = i == this.getSelectedItemPosition()
                                    ? activeItemWidth
                                    : inactiveItemWidth;
                    // Spare pixels go one each to the earliest visible children in child order,
                    // whether or not they are active.
                    if (extraWidth > 0) {
                        itemWidth++;
                        extraWidth--;
                    }
                } else {
                    itemWidth = 0;
                }
                this.measuredChildWidths.add(itemWidth);
            }
        } else {
            // Equal shares capped at activeItemMaxWidth: 400 over 3 items gives 133 with 1 spare
            // pixel, so the first visible child gets 134.
            int itemWidth = Math.min((width) / (visibleCount == 0 ? 1 : visibleCount),
                    this.activeItemMaxWidth);
            // When activeItemMaxWidth caps the width, extra can exceed the child count, e.g. 400 and 2
            // items leave 64. Each child still gets at most one pixel, so the row ends up
            // narrower.
            int extraWidth = width - visibleCount * itemWidth;

            for (int i = 0; i < childCount; i++) {
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    int measuredWidth;
                    if (extraWidth > 0) {
                        measuredWidth = itemWidth + 1;
                        extraWidth--;
                    } else {
                        measuredWidth = itemWidth;
                    }

                    this.measuredChildWidths.add(measuredWidth);
                } else {
                    this.measuredChildWidths.add(0);
                }
            }
        }

        int totalWidth = 0;

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(
                        MeasureSpec.makeMeasureSpec(this.measuredChildWidths.get(i),
                        MeasureSpec.EXACTLY), heightSpec);
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // The child's layout params are overwritten with its measured width every time the
                // bar is measured.
                layoutParams.width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The bar reports the sum of child widths, not the spec width. In the 2-item case above,
        // children that take their given width sum to 338 (169 + 169) for a 400 spec.
        this.setMeasuredDimension(totalWidth, height);
    }

    /**
     * No new layout is requested here; the value takes effect at the next measure.
     */
    public void setItemHorizontalTranslationEnabled(boolean horizontalTranslationEnabled) {
        this.itemHorizontalTranslationEnabled = horizontalTranslationEnabled;
    }
}
