/*
 * A selectable card for the compress screen. It inflates its own item layout, checks that each
 * required child exists, and wraps the children in a CompressScreenItemBinding. XML attributes
 * supply the starting title, content text and selected flag. After that, callers change the
 * content text, attach a click callback and switch selection through the public setters. Selection
 * shows or hides the image and the select icon and swaps the background and text colors.
 */
package com.evvabex.easy.photo.compress.common.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;

import app.ui.clicks.HomeClickHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import viewbinding.CompressScreenItemBinding;

public final class CustomCompressScreenItem extends FrameLayout {

    public static final int DEFAULT_STATE = 0;
    public final CompressScreenItemBinding binding;

    public CustomCompressScreenItem(Context context, AttributeSet attrs){
        super(context, attrs,0);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is false, so the inflated view is returned and added on the next line; its
        // root is cast to a MaterialCardView below.
        View view = LayoutInflater.from(context).inflate(R.layout.compress_screen_item, (ViewGroup)this, false);
        addView(view);
        // id always holds the view being looked up, so the exception at the end names the first
        // child that is missing.
        int id = R.id.clItem;
        ConstraintLayout clItem = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clItem);
        if (clItem != null) {
            // The inflated root is the card itself, and it later serves as the click target.
            MaterialCardView card = (MaterialCardView)view;
            id = R.id.ivImage;
            ImageFilterView ivImage = (ImageFilterView)ViewBindings.findChildViewById(view, R.id.ivImage);
            if (ivImage != null) {
                id = R.id.ivSelectItem;
                ImageView ivSelectItem = (ImageView)ViewBindings.findChildViewById(view, R.id.ivSelectItem);
                if (ivSelectItem != null) {
                    id = R.id.tvContentItem;
                    TextView tvContent = (TextView)ViewBindings.findChildViewById(view, R.id.tvContentItem);
                    if (tvContent != null) {
                        id = R.id.tvTitleItem;
                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitleItem);
                        if (tvTitle != null) {
                            this.binding = new CompressScreenItemBinding(clItem, card, ivImage, ivSelectItem, tvContent, tvTitle);
                            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCompressScreenItem);
                            Intrinsics.checkNotNull(typedArray);
                            this.setUpView(typedArray);
                            // The TypedArray is recycled only after setUpView has read every
                            // index.
                            typedArray.recycle();
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if ivImage is missing, id is
        // R.id.ivImage and its resource name appears in the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    private final void setUpView(TypedArray typedArray) {
        // Index 1 of the CustomCompressScreenItem styleable is the selected flag (false by
        // default), index 2 is the title and index 0 is the content text.
        boolean isSelected = typedArray.getBoolean(1, false);
        ((TextView) this.binding.title).setText(typedArray.getString(2));
        ((TextView) this.binding.content).setText(typedArray.getString(0));
        View image = (ImageFilterView) this.binding.image;
        // Unlike setSelectedValue, this first pass changes only visibility and leaves the
        // background and text colors as inflated.
        if (isSelected) {
            // INVISIBLE keeps the image's space in the layout, while GONE in the other branch
            // removes it.
            image.setVisibility(View.INVISIBLE);
            ((ImageView) this.binding.selectIcon).setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
            ((ImageView) this.binding.selectIcon).setVisibility(View.GONE);
        }
    }

    private final void setSelectedValue(boolean isSelect)  {
        // Selection changes the image visibility, the background drawable, the select icon and
        // both text colors together, so all of them show the same state.
        if (isSelect) {
            ((ImageFilterView) this.binding.image).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) this.binding.itemLayout).setBackgroundResource(R.drawable.selected_item);
            ((ImageView) this.binding.selectIcon).setVisibility(View.VISIBLE);
            TextView textView = (TextView) this.binding.title;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_color));
            textView = (TextView) this.binding.content;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_color));
        } else {
            ((ImageFilterView) this.binding.image).setVisibility(View.GONE);
            ((ConstraintLayout) this.binding.itemLayout).setBackgroundResource(R.drawable.unselected_item);
            ((ImageView) this.binding.selectIcon).setVisibility(View.GONE);
            TextView textView = (TextView) this.binding.title;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.unselected));
            textView = (TextView) this.binding.content;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.unselected));
        }
    }

    private final void setValues(String value) {
    ((TextView) this.binding.content).setText(value);
}

    /**
     * Returns the text currently shown, which may come from the XML attribute or from
     * setContentValue.
     */
    public final String getContentValue() {
        return ((TextView) this.binding.content).getText().toString();
    }

    public final void setContentValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.setValues(value);
    }

    /**
     * The callback is wrapped in a HomeClickHandler and set on the whole card, replacing any
     * listener set earlier.
     */
    public final void setItemClick(final Function0 itemClick) {
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        ((MaterialCardView) this.binding.root).setOnClickListener(new HomeClickHandler(8, itemClick));
    }

    /**
     * Public entry point to the private selection styling; repeated calls with the same value give
     * the same result.
     */
    public final void setItemSelect(boolean isSelect) {
        this.setSelectedValue(isSelect);
    }

}
