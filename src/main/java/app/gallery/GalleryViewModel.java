/*
 * Scans the device's external image store and groups its rows into per-bucket directory entries
 * published through LiveData. loadImageDirs queries the content resolver and hands each row to an
 * ImageDirCollector, which merges it into one shared list. That list is then set on imageDirs.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import media.MediaScanner;

import java.util.ArrayList;

public final class GalleryViewModel extends ViewModel {

    public final MediaScanner scanner;

    public final MutableLiveData allImages;

    public final MutableLiveData imageDirs;

    public GalleryViewModel(MediaScanner mediaScanner) {
        this.scanner = mediaScanner;
        this.allImages = new MutableLiveData();
        this.imageDirs = new MutableLiveData();
    }

    /**
     * Runs the query on the calling thread and ends with setValue, so it must be called from the
     * main thread. A null cursor still publishes an empty list.
     */
    public final void loadImageDirs(Context context) {
        this.scanner.getClass();
        ArrayList dirs = new ArrayList();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(uri, "EXTERNAL_CONTENT_URI");
        String[] projection = {"_id", "bucket_id", "date_modified", "_display_name", "bucket_display_name", "_size", "height", "width", "mime_type"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int idColumnIndex = cursor.getColumnIndex("_id");
                // Rows are merged in cursor order. A failure in one row, such as a null bucket id,
                // is printed and skipped, and later rows still load.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumnIndex);
                    String bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                    long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    long height = cursor.getLong(cursor.getColumnIndex("height"));
                    long width = cursor.getLong(cursor.getColumnIndex("width"));
                    int nameIndex = cursor.getColumnIndexOrThrow("bucket_display_name");
                    String bucketName = nameIndex != -1 ? cursor.getString(nameIndex) : "------";
                    try {
                        new ImageDirCollector(id, bucketName, bucketId, dirs, dateModified, size, width, height).invoke();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                // On any throwable the cursor is closed before rethrowing, so a failed scan leaves
                // no open cursor and imageDirs unchanged.
                cursor.close();
                throw th;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        this.imageDirs.setValue(dirs);
    }
}
