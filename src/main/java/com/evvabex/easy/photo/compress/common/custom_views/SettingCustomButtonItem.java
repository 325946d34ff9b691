/*
 * A settings row that inflates its layout into itself and requires arrow, icon and title children.
 * It sets the title text and icon drawable from XML attributes once, at construction. No fields
 * hold the children after the constructor returns.
 */
package com.evvabex.easy.photo.compress.common.custom_views;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvabex.easy.photo.compress.R;

import androidx.viewbinding.ViewBindings;

public final class SettingCustomButtonItem extends FrameLayout{

    public SettingCustomButtonItem(Context context, AttributeSet attrs) {
        super(context, attrs,0);

        Intrinsics.checkNotNullParameter(context, "context");

        View view = LayoutInflater.from(context).inflate(R.layout.setting_custom_button_item, (ViewGroup)this, false);
        this.addView(view);
        // id follows each lookup, so the exception names the first child that is missing.
        int id = R.id.ivArrow;
        ImageFilterView ivArrow = (ImageFilterView)ViewBindings.findChildViewById(view, R.id.ivArrow);
        // The arrow is only checked for presence and is not configured here.
        if (ivArrow != null) {
            id = R.id.ivIcon;
            ImageFilterView ivIcon = (ImageFilterView)ViewBindings.findChildViewById(view, R.id.ivIcon);
            if (ivIcon != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    ConstraintLayout root = (ConstraintLayout)view;
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.settingCustomButtonItem);
                    Intrinsics.checkNotNull(typedArray);
                    // Index 1 is the title; the null from an unset attribute becomes an empty
                    // string.
                    String text = typedArray.getString(1);
                    if (text == null) {
                        text = "";
                    }

                    tvTitle.setText(text);
                    // Index 0 is the icon drawable resource, with -1 when the attribute is absent.
                    id = typedArray.getResourceId(0, -1);
                    ivIcon.setImageDrawable(AppCompatResources.getDrawable(this.getContext(), id));
                    // Recycled after the last attribute has been read.
                    typedArray.recycle();
                    return;
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
