/*
 * Binds the small ad slot layout. bind looks up the required shimmer child and content frame under
 * the root, wraps the shimmer child in its own SmallShimmerContainerBinding, and returns all three
 * together. It works like the large slot binding, differing only in the content frame id and the
 * shimmer binding type.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvabex.easy.photo.compress.R;

/**
 * View binding of layout small_ad_container, the small native or banner ad slot (include ids layBannerAd, layNativeAd):
 * the shimmer shows until the ad loader fills flSmallNativeContainer or hides both.
 */
public final class SmallAdContainerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SmallShimmerContainerBinding shimmerContainer;
    public final FrameLayout flSmallNativeContainer;

    public SmallAdContainerBinding(FrameLayout rootView, SmallShimmerContainerBinding shimmerContainer, FrameLayout flSmallNativeContainer) {
        this.rootView = rootView;
        this.shimmerContainer = shimmerContainer;
        this.flSmallNativeContainer = flSmallNativeContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SmallAdContainerBinding bind(View rootView) {
        // id always holds the id of the last lookup tried, so a failure names the first missing
        // view. For example, a present shimmer with an absent frame reports
        // flSmallNativeContainer.
        int id = R.id.shimmerContainer;
        View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
        if (shimmerContainer != null) {
            // The shimmer child is bound before the frame is checked, so a non-shimmer view under
            // that id throws ClassCastException even when the frame is missing.
            SmallShimmerContainerBinding shimmerBinding = SmallShimmerContainerBinding.bind(shimmerContainer);
            id = R.id.flSmallNativeContainer;
            FrameLayout flSmallNativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSmallNativeContainer != null) {
                return new SmallAdContainerBinding((FrameLayout) rootView, shimmerBinding, flSmallNativeContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
