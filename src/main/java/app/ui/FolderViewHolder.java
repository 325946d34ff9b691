package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import com.evvabex.easy.photo.compress.databinding.ItemMyFolderBinding;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ItemMyFolderBinding binding;

    public FolderViewHolder(ItemMyFolderBinding binding) {
        // The binding's root must be a MaterialCardView; it becomes the row's root.
        super(binding.getRoot());
        this.binding = binding;
    }
}
