/*
 * Holds the image viewer's root and three ImageFilterView children handed to the constructor. The
 * two icons and the picture share one type, so only the field names tell them apart. getRoot is
 * declared as returning View, not ConstraintLayout.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_view_image (the viewer: back icon, the picture, share icon). */
public final class FragmentViewImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView backButton;
    public final ImageFilterView imageView;
    public final ImageFilterView shareButton;

    public FragmentViewImageBinding(ConstraintLayout rootView, ImageFilterView backButton, ImageFilterView imageView, ImageFilterView shareButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageView = imageView;
        this.shareButton = shareButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
