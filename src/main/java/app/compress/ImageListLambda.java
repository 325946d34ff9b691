package app.compress;

import K5.v_2;

import android.os.Bundle;

import app.dialog.ThemedDialogFragment;
import app.navigation.NavigationHelper;
import app.ui.ImageListAdapter;
import app.util.FileSizeFormatter;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * $id picks the action: 0 removes the selected image, 1 builds the confirm dialog, 2 opens the
 * result, 4 builds the adapter. Ids 3 and any other make the same call.
 */
public final class ImageListLambda extends K5.k_2 implements J5.a_2 {
    public final int $id;
    public final CompressImageFragment fragment;

    public ImageListLambda(CompressImageFragment compress_image_screen, int id) {
        super(0);
        this.$id = id;
        this.fragment = compress_image_screen;
    }

    @Override
    public final Object b() {
        int id = this.$id;
        return switch (id) {
            case 0 -> {
                CompressImageFragment compress_image_screen = this.fragment;
                ImageInfo imageInfo2 = compress_image_screen.selectedImage;
                // A null selection makes this a no-op that still returns the unit value.
                if (imageInfo2 != null) {
                    v_2.a(compress_image_screen.selectedImages).remove(imageInfo2);
                    ImageListAdapter layoutHelper = (ImageListAdapter) compress_image_screen.layoutHelper.getValue();
                    ArrayList arrayList3 = compress_image_screen.selectedImages;
                    layoutHelper.getClass();
                    K5.j_2.e("arrayList", arrayList3);
                    ArrayList images = layoutHelper.images;
                    // The adapter list is rebuilt from selectedImages rather than edited in place,
                    // and d() is then called on it.
                    images.clear();
                    images.addAll(arrayList3);
                    layoutHelper.d();
                    compress_image_screen.updateSummary();
                }
                yield y5.j_2.a;
            }
            // The dialog receives an id 0 lambda, which is the removal branch above.
            case 1 -> new ThemedDialogFragment(new ImageListLambda(this.fragment, 0));
            case 2 -> {
                CompressImageFragment compress_image_screen2 = this.fragment;
                compress_image_screen2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putString("from", "Compress");
                bundle2.putString("originalImageResolution", compress_image_screen2.getAverageSizeText());
                Iterator i$iterator4 = compress_image_screen2.selectedImages.iterator();
                // Sums the sizes of all selected images, e.g. 1000 and 2500 give 3500 before
                // formatting.
                long j2 = 0L;
                while (i$iterator4.hasNext()) {
                    ImageInfo next = (ImageInfo) i$iterator4.next();
                    j2 += next.getSize();
                }
                bundle2.putString("originalImageSize", FileSizeFormatter.format(j2));
                NavigationHelper.navigateWithArgs(compress_image_screen2, R.id.compressScreen, R.id.resultScreen, bundle2);
                yield y5.j_2.a;
            }
            case 3 -> {
                e6.k_2.e(this.fragment).k();
                yield y5.j_2.a;
            }
            case 4 -> new ImageListAdapter(this.fragment.U(), new FragmentObserverLambda(this.fragment, 3));
            default -> {
                e6.k_2.e(this.fragment).k();
                yield y5.j_2.a;
            }
        };
    }
}
