/*
 * Binds the large ad slot layout. bind finds the two required children under the given root and
 * wraps the shimmer child in its own binding. It then returns one object that holds the root, the
 * shimmer binding and the content frame. getRoot hands back the root as a FrameLayout, so callers
 * can show, hide or remove the slot as a whole.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvabex.easy.photo.compress.R;

/**
 * View binding of layout ad_container, the large native-or-banner ad slot (include ids layNative, layNativeAd):
 * the shimmer shows until the ad loader fills flLargeNativeContainer or hides both.
 */
public final class AdContainerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ShimmerContainerBinding shimmerContainer;
    public final FrameLayout flLargeNativeContainer;

    public AdContainerBinding(FrameLayout rootView, ShimmerContainerBinding shimmerContainer, FrameLayout flLargeNativeContainer) {
        this.rootView = rootView;
        this.shimmerContainer = shimmerContainer;
        this.flLargeNativeContainer = flLargeNativeContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdContainerBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception below names whichever required
        // view was missing first.
        int id = R.id.shimmerContainer;
        View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
        if (shimmerContainer != null) {
            ShimmerContainerBinding shimmerBinding = ShimmerContainerBinding.bind(shimmerContainer);
            id = R.id.flLargeNativeContainer;
            FrameLayout flLargeNativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (flLargeNativeContainer != null) {
                // The cast needs the passed-in root to be a FrameLayout; any other view type
                // throws ClassCastException here.
                return new AdContainerBinding((FrameLayout) rootView, shimmerBinding, flLargeNativeContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
