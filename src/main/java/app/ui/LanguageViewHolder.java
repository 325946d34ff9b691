package app.ui;

import recycler.RecyclerHolder;

import android.view.View;

import cards.CardViewsBinding;

public final class LanguageViewHolder extends RecyclerHolder {
    /**
     * Null until onCreateViewHolder assigns it after construction.
     */
    public CardViewsBinding binding;

    public LanguageViewHolder(View view) {
        super(view);
    }
}
