/*
 * Groups the compress fragment's no-argument actions, and $id picks one. Case 0 removes the
 * selected image and refreshes the list, and case 1 builds a ThemedDialogFragment whose action is
 * case 0. Case 2 fills a bundle with the average size text and total size of the original images,
 * then navigates to the result screen. Case 4 builds the ImageListAdapter, whose item callback is
 * FragmentObserverLambda 3. Case 3 and every other id navigate up. Cases 1 and 4 return the new
 * object, and the rest return Unit.
 */
package app.compress;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.dialog.ThemedDialogFragment;
import navigation.NavigationHelper;
import app.ui.ImageListAdapter;
import utils.FileSizeFormatter;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ImageListLambda extends Lambda implements Function0 {
    public final int $id;
    public final CompressImageFragment fragment;

    public ImageListLambda(CompressImageFragment fragment, int id) {
        super(0);
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int id = this.$id;
        return switch (id) {
            case 0 -> {
                ImageInfo selectedImage = fragment.selectedImage;
                // Nothing happens when no image was picked for removal.
                if (selectedImage != null) {
                    // Removal matches by equals and drops only the first equal entry.
                    TypeIntrinsics.asMutableCollection(fragment.selectedImages).remove(selectedImage);
                    ImageListAdapter imageAdapter = (ImageListAdapter) fragment.imageAdapter$delegate.getValue();
                    ArrayList selectedImages = fragment.selectedImages;
                    imageAdapter.getClass();
                    Intrinsics.checkNotNullParameter(selectedImages, "arrayList");
                    ArrayList images = imageAdapter.items;
                    // The adapter list is rebuilt from selectedImages rather than edited in place,
                    // and the adapter is then told its data changed.
                    images.clear();
                    images.addAll(selectedImages);
                    imageAdapter.notifyDataSetChanged();
                    // updateSummary runs only after the adapter holds the shortened list.
                    fragment.updateSummary();
                }
                yield Unit.INSTANCE;
            }
            case 1 -> new ThemedDialogFragment(new ImageListLambda(this.fragment, 0));
            case 2 -> {
                Bundle bundle = new Bundle();
                bundle.putString("from", "Compress");
                bundle.putString("originalImageResolution", fragment.getAverageSizeText());
                Iterator iterator = fragment.selectedImages.iterator();
                // Sum of getSize() over every selected image. For example, 1,000,000 + 500,000 +
                // 250,000 gives 1,750,000 before formatting, and an empty list gives 0.
                long totalSize = 0L;
                while (iterator.hasNext()) {
                    ImageInfo next = (ImageInfo) iterator.next();
                    totalSize += next.getSize();
                }
                bundle.putString("originalImageSize", FileSizeFormatter.formatSize(totalSize));
                NavigationHelper.navigateWithArgs(fragment, R.id.compressScreen, R.id.resultScreen, bundle);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                NavHostFragment.findNavController(this.fragment).navigateUp();
                yield Unit.INSTANCE;
            }
            case 4 -> new ImageListAdapter(this.fragment.requireContext(), new FragmentObserverLambda(this.fragment, 3));
            default -> {
                NavHostFragment.findNavController(this.fragment).navigateUp();
                yield Unit.INSTANCE;
            }
        };
    }
}
