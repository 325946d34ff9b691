/*
 * An option row for the resize screen. It inflates its layout into itself, checks for its image,
 * content and title children, and holds them in a ResizeScreenItemBinding. XML attributes give the
 * starting title, content text and icon. setItemSelect later switches the icon, background and
 * text colors together. The content text can be read and replaced through the public accessors.
 */
package com.evvabex.easy.photo.compress.common.custom_views;

import itembinding.ResizeScreenItemBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.evvabex.easy.photo.compress.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomResizeScreenItem extends FrameLayout {
    public final ResizeScreenItemBinding binding;

    public CustomResizeScreenItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        View view = LayoutInflater.from(context).inflate(R.layout.resize_screen_item, (ViewGroup)this, false);
        this.addView(view);
        // The inflated root is cast directly and becomes the binding root, whose background
        // changes with selection.
        ConstraintLayout clSetting = (ConstraintLayout)view;

        // id tracks the child being looked up, so the final exception names the first one that is
        // missing.
        int id = R.id.ivImage;
        ImageFilterView ivImage = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (ivImage != null) {
            id = R.id.tvContentItem;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContentItem);
            if (tvContent != null) {
                id = R.id.tvTitleItem;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleItem);
                if (tvTitle != null) {
                    this.binding = new ResizeScreenItemBinding(clSetting, ivImage, tvContent, tvTitle);
                    // Attributes are read only after the binding exists, because setUpView writes
                    // through it.
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomResizeScreenItem);
                    Intrinsics.checkNotNull(typedArray);
                    this.setUpView(typedArray);
                    typedArray.recycle();

                    return;
                }
            }
        }
        // For example, if tvContentItem is absent, the chain stops at the second check and the
        // message names that ID.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    private final void setUpView(TypedArray typedArray) {
        // Index 1 is the selected flag (false when not set), index 2 is the title and index 0 is
        // the content text.
        boolean isSelect = typedArray.getBoolean(1, false);
        this.binding.title.setText(typedArray.getString(2));
        this.binding.content.setText(typedArray.getString(0));

        // The first setup chooses only the icon; the background and text colors stay as inflated
        // until setItemSelect runs.
        this.binding.image.setImageResource(isSelect ? R.drawable.ic_aspect_enable : R.drawable.ic_aspect_disable);
    }

    private final void setValues(String value) {
        this.binding.content.setText(value);
    }
    public final String getContentValue() {
        return this.binding.content.getText().toString();
    }
    /**
     * value must be non-null, and it replaces whatever text the XML content attribute set.
     */
    public final void setContentValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.setValues(value);
    }
    public final void setItemSelect(boolean isSelect) {
        this.setSelectedValue(isSelect);
    }
    private final void setSelectedValue(boolean isSelect) {
        // Both branches set the same three things (icon, background and both text colors), so
        // switching back and forth always leaves a matching look.
        if (isSelect) {
            this.binding.image.setImageResource(R.drawable.ic_aspect_enable);
            this.binding.root.setBackgroundResource(R.drawable.selected_item);
            TextView textView = this.binding.title;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_color));
            textView = this.binding.content;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_color));
        } else {
            this.binding.image.setImageResource(R.drawable.ic_aspect_disable);
            this.binding.root.setBackgroundResource(R.drawable.unselected_item);
            TextView textView = this.binding.title;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.unselected));
            textView = this.binding.content;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.unselected));
        }
    }
}
