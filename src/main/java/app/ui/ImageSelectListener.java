/*
 * Toggles one image's selected flag on click, reports the new state through the adapter's select
 * or deselect callback, then redraws that one row.
 */
package app.ui;

import android.view.View;

import com.evvabex.easy.photo.compress.models.ImageInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSelectListener implements View.OnClickListener {
    public final ImageInfo item;
    public final SelectedImageAdapter adapter;
    public final int position;

    public ImageSelectListener(ImageInfo item, SelectedImageAdapter adapter, int position) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageInfo item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        SelectedImageAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The flag changes before the callback runs, so the callback sees the new state.
        if (!item.isSelected()) {
            item.setSelected(true);
            adapter.onImageSelected.invoke(item);
        } else {
            item.setSelected(false);
            adapter.onImageDeselected.invoke(item);
        }
        // Rebinds only this card, which reads isSelected to show or hide the marker.
        adapter.notifyItemRangeChanged(position, 1);
    }
}
