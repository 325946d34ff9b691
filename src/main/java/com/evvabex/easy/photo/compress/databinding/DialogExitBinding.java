/*
 * Holds the root and the two text views of the exit dialog layout. There is no bind or inflate
 * method, so whoever builds it must pass views already found in that layout.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_exit, the exit sheet (firstText stays, secondText exits). */
public final class DialogExitBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView firstText;
    public final TextView secondText;

    public DialogExitBinding(ConstraintLayout rootView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
