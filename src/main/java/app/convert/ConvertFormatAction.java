/*
 * Runs one of several deferred tasks for the convert screen, chosen by kind when invoke() is
 * called: building the resolution adapter, removing a tapped image, wrapping that removal in a
 * confirm dialog, sending summary arguments to the result screen, or navigating up. The kinds link
 * to each other: kind 2 hands a fresh kind-1 action to the dialog, and kind 3 reads the selection
 * the fragment holds. ConvertFormatObserver runs kind 3 after an interstitial, and
 * ConvertFormatClickListener passes kind 5 the same way.
 */
package app.convert;

import com.evvabex.easy.photo.compress.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import utils.FileSizeFormatter;

import navigation.NavigationHelper;

import app.dialog.ThemedDialogFragment;
import app.ui.ResolutionAdapter;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.convert_image_format.ConvertFormatFragment;

import java.util.Iterator;

/**
 * A deferred action chosen by kind. invoke() runs it and returns its result, which is the unit value
 * for the side-effect kinds.
 */
public final class ConvertFormatAction extends Lambda implements Function0 {

    public final ConvertFormatFragment fragment;
    public final int kind;

    public ConvertFormatAction(ConvertFormatFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only kind 3 adds to size, and because it starts at 0, an empty selection formats zero
        // bytes.
        long size = 0L;
        Object result;
        switch (kind) {
            case 0: {
                ConvertFormatFragment fragmentVar = fragment;
                // Kind 0 returns the adapter itself, not the unit value; its callback is
                // ConvertFormatObserver kind 0, which sets selectedFormat from the option title.
                result = new ResolutionAdapter(fragmentVar.requireContext(),
                        new ConvertFormatObserver(fragmentVar, 0));
                break;
            }

            case 1: {
                // Kind 1 removes the image held in imageInfo. Kind 2 uses it as the callback of
                // ThemedDialogFragment.
                ConvertFormatFragment fragmentVar = fragment;
                // With no image held, nothing is removed and the summary is not refreshed.
                if (fragmentVar.imageInfo != null) {
                    fragmentVar.selectedImages.remove(fragmentVar.imageInfo);
                    // The adapter keeps its own items list, so the image is removed from it too,
                    // keeping the shown list in step with selectedImages before the redraw.
                    fragmentVar.imageListAdapter.items.remove(fragmentVar.imageInfo);
                    fragmentVar.imageListAdapter.notifyDataSetChanged();
                    fragmentVar.updateSummaryText();
                }
                result = Unit.INSTANCE;
                break;
            }

            case 2: {
                ConvertFormatFragment fragmentVar = fragment;
                // The dialog is only built and returned here; the caller decides when to show it.
                result = new ThemedDialogFragment(new ConvertFormatAction(fragmentVar, 1));
                break;
            }

            case 3: {
                ConvertFormatFragment fragmentVar = fragment;
                // getClass() throws on a null fragment before the bundle is built.
                fragmentVar.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("from", "Convert");
                // All three values go in as strings: the source tag, the average dimensions text,
                // and the formatted total size.
                bundle.putString("originalImageResolution", fragmentVar.averageDimensions());

                // The original size is the sum of all selected images. For example, sizes 1200 and
                // 800 give 2000 before formatting.
                Iterator iterator = fragmentVar.selectedImages.iterator();
                while (iterator.hasNext()) {
                    size += ((ImageInfo) iterator.next()).getSize();
                }
                bundle.putString("originalImageSize", FileSizeFormatter.formatSize(size));

                NavigationHelper.navigateWithArgs(fragmentVar,
                        R.id.convertFormatFragment,
                        R.id.action_convertFormatFragment_to_afterCompressFragment_Image,
                        bundle);
                result = Unit.INSTANCE;
                break;
            }

            // Kind 4 and every unlisted kind, including 5, run the same body.
            case 4: {
                // navigateUp pops back one destination on the fragment's nav graph.
                NavHostFragment.findNavController(fragment).navigateUp();
                result = Unit.INSTANCE;
                break;
            }

            default: {
                NavHostFragment.findNavController(fragment).navigateUp();
                result = Unit.INSTANCE;
                break;
            }
        }
        // Kinds 0 and 2 return new objects, and kinds 1, 3, 4 and any other kind return the unit
        // value.
        return result;
    }
}
