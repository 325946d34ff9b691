/*
 * Holds just a ConstraintLayout root and one card, payload, both given to the constructor. There
 * is no bind method, so callers must find both views in the layout before building it.
 */
package com.evvabex.easy.photo.compress.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of layout fragment_main_zip (payload: the "create ZIP" card). */
public final class FragmentMainZipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView payload;

    public FragmentMainZipBinding(ConstraintLayout rootView, MaterialCardView payload) {
        this.rootView = rootView;
        this.payload = payload;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
