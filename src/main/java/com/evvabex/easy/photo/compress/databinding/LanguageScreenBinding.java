/*
 * Holds the language screen's root, back image, RecyclerView and MaterialButton, all supplied by
 * the caller. The binding attaches no adapter or layout manager to mainrecyclerview. Whoever uses
 * it must set both before the list can show any rows, as RecyclerView requires.
 */
package com.evvabex.easy.photo.compress.databinding;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of layout language_screen (back button, the language list, the apply button). */
public final class LanguageScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView backButton;
    public final RecyclerView mainrecyclerview;
    public final MaterialButton valNextSelectLangText;

    public LanguageScreenBinding(ConstraintLayout rootView, ImageFilterView backButton, RecyclerView mainrecyclerview, MaterialButton valNextSelectLangText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.mainrecyclerview = mainrecyclerview;
        this.valNextSelectLangText = valNextSelectLangText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
