/*
 * Holds the gallery screen's views as supplied to the constructor and looks none of them up
 * itself. bannerAd and nativeAd are two separate SmallAdContainerBinding instances, so each has
 * its own shimmer and content frame and can be filled or hidden independently. getRoot returns the
 * ConstraintLayout root.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_gallery (back, the "N Selected" label, Next, two ad slots). */
public final class FragmentGalleryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout albumLayout;
    public final ImageFilterView filterButton;
    public final SmallAdContainerBinding bannerAd;
    public final SmallAdContainerBinding nativeAd;
    public final TextView labelView;

    public FragmentGalleryBinding(ConstraintLayout rootView, ConstraintLayout albumLayout, ImageFilterView filterButton, SmallAdContainerBinding bannerAd, SmallAdContainerBinding nativeAd, TextView labelView) {
        this.rootView = rootView;
        this.albumLayout = albumLayout;
        this.filterButton = filterButton;
        this.bannerAd = bannerAd;
        this.nativeAd = nativeAd;
        this.labelView = labelView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
