/*
 * Holds the views of one compress-screen card so callers reach them without lookups. getRoot
 * returns the root passed in, not itemLayout.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of compress_screen_item, the card of CustomCompressScreenItem. */
public final class CompressScreenItemBinding implements ViewBinding {
    public final View itemLayout;
    public final View root;
    public final View image;
    public final View selectIcon;
    public final View content;
    public final View title;

    public CompressScreenItemBinding(View itemLayout, View root, View image, View selectIcon, View content, View title) {
        this.itemLayout = itemLayout;
        this.root = root;
        this.image = image;
        this.selectIcon = selectIcon;
        this.content = content;
        this.title = title;
    }

    /**
     * This is the view the ViewBinding contract treats as the top of the inflated layout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
