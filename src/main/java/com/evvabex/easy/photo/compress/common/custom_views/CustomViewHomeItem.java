/*
 * A home-screen card that inflates its layout and checks for its icon, content and title children.
 * It fills them once from XML attributes: the title, the content text, the icon drawable and the
 * card background color. No state is kept after construction, so the look is set only by the
 * layout attributes.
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

import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;

import androidx.viewbinding.ViewBindings;

public final class CustomViewHomeItem extends FrameLayout {

    public CustomViewHomeItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.home_custom_item, (ViewGroup)this, false);
        this.addView(view);
        // id names the child currently being looked up; after all checks pass, it is reused to
        // hold attribute resource IDs.
        int id = R.id.viewIcon;
        ImageFilterView viewIcon = (ImageFilterView)ViewBindings.findChildViewById(view, R.id.viewIcon);
        if (viewIcon != null) {
            // The root of the inflated layout is the card whose background color is set below.
            MaterialCardView viewItem = (MaterialCardView)view;
            id = R.id.tvContentItem;
            TextView viewContent = (TextView)ViewBindings.findChildViewById(view, R.id.tvContentItem);
            if (viewContent != null) {
                id = R.id.tvTitleItem;
                TextView viewTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitleItem);
                if (viewTitle != null) {
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customViewHomeItem);
                    Intrinsics.checkNotNull(typedArray);
                    // Index 3 is the title text; an unset attribute gives null, which is replaced
                    // with an empty string.
                    String text = typedArray.getString(3);
                    if (text == null) {
                        text = "";
                    }

                    viewTitle.setText(text);
                    text = typedArray.getString(1);
                    if (text == null) {
                        text = "";
                    }

                    viewContent.setText(text);
                    // Index 2 is the icon drawable resource, and -1 is returned when the attribute
                    // is not set.
                    id = typedArray.getResourceId(2, -1);
                    viewIcon.setImageDrawable(AppCompatResources.getDrawable(this.getContext(), id));
                    // Index 0 holds a color state list resource for the card background.
                    id = typedArray.getResourceId(0, -1);
                    viewItem.setCardBackgroundColor(AppCompatResources.getColorStateList(this.getContext(), id));
                    typedArray.recycle();
                    return;
                }
            }
        }
        // Reached only when a required child is missing; id still holds that child's view ID here,
        // because the attribute reads come after all the checks pass.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
