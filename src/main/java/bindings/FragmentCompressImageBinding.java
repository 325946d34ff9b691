/*
 * Holds mutable references to the compress-image screen's views; they stay null until assigned
 * after construction, and only kind is fixed.
 */
package bindings;

import android.view.View;

/**
 * View binding of fragment_compress_image (layout 0x7f0c003b): CompressImageFragment fills the
 * fields after its lookups; the two ad fields hold the bindings of the included ad layouts.
 */
public final class FragmentCompressImageBinding {
    public final int kind;
    public View clickableLayout;
    public View largeItem;
    public View mediumItem;
    public View smallItem;
    public View primaryIcon;
    public View secondaryIcon;
    /**
     * Typed Object so either ad binding class can be stored, which means readers must cast it.
     */
    public Object smallAdBinding;
    public Object largeAdBinding;
    public View actionButton;
    public View totalSizeText;
    public View selectionText;
    public View imageCountText;

    public FragmentCompressImageBinding(int kind) {
        this.kind = kind;
    }
}
