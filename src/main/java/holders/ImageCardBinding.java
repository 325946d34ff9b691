/*
 * Holds the views of one gallery card, fixed at construction, for code that fills in the
 * thumbnail, the tick and the size label. rootView and cardView share the MaterialCardView type,
 * and getRoot always returns rootView.
 */
package holders;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout image_gallery_list_card (thumbnail, tick, "WxH" label; the card is the
 * root). R8 merged same-shaped bindings into one class told apart by kind; this layout is kind 7.
 */
public final class ImageCardBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageFilterView markerView;
    public final ImageFilterView imageView;
    public final MaterialCardView cardView;
    public final TextView labelView;

    /**
     * The kind argument is accepted but not stored, so every instance looks alike whatever kind
     * was passed.
     */
    public ImageCardBinding(MaterialCardView rootView, ImageFilterView markerView, ImageFilterView imageView, MaterialCardView cardView, TextView labelView, int kind) {
        this.rootView = rootView;
        this.markerView = markerView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.labelView = labelView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
