package com.rendavan.croppy;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import aspect.AspectRatioCache;
import aspect.AspectRatioAdapter;
import aspect.AspectRatioItemViewState;
import com.evvabex.easy.photo.compress.R;

import crop.AspectRatio;
import aspectmodel.AspectRatioItem;

import java.util.Arrays;

import listeners.ItemClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Horizontal strip of aspect-ratio choices. Exactly one item is marked selected, and the first
 * item is selected at construction.
 */
public final class AspectRatioRecyclerView extends RecyclerView {
    public final AspectRatioAdapter adapter;
    public Function1 onItemSelectedListener;
    public List aspectRatioItemViewStateList;
    public int selectedIndex;
    public int activeColor;
    public int secondColor;
    public int thirdColor;
    public int fourthColor;

    public AspectRatioRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // -1 means nothing is selected yet. This keeps the selectItem(0) call at the end of the
        // constructor from being skipped by the same-index check.
        this.selectedIndex = -1;
        AspectRatioAdapter adapter = new AspectRatioAdapter();
        this.adapter = adapter;
        // Resource colors are the defaults. XML attributes at indexes 0 to 3 override them in the
        // order active, second, third, fourth.
        this.activeColor = ContextCompat.getColor(context, 2131034164);
        this.secondColor = ContextCompat.getColor(context, 2131034165);
        this.thirdColor = ContextCompat.getColor(context, 2131034166);
        this.fourthColor = ContextCompat.getColor(context, 2131034167);

        TypedArray typedArray = null;
        try {
            typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioRecyclerView);
            this.activeColor = typedArray.getColor(0, this.activeColor);
            this.secondColor = typedArray.getColor(1, this.secondColor);
            this.thirdColor = typedArray.getColor(2, this.thirdColor);
            this.fourthColor = typedArray.getColor(3, this.fourthColor);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        // AspectRatioCache.items is a static list shared by every instance. It is filled only
        // while empty, so the colors of the first view built are baked into the items. Later views
        // reuse the same view states, including their selection flags.
        List list = AspectRatioCache.items;
        int i = this.activeColor;
        int j = this.secondColor;
        int k = this.thirdColor;
        int l = this.fourthColor;
        list = AspectRatioCache.items;
        if (list.isEmpty()) {
            list.clear();

            // Array order is display order. Index 0 is ASPECT_FREE, which the constructor selects.
            AspectRatioItem aspect1 = new AspectRatioItem(
                    2131101286,
                    2131100587,
                    2131165369,
                    2131951658,
                    i, j, k, l,
                    AspectRatio.ASPECT_FREE);
            AspectRatioItem aspect2 = new AspectRatioItem(
                    2131101287,
                    2131100588,
                    2131165370,
                    2131951659,
                    i, j, k, l,
                    AspectRatio.ASPECT_INS_1_1);
            AspectRatioItem aspect3 = new AspectRatioItem(
                    2131101288,
                    2131100589,
                    2131165370,
                    2131951660,
                    i, j, k, l,
                    AspectRatio.ASPECT_INS_4_5);
            AspectRatioItem aspect4 = new AspectRatioItem(
                    2131101289,
                    2131100590,
                    2131165370,
                    2131951661,
                    i, j, k, l,
                    AspectRatio.ASPECT_INS_STORY);
            AspectRatioItem aspect5 = new AspectRatioItem(
                    2131101280,
                    2131100581,
                    0,
                    2131951652,
                    i, j, k, l,
                    AspectRatio.ASPECT_5_4);
            AspectRatioItem aspect6 = new AspectRatioItem(
                    2131101278,
                    2131100579,
                    0,
                    2131951650,
                    i, j, k, l,
                    AspectRatio.ASPECT_3_4);
            AspectRatioItem aspect7 = new AspectRatioItem(
                    2131101279,
                    2131100580,
                    0,
                    2131951651,
                    i, j, k, l,
                    AspectRatio.ASPECT_4_3);
            AspectRatioItem aspect8 = new AspectRatioItem(
                    2131101285,
                    2131100586,
                    2131165368,
                    2131951657,
                    i, j, k, l,
                    AspectRatio.ASPECT_FACE_POST);
            AspectRatioItem aspect9 = new AspectRatioItem(
                    2131101284,
                    2131100585,
                    2131165368,
                    2131951656,
                    i, j, k, l,
                    AspectRatio.ASPECT_FACE_COVER);
            AspectRatioItem aspect10 = new AspectRatioItem(
                    2131101290,
                    2131100591,
                    2131165371,
                    2131951662,
                    i, j, k, l,
                    AspectRatio.ASPECT_PIN_POST);
            AspectRatioItem aspect11 = new AspectRatioItem(
                    2131101277,
                    2131100578,
                    0,
                    2131951649,
                    i, j, k, l,
                    AspectRatio.ASPECT_3_2);
            AspectRatioItem aspect12 = new AspectRatioItem(
                    2131101281,
                    2131100582,
                    0,
                    2131951653,
                    i, j, k, l,
                    AspectRatio.ASPECT_9_16);
            AspectRatioItem aspect13 = new AspectRatioItem(
                    2131101275,
                    2131100576,
                    0,
                    2131951647,
                    i, j, k, l,
                    AspectRatio.ASPECT_16_9);
            AspectRatioItem aspect14 = new AspectRatioItem(
                    2131101276,
                    2131100577,
                    0,
                    2131951648,
                    i, j, k, l,
                    AspectRatio.ASPECT_1_2);
            AspectRatioItem aspect15 = new AspectRatioItem(
                    2131101293,
                    2131100594,
                    2131165373,
                    2131951665,
                    i, j, k, l,
                    AspectRatio.ASPECT_YOU_COVER);
            AspectRatioItem aspect16 = new AspectRatioItem(
                    2131101292,
                    2131100593,
                    2131165372,
                    2131951664,
                    i, j, k, l,
                    AspectRatio.ASPECT_TWIT_POST);
            AspectRatioItem aspect17 = new AspectRatioItem(
                    2131101291,
                    2131100592,
                    2131165372,
                    2131951663,
                    i, j, k, l,
                    AspectRatio.ASPECT_TWIT_HEADER);
            AspectRatioItem aspect18 = new AspectRatioItem(
                    2131101282,
                    2131100583,
                    0,
                    2131951654,
                    i, j, k, l,
                    AspectRatio.ASPECT_A_4);
            AspectRatioItem aspect19 = new AspectRatioItem(
                    2131101283,
                    2131100584,
                    0,
                    2131951655,
                    i, j, k, l,
                    AspectRatio.ASPECT_A_5);

            AspectRatioItem[] aspectRatios = new AspectRatioItem[]{
                    aspect1, aspect2, aspect3, aspect4, aspect5, aspect6,
                    aspect7, aspect8, aspect9, aspect10, aspect11, aspect12,
                    aspect13, aspect14, aspect15, aspect16, aspect17, aspect18, aspect19
            };

            // Each item is wrapped in a view state and appended, keeping the array's order.
            List aspectRatioItems = Arrays.asList(aspectRatios);
            Iterator iterator = new ArrayList(aspectRatioItems).iterator();

            while (iterator.hasNext()) {
                AspectRatioItem aspectRatioItem = (AspectRatioItem) iterator.next();
                AspectRatioItemViewState viewState = new AspectRatioItemViewState(aspectRatioItem);
                list.add(viewState);
            }
        }

