/*
 * Holds one language row: a MaterialCardView root, a second MaterialCardView named cardView, and
 * two TextViews, title and countryName. rootView and cardView are kept as separate fields, and
 * getRoot returns rootView.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of layout language_selection_card (one language: its name in title, its country in countryName). */
public final class LanguageSelectionCardBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView cardView;
    public final TextView countryName;
    public final TextView title;

    public LanguageSelectionCardBinding(MaterialCardView rootView, MaterialCardView cardView, TextView countryName, TextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.countryName = countryName;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
