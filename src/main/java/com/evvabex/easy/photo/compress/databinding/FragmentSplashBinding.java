/*
 * Holds four views of the splash layout given to the constructor: the root, the clGetStarted
 * container, a ProgressBar and the tvGetStarted text. The binding only stores them and sets no
 * value on the bar or the text.
 */
package com.evvabex.easy.photo.compress.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_splash: the "get started" button, the countdown progress and its label. */
public final class FragmentSplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clGetStarted;
    public final ProgressBar progressBar;
    public final TextView tvGetStarted;

    public FragmentSplashBinding(ConstraintLayout rootView, ConstraintLayout clGetStarted, ProgressBar progressBar, TextView tvGetStarted) {
        this.rootView = rootView;
        this.clGetStarted = clGetStarted;
        this.progressBar = progressBar;
        this.tvGetStarted = tvGetStarted;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
