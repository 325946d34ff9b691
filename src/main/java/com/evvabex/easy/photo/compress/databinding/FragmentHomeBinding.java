/*
 * Holds the home screen's views passed to the constructor and finds none of them itself. The four
 * homeItem fields share one custom card type, so only their order tells them apart. adContainer
 * nests the large ad slot binding, with its own shimmer and content frame. The root field is named
 * root rather than rootView, and getRoot returns it.
 */
package com.evvabex.easy.photo.compress.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvabex.easy.photo.compress.common.custom_views.CustomViewHomeItem;

/** View binding of layout fragment_home: the advance-feature card, the four tool cards (cvCompress, cvConvert, cvCrop, cvResize) and the ad slot. */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final CustomViewHomeItem homeItem;
    public final CustomViewHomeItem homeItem2;
    public final CustomViewHomeItem homeItem3;
    public final CustomViewHomeItem homeItem4;
    public final AdContainerBinding adContainer;

    public FragmentHomeBinding(ConstraintLayout root, ConstraintLayout contentLayout, CustomViewHomeItem homeItem, CustomViewHomeItem homeItem2, CustomViewHomeItem homeItem3, CustomViewHomeItem homeItem4, AdContainerBinding adContainer) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.homeItem = homeItem;
        this.homeItem2 = homeItem2;
        this.homeItem3 = homeItem3;
        this.homeItem4 = homeItem4;
        this.adContainer = adContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
