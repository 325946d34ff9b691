/*
 * Binds one aspect-ratio option to its row: a rounded background, a size taken from dimension
 * resources, an icon, a label, and colours that depend on selection. The constructor maps the
 * layout's views, tags the root and schedules a first bind. executeBindings takes and clears the
 * dirty flags under the lock. When either low bit is set, it recomputes every value from state and
 * pushes the values to the views. hasPendingBindings reports whether any flag is still set.
 */
package app.ui.adapter;

import com.evvabex.easy.photo.compress.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import aspect.AspectRatioItemViewState;
import aspectmodel.AspectRatioItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding for one aspect-ratio item: background, size, icon, label, text colour and tint all come
 * from state.ratio and state.selected.
 */
public final class AspectRatioItemBinding extends ViewDataBinding {
    /**
     * Cleared by executeBindings and checked by hasPendingBindings, both under the lock.
     */
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;
    public final AppCompatImageView mboundView2;
    public final AppCompatTextView mboundView3;
    public AspectRatioItemViewState state;

    public AspectRatioItemBinding(View view) {
        super(view);
        // Filled by position from the casts below: 0 is the root LinearLayout, 1 the
        // RelativeLayout, 2 the icon and 3 the label.
        Object[] boundViews = new Object[4];
        ViewDataBinding.mapBindings(view, boundViews, null, true);
        this.mboundView0 = (RelativeLayout) boundViews[1];
        this.mboundView3 = (AppCompatTextView) boundViews[3];
        // -1 marks every flag dirty while the view fields are still being assigned.
        this.mDirtyFlags = -1L;
        this.mboundView0.setTag(null);
        ((LinearLayout) boundViews[0]).setTag(null);
        this.mboundView2 = (AppCompatImageView) boundViews[2];
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so the view can lead back to
        // it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves only bit 2 pending, so the first executeBindings sees a change and binds
            // everything once.
            this.mDirtyFlags = 2L;
        }
        // Schedules the first executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a change flagged during binding stays set
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // State is read once, so a single bind works from one value even if the field is replaced
        // while it runs.
        AspectRatioItemViewState viewState = this.state;
        Drawable icon = null;
        int textColor = 0;
        String label = null;
        // Either of the two low bits marks a change; for example, flags 2 gives 2 & 3 = 2, so the
        // views are bound.
        boolean changed = (dirtyFlags & 3L) != 0L;
        Drawable background = null;
        int iconTint = 0;
        // Values are computed only when something changed and a state is set; otherwise they keep
        // their null or 0 defaults.
        if (changed && viewState != null) {
            // A selected option takes selectedColor for its text, and an unselected one takes
            // normalColor.
            boolean selected = viewState.selected;
            AspectRatioItem option = viewState.ratio;
            if (selected) {
                textColor = option.selectedColor;
            } else {
                if (selected) {
                    throw new NoWhenBranchMatchedException();
                }
                textColor = option.normalColor;
            }
            // Resource lookups use the root view's context, so they follow its theme and
            // configuration.
            Context context = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            int iconRes = viewState.ratio.iconRes;
            // 0 means the option has no icon, and the image view is then given null.
            if (iconRes != 0) {
                icon = AppCompatResources.getDrawable(context, iconRes);
            }
            Context context2 = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context2, "context");
            // Resolved against the root's context, so the label follows that context's locale.
            label = context2.getString(viewState.ratio.labelRes);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            boolean selected2 = viewState.selected;
            AspectRatioItem option2 = viewState.ratio;
            // The icon tint is chosen the same way: selectedTint when selected and normalTint
            // otherwise.
            if (selected2) {
                iconTint = option2.selectedTint;
            } else {
                if (selected2) {
                    throw new NoWhenBranchMatchedException();
                }
                iconTint = option2.normalTint;
            }
            Context context3 = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context3, "context");
            // A new drawable on every bind, so one item's background colour never carries over to
            // another item.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[0]);
            // The colour array is empty and setColor below gives one solid fill, so the
            // orientation has no visible effect. The radius is in pixels, taken from a dimension
            // resource.
            gradientDrawable.setCornerRadius(context3.getResources().getDimensionPixelSize(R.dimen.aspect_lib_shape_radius));
            // 0 is GradientDrawable.RECTANGLE; the corner radius set above rounds it.
            gradientDrawable.setShape(0);
            boolean selected3 = viewState.selected;
            AspectRatioItem option3 = viewState.ratio;
            if (selected3) {
                gradientDrawable.setColor(option3.selectedColor);
            } else {
                gradientDrawable.setColor(option3.normalColor);
            }
            background = gradientDrawable;
        }
        // Views are only touched when flags changed, so a rebind with no change does no layout
        // work.
        if (changed) {
            this.mboundView0.setBackground(background);
            RelativeLayout relativeLayout = this.mboundView0;
            AppCompatImageView appCompatImageView = this.mboundView2;
            Intrinsics.checkNotNullParameter(relativeLayout, "layout");
            // A null state fails this check, so a bind with changed flags needs state to be set.
            Intrinsics.checkNotNullParameter(viewState, "aspectRatioItemViewState");
            // The existing params are changed in place, so any margins or rules already on them
            // stay.
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            Context context4 = relativeLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
            Resources resources = context4.getResources();
            AspectRatioItem option4 = viewState.ratio;
            // Width and height come from the option's dimension resources, so each ratio gives the
            // item its own size.
            layoutParams.height = resources.getDimensionPixelSize(option4.heightDimen);
            Context context5 = relativeLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
            layoutParams.width = context5.getResources().getDimensionPixelSize(option4.widthDimen);
            // Setting the params again is what makes the view request a new layout with the
            // changed size.
            relativeLayout.setLayoutParams(layoutParams);
            appCompatImageView.setImageDrawable(icon);
            // The binding adapter sets the text only when it differs from what is shown, so an
            // unchanged label causes no relayout.
            TextViewBindingAdapter.setText(this.mboundView3, label);
            this.mboundView3.setTextColor(textColor);
            // On API level 8 and above, the tint is applied as a colour filter over the icon.
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.mboundView2.setColorFilter(iconTint);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag is set, such as the 2 left by the constructor before the first
            // bind.
            return this.mDirtyFlags != 0;
        }
    }
}
