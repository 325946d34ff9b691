/*
 * Holds a folder row's GridItemBinding so the adapter can reach the nested grid; its rootView is
 * the item view.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import grids.GridItemBinding;

public final class DirectoryViewHolder extends RecyclerView.ViewHolder {
    public final GridItemBinding binding;

    public DirectoryViewHolder(GridItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
