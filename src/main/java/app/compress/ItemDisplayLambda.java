package app.compress;

import R2.j_2;

import com.evvabex.easy.photo.compress.common.custom_views.CustomCompressScreenItem;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

/**
 * $id picks the size item to select: 0 uses d, 1 uses c and any other id uses b.
 */
public final class ItemDisplayLambda extends K5.k_2 implements J5.a_2 {
    public final int $id;
    public final CompressImageFragment fragment;
    public final j_2 items;

    public ItemDisplayLambda(CompressImageFragment compress_image_screen, j_2 j_2, int id) {
        super(0);
        this.$id = id;
        this.fragment = compress_image_screen;
        this.items = j_2;
    }

    @Override
    public final Object b() {
        int id = this.$id;
        return switch (id) {
            case 0 -> {
                // The items fields are read when b() runs, not at construction, so the current
                // values are used.
                CustomCompressScreenItem customCompressScreenItem = (CustomCompressScreenItem) this.items.d;
                this.fragment.selectSizeItem(customCompressScreenItem);
                yield y5.j_2.a;
            }
            case 1 -> {
                CustomCompressScreenItem customCompressScreenItem2 = (CustomCompressScreenItem) this.items.c;
                this.fragment.selectSizeItem(customCompressScreenItem2);
                yield y5.j_2.a;
            }
            default -> {
                CustomCompressScreenItem customCompressScreenItem3 = (CustomCompressScreenItem) this.items.b;
                this.fragment.selectSizeItem(customCompressScreenItem3);
                yield y5.j_2.a;
            }
        };
    }
}
