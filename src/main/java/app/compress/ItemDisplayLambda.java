/*
 * Selects one of the compress screen's three size items. It holds the fragment and its view
 * binding; invoke passes the small, medium or large item from the binding to
 * fragment.selectSizeItem and returns Unit.
 */
package app.compress;

import bindings.FragmentCompressImageBinding;

import com.evvabex.easy.photo.compress.common.custom_views.CustomCompressScreenItem;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * $id picks the size item to select: 0 small, 1 medium and any other id large.
 */
public final class ItemDisplayLambda extends Lambda implements Function0 {
    public final int $id;
    public final CompressImageFragment fragment;
    public final FragmentCompressImageBinding binding;

    /**
     * The binding is held by reference, so it stays reachable for as long as this lambda is
     * referenced.
     */
    public ItemDisplayLambda(CompressImageFragment fragment, FragmentCompressImageBinding binding, int id) {
        super(0);
        this.$id = id;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        int id = this.$id;
        return switch (id) {
            case 0 -> {
                // The binding fields are read when invoke() runs, not at construction, so the current
                // values are used.
                CustomCompressScreenItem customCompressScreenItem = (CustomCompressScreenItem) this.binding.smallItem;
                // The cast happens at call time, so a binding view of another type throws
                // ClassCastException here rather than at construction.
                this.fragment.selectSizeItem(customCompressScreenItem);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                CustomCompressScreenItem customCompressScreenItem2 = (CustomCompressScreenItem) this.binding.mediumItem;
                this.fragment.selectSizeItem(customCompressScreenItem2);
                yield Unit.INSTANCE;
            }
            // Negative ids land here too.
            default -> {
                CustomCompressScreenItem customCompressScreenItem3 = (CustomCompressScreenItem) this.binding.largeItem;
                this.fragment.selectSizeItem(customCompressScreenItem3);
                yield Unit.INSTANCE;
            }
        };
    }
}
