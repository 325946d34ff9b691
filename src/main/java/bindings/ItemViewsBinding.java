/*
 * Inflates the item_resolution row and captures its card, body layout, tick image and label in one
 * binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvabex.easy.photo.compress.R;
import com.google.android.material.card.MaterialCardView;

/** View binding of item_resolution, the row of the format and preset lists: card, body, tick, label. */
public final class ItemViewsBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ConstraintLayout firstChild;
    public final ImageView secondChild;
    public final TextView thirdChild;

    public ItemViewsBinding(MaterialCardView rootView, ConstraintLayout firstChild, ImageView secondChild, TextView thirdChild) {
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
    }

    /**
     * Casts the inflated root to MaterialCardView and finds the three children by id; a missing id
     * leaves that field null. attachToParent must be false, because inflate returns parent when
     * attaching, and the cast and lookups would then act on parent.
     */
    public static ItemViewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_resolution, parent, attachToParent);
        return new ItemViewsBinding((MaterialCardView) root, root.findViewById(R.id.clResolution),
                root.findViewById(R.id.ivResolutionCheck), root.findViewById(R.id.tvResolution));
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
