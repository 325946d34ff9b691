/*
 * Holds the views of the resize-image screen as final references set once by the constructor, and
 * getRoot returns the constraint layout root. The two ad fields hold nested bindings of included
 * ad layouts rather than views, so their views are reached through those bindings. Nothing here
 * inflates or looks up views, so whoever builds the binding must pass every reference.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvabex.easy.photo.compress.databinding.AdContainerBinding;
import com.evvabex.easy.photo.compress.databinding.SmallAdContainerBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** View binding of fragment_resize_image, fields in the order of the layout's ids. */
public final class FragmentResizeImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout actionLayout;
    public final ImageFilterView actionIcon;
    public final SmallAdContainerBinding smallNative;
    public final AdContainerBinding largeNative;
    public final MaterialButton resizeButton;
    public final MaterialCardView optionCard;
    public final RecyclerView imageList;
    public final TextView sizeText;
    public final TextView infoText;
    public final TextView countText;

    /**
     * Parameters follow the field order exactly. Swapping two of the same type, such as the three
     * TextViews, would still compile but put text in the wrong place.
     */
    public FragmentResizeImageBinding(ConstraintLayout rootView, ConstraintLayout actionLayout, ImageFilterView actionIcon,
            SmallAdContainerBinding smallNative, AdContainerBinding largeNative, MaterialButton resizeButton, MaterialCardView optionCard,
            RecyclerView imageList, TextView sizeText, TextView infoText, TextView countText) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.smallNative = smallNative;
        this.largeNative = largeNative;
        this.resizeButton = resizeButton;
        this.optionCard = optionCard;
        this.imageList = imageList;
        this.sizeText = sizeText;
        this.infoText = infoText;
        this.countText = countText;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
