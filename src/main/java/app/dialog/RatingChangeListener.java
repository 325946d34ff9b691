/*
 * Updates the rate-us dialog's star image to match the current rating. The rating is rounded to a
 * whole star count and mapped to one of five drawables. Glide then loads that drawable into the
 * image view held in the fragment's binding.
 */
package app.dialog;

import com.evvabex.easy.photo.compress.R;
import android.widget.RatingBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import bindings.DialogBinding;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.math.MathKt;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateUsDialogFragment fragment;

    public RatingChangeListener(RateUsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        RateUsDialogFragment fragment = this.fragment;
        // Rounds half up, so 2.5 becomes 3 and 2.4 becomes 2.
        int stars = MathKt.roundToInt(rating);
        // One drawable per star count, 1 to 5
        int drawable;
        switch (stars) {
            case 1:
                drawable = R.drawable.rate_star_1;
                break;
            case 2:
                drawable = R.drawable.rate_star_2;
                break;
            case 3:
                drawable = R.drawable.rate_star_3;
                break;
            case 4:
                drawable = R.drawable.rate_star_4;
                break;
            case 5:
                drawable = R.drawable.rate_star_5;
                break;
            // A count of 0 leaves the current image unchanged.
            default:
                return;
        }
        RequestBuilder<?> request = Glide.with(fragment).load(drawable);
        DialogBinding binding = fragment.binding;
        // The request is already built at this point, but without a binding or an image view it is
        // never loaded.
        if (binding == null) {
            return;
        }
        ImageFilterView image = (ImageFilterView) binding.first;
        if (image == null) {
            return;
        }
        request.into(image);
    }
}
