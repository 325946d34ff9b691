/*
 * Holds the privacy policy screen's root, back image, agree button and link text, all supplied by
 * the caller. There is no bind method, so nothing here checks that the views exist or come from
 * the same layout.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_privacy_policy (close image, agree button, policy link text). */
public final class FragmentPrivacyPolicyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageFilterView ifvBack;
    public final MaterialButton btnPolicyAgree;
    public final TextView tvPolicyLink;

    public FragmentPrivacyPolicyBinding(ConstraintLayout rootView, ImageFilterView ifvBack, MaterialButton btnPolicyAgree, TextView tvPolicyLink) {
        this.rootView = rootView;
        this.ifvBack = ifvBack;
        this.btnPolicyAgree = btnPolicyAgree;
        this.tvPolicyLink = tvPolicyLink;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
