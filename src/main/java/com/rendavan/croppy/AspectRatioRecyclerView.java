/*
 * Shows a horizontal, fixed-height strip of aspect-ratio choices. The constructor first resolves
 * four colours: resource defaults, each overridable by a styleable attribute. It then fills the
 * static AspectRatioCache list with 19 view states, but only if that list is empty, and gives the
 * list to the adapter with item 0 selected. Because the list is static, every instance shares the
 * same view-state objects, including the colours captured when the first instance built them.
 * selectItem moves the single selected flag, and setActiveColor rewrites the selected colour on
 * every item and hands the list to the adapter again.
 */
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

public final class AspectRatioRecyclerView extends RecyclerView {
    public final AspectRatioAdapter adapter;
    /**
     * Stored by setItemSelectedListener; nothing else in this class reads it.
     */
    public Function1 onItemSelectedListener;
    /**
     * The same object as AspectRatioCache.items, so selection flags written here are visible to
     * every instance sharing the cache.
     */
    public List aspectRatioItemViewStateList;
    /**
     * Starts at -1 so the constructor's selectItem(0) gets past the early equality return.
     */
    public int selectedIndex;
    public int activeColor;
    public int passiveColor;
    public int socialActiveColor;
    public int socialPassiveColor;

    public AspectRatioRecyclerView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so only the XML attributes and the resource
        // defaults below apply.
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        this.selectedIndex = -1;
        AspectRatioAdapter adapter = new AspectRatioAdapter();
        this.adapter = adapter;
        // Resource colours act as fallbacks when the XML does not set the matching attribute.
        this.activeColor = ContextCompat.getColor(context, R.color.color_aspect_active);
        this.passiveColor = ContextCompat.getColor(context, R.color.color_aspect_passive);
        this.socialActiveColor = ContextCompat.getColor(context, R.color.color_aspect_social_active);
        this.socialPassiveColor = ContextCompat.getColor(context, R.color.color_aspect_social_passive);

