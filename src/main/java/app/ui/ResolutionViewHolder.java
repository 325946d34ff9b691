/*
 * Holds a resolution row's ItemViewsBinding for the adapter's binds; the binding's rootView
 * becomes the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import bindings.ItemViewsBinding;

public final class ResolutionViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewsBinding binding;

    public ResolutionViewHolder(ItemViewsBinding binding) {
       super(binding.rootView);
        this.binding = binding;
    }
}
