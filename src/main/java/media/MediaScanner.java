/*
 * Holds no state; its one static method asks the system media scanner to index a single file.
 */
package media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * The app's access to the device's media store (injected, holds nothing). The gallery's folder
 * query is written out in GalleryViewModel.loadImageDirs; scanFile announces a file written
 * outside the media store so that it shows in the gallery.
 */
public final class MediaScanner {
    public static void scanFile(Context context, File file) {
        // Null MIME types let the scanner infer the type, and the null callback means completion
        // is not reported.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
