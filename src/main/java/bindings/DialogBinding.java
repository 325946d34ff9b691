/*
 * Stores a dialog's root and four child views in fixed slots, so one binding type serves dialog
 * layouts with different widgets.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a dialog layout: its root and the four views the dialog keeps, in the order of
 * their ids (loading dialog: progress indicator, content, title, percent; rate-us dialog: stars,
 * rating bar, close, submit).
 */
public final class DialogBinding implements ViewBinding {
    public final View root;
    /**
     * The slots are plain View, so using one as a specific widget needs a cast that matches the
     * view the layout put in that slot.
     */
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    public DialogBinding(View root, View first, View second, View third, View fourth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
