/*
 * Wraps a layout whose root is itself the shimmer view. bind casts the given view to
 * ShimmerFrameLayout and stores that single object as both rootView and shimmerLayout.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout shimmer_container (the large ad slot's shimmer placeholder; its root is shimmerLayout). */
public final class ShimmerContainerBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerContainerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static ShimmerContainerBinding bind(View rootView) {
        // A null root fails at once with an NPE that names the argument. A root that is not a
        // shimmer layout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
        return new ShimmerContainerBinding(shimmerLayout, shimmerLayout);
    }
}