        this.aspectRatioItemViewStateList = list;
        this.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.setAdapter(adapter);
        adapter.setItems(this.aspectRatioItemViewStateList);
        // Marks index 0. This works because selectedIndex is still -1 at this point.
        this.selectItem(0);
        adapter.clickListener = new ItemClickListener(3, this);
    }

    public final void setItemSelectedListener(Function1 onItemSelectedListener) {
        Intrinsics.checkNotNullParameter(onItemSelectedListener, "onItemSelectedListener");
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Position must be -1 or between 0 and size - 1. -1 is treated as 0, and the same index as the
     * current one does nothing. An out-of-range index throws from get after every flag has already
     * been cleared.
     */
    public final void selectItem(int position) {
        if (this.selectedIndex == position) {
            return;
        } else {
            if (position == -1) {
                this.selectItem(0);
                return;
            }

            List items = this.aspectRatioItemViewStateList;
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
                throw null;
            } else {
                Iterator viewStateIterator = items.iterator();
                // Clears every flag so that only the new position stays selected.
                while (viewStateIterator.hasNext()) {
                    AspectRatioItemViewState currentItem = (AspectRatioItemViewState) viewStateIterator.next();
                    currentItem.selected = false;
                }
                List items2 = this.aspectRatioItemViewStateList;
                if (items2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
                    throw null;
                } else {
                    AspectRatioItemViewState selectedItem = (AspectRatioItemViewState) items2.get(position);
                    selectedItem.selected = true;
                    this.selectedIndex = position;
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec size and the spec mode is ignored. The height is always
        // the fixed dimension resource. For example, a spec of AT_MOST 1080 gives a width of 1080.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = this.getResources().getDimensionPixelSize(2131101255);
        this.setMeasuredDimension(width, height);
    }

    public final void setActiveColor(int color) {
        // The argument is a color resource id, not a color value. It is resolved here.
        int resolvedColor = ContextCompat.getColor(this.getContext(), color);
        this.activeColor = resolvedColor;

        List items = this.aspectRatioItemViewStateList;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
            throw null;
        } else {
            Iterator itemIterator = items.iterator();
            // This writes into the shared cached items, so every instance using the cache sees the
            // new color.
            while (itemIterator.hasNext()) {
                AspectRatioItemViewState itemState = (AspectRatioItemViewState) itemIterator.next();
                itemState.ratio.selectedColor = this.activeColor;
            }

            List items2 = this.aspectRatioItemViewStateList;
            if (items2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
                throw null;
            } else {
                // Passes the list to the adapter again so the adapter is given the recolored
                // items.
                this.adapter.setItems(items2);
            }
        }
    }

}
