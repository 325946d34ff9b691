package app.ui;

import recycler.RecyclerHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import grids.GridItemBinding;

public final class DirectoryViewHolder extends RecyclerHolder {
    public final GridItemBinding binding;

    public DirectoryViewHolder(GridItemBinding binding) {
        // The binding's root must be a ConstraintLayout; the cast fails otherwise.
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
