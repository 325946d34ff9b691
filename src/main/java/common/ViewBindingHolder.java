/*
 * Wraps an already inflated layout's root and two of its child views so callers can reach them
 * through the ViewBinding interface. Nothing is looked up or inflated here; the constructor only
 * stores the views it is given.
 */
package common;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout that keeps two views besides its root; kind tells the layout apart
 * (3: dialog_themed, its confirm button and its cancel text).
 */
public final class ViewBindingHolder implements ViewBinding {
    public final View root;
    public final View primaryView;
    public final View secondaryView;

    public ViewBindingHolder(View root, View primaryView, View secondaryView, int kind) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public View getRoot() {
        // Hands back the stored root unchanged, so every call returns the same view.
        return root;
    }
}
