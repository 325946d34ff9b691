package com.evvabex.easy.photo.compress.databinding;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_rate_us (star image, rating bar, close and submit texts). */
public final class DialogRateUsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView image;
    public final RatingBar ratingBar;
    public final TextView closeText;
    public final TextView submitText;

    public DialogRateUsBinding(ConstraintLayout rootView, ImageFilterView image, RatingBar ratingBar, TextView closeText, TextView submitText) {
        this.rootView = rootView;
        this.image = image;
        this.ratingBar = ratingBar;
        this.closeText = closeText;
        this.submitText = submitText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
