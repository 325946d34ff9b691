/*
 * Row holder for an image card; it keeps the ImageCardBinding for binds and passes its rootView up
 * as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import holders.ImageCardBinding;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageCardBinding binding;

    public ImageItemViewHolder(ImageCardBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
