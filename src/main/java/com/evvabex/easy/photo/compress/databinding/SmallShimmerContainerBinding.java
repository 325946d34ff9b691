/*
 * Wraps a layout whose root is the shimmer view itself, so bind stores one ShimmerFrameLayout as
 * both rootView and shimmerLayout. Starting or stopping the shimmer through either field affects
 * the same view.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout small_shimmer_container (the small ad slot's shimmer placeholder; its root is shimmerLayout). */
public final class SmallShimmerContainerBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout shimmerLayout;

    public SmallShimmerContainerBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static SmallShimmerContainerBinding bind(View rootView) {
        // Null input throws an NPE with the message rootView; a root of any other type throws
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
        return new SmallShimmerContainerBinding(shimmerLayout, shimmerLayout);
    }
}