        TypedArray typedArray = null;
        try {
            typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioRecyclerView);
            // Indexes 0 to 3 are positions within the AspectRatioRecyclerView styleable array;
            // each getColor keeps the resource value if its attribute is unset.
            this.activeColor = typedArray.getColor(0, this.activeColor);
            this.passiveColor = typedArray.getColor(1, this.passiveColor);
            this.socialActiveColor = typedArray.getColor(2, this.socialActiveColor);
            this.socialPassiveColor = typedArray.getColor(3, this.socialPassiveColor);
        } finally {
            if (typedArray != null) {
                // Recycled in finally so the TypedArray is released even if a getColor call
                // throws.
                typedArray.recycle();
            }
        }

        List list = AspectRatioCache.items;
        // These values are copied into each item at build time; a later colour change has to go
        // through setActiveColor to reach the items.
        int selectedColor = this.activeColor;
        int normalColor = this.passiveColor;
        int selectedTint = this.socialActiveColor;
        int normalTint = this.socialPassiveColor;
        list = AspectRatioCache.items;
        // The items are built only when the shared cache is empty, so a second instance reuses the
        // first one's items and their colours, whatever its own attributes say.
        if (list.isEmpty()) {
            list.clear();

            // Items without a platform logo pass 0 as the icon, which is never a valid Android
            // resource id.
            AspectRatioItem aspect1 = new AspectRatioItem(
                    R.dimen.width_aspect_free,
                    R.dimen.height_aspect_free,
                    R.drawable.ic_aspect_icon_free,
                    R.string.aspect_free,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_FREE);
            AspectRatioItem aspect2 = new AspectRatioItem(
                    R.dimen.width_aspect_ins_1_1,
                    R.dimen.height_aspect_ins_1_1,
                    R.drawable.ic_aspect_icon_instagram,
                    R.string.aspect_ins_1_1,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_INS_1_1);
            AspectRatioItem aspect3 = new AspectRatioItem(
                    R.dimen.width_aspect_ins_4_5,
                    R.dimen.height_aspect_ins_4_5,
                    R.drawable.ic_aspect_icon_instagram,
                    R.string.aspect_ins_4_5,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_INS_4_5);
            AspectRatioItem aspect4 = new AspectRatioItem(
                    R.dimen.width_aspect_ins_story,
                    R.dimen.height_aspect_ins_story,
                    R.drawable.ic_aspect_icon_instagram,
                    R.string.aspect_ins_story,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_INS_STORY);
            AspectRatioItem aspect5 = new AspectRatioItem(
                    R.dimen.width_aspect_5_4,
                    R.dimen.height_aspect_5_4,
                    0,
                    R.string.aspect_5_4,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_5_4);
            AspectRatioItem aspect6 = new AspectRatioItem(
                    R.dimen.width_aspect_3_4,
                    R.dimen.height_aspect_3_4,
                    0,
                    R.string.aspect_3_4,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_3_4);
            AspectRatioItem aspect7 = new AspectRatioItem(
                    R.dimen.width_aspect_4_3,
                    R.dimen.height_aspect_4_3,
                    0,
                    R.string.aspect_4_3,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_4_3);
            AspectRatioItem aspect8 = new AspectRatioItem(
                    R.dimen.width_aspect_face_post,
                    R.dimen.height_aspect_face_post,
                    R.drawable.ic_aspect_icon_facebook,
                    R.string.aspect_face_post,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_FACE_POST);
            AspectRatioItem aspect9 = new AspectRatioItem(
                    R.dimen.width_aspect_face_cover,
                    R.dimen.height_aspect_face_cover,
                    R.drawable.ic_aspect_icon_facebook,
                    R.string.aspect_face_cover,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_FACE_COVER);
            AspectRatioItem aspect10 = new AspectRatioItem(
                    R.dimen.width_aspect_pin_post,
                    R.dimen.height_aspect_pin_post,
                    R.drawable.ic_aspect_icon_pinterest,
                    R.string.aspect_pin_post,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_PIN_POST);
            AspectRatioItem aspect11 = new AspectRatioItem(
                    R.dimen.width_aspect_3_2,
                    R.dimen.height_aspect_3_2,
                    0,
                    R.string.aspect_3_2,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_3_2);
            AspectRatioItem aspect12 = new AspectRatioItem(
                    R.dimen.width_aspect_9_16,
                    R.dimen.height_aspect_9_16,
                    0,
                    R.string.aspect_9_16,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_9_16);
            AspectRatioItem aspect13 = new AspectRatioItem(
                    R.dimen.width_aspect_16_9,
                    R.dimen.height_aspect_16_9,
                    0,
                    R.string.aspect_16_9,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_16_9);
            AspectRatioItem aspect14 = new AspectRatioItem(
                    R.dimen.width_aspect_1_2,
                    R.dimen.height_aspect_1_2,
                    0,
                    R.string.aspect_1_2,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_1_2);
            AspectRatioItem aspect15 = new AspectRatioItem(
                    R.dimen.width_aspect_you_cover,
                    R.dimen.height_aspect_you_cover,
                    R.drawable.ic_aspect_icon_youtube,
                    R.string.aspect_you_cover,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_YOU_COVER);
            AspectRatioItem aspect16 = new AspectRatioItem(
                    R.dimen.width_aspect_twit_post,
                    R.dimen.height_aspect_twit_post,
                    R.drawable.ic_aspect_icon_twitter,
                    R.string.aspect_twit_post,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_TWIT_POST);
            AspectRatioItem aspect17 = new AspectRatioItem(
                    R.dimen.width_aspect_twit_header,
                    R.dimen.height_aspect_twit_header,
                    R.drawable.ic_aspect_icon_twitter,
                    R.string.aspect_twit_header,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_TWIT_HEADER);
            AspectRatioItem aspect18 = new AspectRatioItem(
                    R.dimen.width_aspect_a_4,
                    R.dimen.height_aspect_a_4,
                    0,
                    R.string.aspect_a_4,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_A_4);
            AspectRatioItem aspect19 = new AspectRatioItem(
                    R.dimen.width_aspect_a_5,
                    R.dimen.height_aspect_a_5,
                    0,
                    R.string.aspect_a_5,
                    selectedColor, normalColor, selectedTint, normalTint,
                    AspectRatio.ASPECT_A_5);

            // Array order is display order; index 0, the free ratio, is the one the constructor
            // selects.
            AspectRatioItem[] aspectRatios = new AspectRatioItem[]{
                    aspect1, aspect2, aspect3, aspect4, aspect5, aspect6,
                    aspect7, aspect8, aspect9, aspect10, aspect11, aspect12,
                    aspect13, aspect14, aspect15, aspect16, aspect17, aspect18, aspect19
            };

            List aspectRatioItems = Arrays.asList(aspectRatios);
            Iterator iterator = new ArrayList(aspectRatioItems).iterator();

            while (iterator.hasNext()) {
                AspectRatioItem aspectRatioItem = (AspectRatioItem) iterator.next();
                // Each item is wrapped in its own view state, which carries the selected flag.
                AspectRatioItemViewState viewState = new AspectRatioItemViewState(aspectRatioItem);
                list.add(viewState);
            }
        }

        this.aspectRatioItemViewStateList = list;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout unreversed.
        this.setLayoutManager(new LinearLayoutManager(context, 0, false));
        this.setAdapter(adapter);
        adapter.setItems(this.aspectRatioItemViewStateList);
        // This instance starts at -1, so the call always runs. Because the list is shared, it also
        // resets any other instance's selection in the cache to item 0.
        this.selectItem(0);
        // The adapter reports clicks through this listener, which holds a reference to this view.
        adapter.clickListener = new ItemClickListener(3, this);
    }

    public final void setItemSelectedListener(Function1 onItemSelectedListener) {
        Intrinsics.checkNotNullParameter(onItemSelectedListener, "onItemSelectedListener");
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Example: with selectedIndex 2, selectItem(5) clears every flag, sets item 5 and stores 5; a
     * second call with 5 returns at once. Only the flags and selectedIndex change, and the adapter
     * is not updated here. A position past the end throws IndexOutOfBoundsException after all
     * flags are already cleared, leaving nothing selected while selectedIndex keeps its old value.
     */
    public final void selectItem(int position) {
        if (this.selectedIndex == position) {
            return;
        } else {
            if (position == -1) {
                // -1 is treated as a request for the first item.
                this.selectItem(0);
                return;
            }

            List items = this.aspectRatioItemViewStateList;
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
                throw null;
            } else {
                Iterator viewStateIterator = items.iterator();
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
        // Width follows the parent's measure spec; height always comes from the
        // size_aspect_recyclerview dimension, whatever height spec is passed in.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = this.getResources().getDimensionPixelSize(R.dimen.size_aspect_recyclerview);
        this.setMeasuredDimension(width, height);
    }

    public final void setActiveColor(int color) {
        // The argument is a colour resource id, not an ARGB value; it is resolved here before
        // being stored.
        int resolvedColor = ContextCompat.getColor(this.getContext(), color);
        this.activeColor = resolvedColor;

        List items = this.aspectRatioItemViewStateList;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
            throw null;
        } else {
            Iterator itemIterator = items.iterator();
            while (itemIterator.hasNext()) {
                AspectRatioItemViewState itemState = (AspectRatioItemViewState) itemIterator.next();
                // Only each item's selected colour changes; the passive and social colours keep
                // their build-time values.
                itemState.ratio.selectedColor = this.activeColor;
            }

            List items2 = this.aspectRatioItemViewStateList;
            if (items2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aspectRatioItemViewStateList");
                throw null;
            } else {
                // The same list object is submitted again so the adapter redraws with the new
                // colour.
                this.adapter.setItems(items2);
            }
        }
    }

}
