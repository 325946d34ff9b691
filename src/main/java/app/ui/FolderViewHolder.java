package app.ui;

import recycler.RecyclerHolder;

import com.google.android.material.card.MaterialCardView;

import cards.CardViewsBinding;

public final class FolderViewHolder extends RecyclerHolder {
    public final CardViewsBinding binding;

    public FolderViewHolder(CardViewsBinding binding) {
        // The binding's cardView must be a MaterialCardView; it becomes the row's root.
        super((MaterialCardView) binding.cardView);
        this.binding = binding;
    }
}
