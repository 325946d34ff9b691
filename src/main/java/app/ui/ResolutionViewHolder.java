package app.ui;

import recycler.RecyclerHolder;

import com.google.android.material.card.MaterialCardView;

import bindings.ItemViewsBinding;

public final class ResolutionViewHolder extends RecyclerHolder {
    public final ItemViewsBinding binding;

    public ResolutionViewHolder(ItemViewsBinding binding) {
       // The binding's root must be a MaterialCardView; the cast fails otherwise.
       super((MaterialCardView) binding.rootView);
        this.binding = binding;
    }
}
