/*
 * Holds a language card's view; binding stays null until the adapter assigns it after
 * construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.evvabex.easy.photo.compress.databinding.LanguageSelectionCardBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public LanguageSelectionCardBinding binding;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
