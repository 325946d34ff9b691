package app.ui;

import recycler.RecyclerHolder;

import com.google.android.material.card.MaterialCardView;

import holders.ImageCardBinding;

public final class ImageItemViewHolder extends RecyclerHolder {
    public final ImageCardBinding binding;

    /**
     * The binding's root must be a MaterialCardView; the cast fails otherwise.
     */
    public ImageItemViewHolder(ImageCardBinding binding) {
        super((MaterialCardView) binding.rootView);
        this.binding = binding;
    }
}
