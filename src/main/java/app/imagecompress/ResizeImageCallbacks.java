/*
 * Supplies six zero-argument actions for ResizeImageFragment, chosen by the type given at
 * construction. Type 0 removes the image the fragment last marked and refreshes its list. Type 3
 * packs the selection's resolution and total size into a bundle and navigates to the result
 * screen. The other types build and return a dialog or adapter wired to further callbacks in this
 * package, and type 1's dialog calls back into type 0.
 */
package app.imagecompress;

import android.os.Bundle;

import app.dialog.ConversionDialogFragment;
import app.dialog.ThemedDialogFragment;
import app.ui.ImageListAdapter;
import app.ui.ResolutionAdapter;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen.ResizeImageFragment;

import utils.FileSizeFormatter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationHelper;

public final class ResizeImageCallbacks extends Lambda implements Function0 {
    public final int type;
    public final ResizeImageFragment fragment;

    public ResizeImageCallbacks(ResizeImageFragment resizeImageFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = resizeImageFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                ResizeImageFragment resizeImageFragment = this.fragment;
                ImageInfo imageInfo = resizeImageFragment.imageInfo;
                // imageInfo is set by ResizeImageObserver's default case just before the remove
                // dialog shows. While it is null, nothing changes.
                if (imageInfo != null) {
                    resizeImageFragment.selectedImages.remove(imageInfo);
                    ImageListAdapter imageListAdapter = (ImageListAdapter) resizeImageFragment.imageAdapter.getValue();
                    ArrayList arrayList = resizeImageFragment.selectedImages;
                    ArrayList items = imageListAdapter.items;
                    // The adapter's own list is refilled with the selection's items, so the
                    // adapter never holds the fragment's list object.
                    items.clear();
                    items.addAll(arrayList);
                    imageListAdapter.notifyDataSetChanged();
                    resizeImageFragment.updateSummaryViews();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // The dialog's action is type 0, so confirming it removes the image stored in the
                // fragment's imageInfo.
                return new ThemedDialogFragment(new ResizeImageCallbacks(this.fragment, 0));
            case 2:
                // The dialog's callback is ResizeImageStateHandler type 0, which stores the picked
                // width and height on the fragment.
                return new ConversionDialogFragment(new ResizeImageStateHandler(0, this.fragment));
            case 3: {
                ResizeImageFragment resizeImageFragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putString("from", "Resize");
                bundle.putString("originalImageResolution", resizeImageFragment.updateAverageDimensions());
                Iterator it = resizeImageFragment.selectedImages.iterator();
                // The total is the plain sum of getSize over the selection, so two images of 1500
                // and 2500 give 4000 before formatting.
                long totalSize = 0L;
                while (it.hasNext()) {
                    totalSize += ((ImageInfo) it.next()).getSize();
                }
                bundle.putString("originalImageSize", FileSizeFormatter.formatSize(totalSize));
                NavigationHelper.navigateWithArgs(resizeImageFragment, R.id.ResizeImageFragment, R.id.action_resizeImageFragment_to_afterCompressFragment_Image, bundle);
                return Unit.INSTANCE;
            }
            case 4: {
                ResizeImageFragment resizeImageFragment = this.fragment;
                // Observer type 4 stores the chosen resolution's width and height as the
                // fragment's target size.
                return new ResolutionAdapter(resizeImageFragment.requireContext(), new ResizeImageObserver(resizeImageFragment, 4));
            }
            default: {
                ResizeImageFragment resizeImageFragment = this.fragment;
                // Observer type 5 records the tapped image and opens the remove dialog.
                return new ImageListAdapter(resizeImageFragment.requireContext(), new ResizeImageObserver(resizeImageFragment, 5));
            }
        }
    }
}
