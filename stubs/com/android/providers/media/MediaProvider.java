package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the device's media store (Android's MediaProvider, authority "media"), which
 * Robolectric lacks. Its images are the image files under the external storage directory
 * (Environment.getExternalStorageDirectory(); a file's folder is its bucket), served as
 * MediaStore.Images.Media rows. Insert creates the file RELATIVE_PATH/DISPLAY_NAME there and
 * returns its uri, which openOutputStream then writes. Register it for "media" with
 * Robolectric.setupContentProvider(MediaProvider.class, "media").
 */
public class MediaProvider extends ContentProvider {
    /** Row id - 1 = index of the file's path here, so an id keeps naming the same file. */
    private final List<String> paths = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only projected columns are filled. Selection, selectionArgs and sortOrder are ignored,
        // whereas the real media store applies them, and rows come in sorted path order.
        String[] columns = projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!uri.getPathSegments().contains("images") || !uri.getPathSegments().contains("media")) {
            return cursor;
        }
        List<File> files = new ArrayList<>();
        // An id not handed out yet still yields one row, for an empty path, where the real store
        // returns no row.
        if (uri.getLastPathSegment().matches("\\d+")) {
            files.add(file(uri));
        } else {
            collect(Environment.getExternalStorageDirectory(), files);
        }
        for (File file : files) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(file, columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (mimeType(child) != null) {
                files.add(child);
            }
        }
    }

    private Object value(File file, String column) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        switch (column) {
            case "_id":
                return id(file);
            case "_display_name":
                return file.getName();
            case "bucket_id":
                return String.valueOf(file.getParentFile().getAbsolutePath().toLowerCase().hashCode());
            case "bucket_display_name":
                return file.getParentFile().getName();
            case "date_modified":
                return file.lastModified() / 1000;
            case "_size":
                return file.length();
            case "width":
            case "height":
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                return column.equals("width") ? bounds.outWidth : bounds.outHeight;
            case "mime_type":
                return mimeType(file);
            default:
                return null;
        }
    }

    /**
     * Ids live only in this instance's list and are assigned the first time query or insert sees a
     * path; the real store keeps them in its database.
     */
    private long id(File file) {
        String path = file.getAbsolutePath();
        if (!paths.contains(path)) {
            paths.add(path);
        }
        return paths.indexOf(path) + 1;
    }

    private File file(Uri uri) {
        int index = (int) ContentUris.parseId(uri) - 1;
        return index >= 0 && index < paths.size() ? new File(paths.get(index)) : new File("");
    }

    private static String mimeType(File file) {
        String name = file.getName().toLowerCase();
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "webp":
            case "gif":
            case "bmp":
                return "image/" + extension;
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return mimeType(file(uri));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath != null ? relativePath : Environment.DIRECTORY_PICTURES);
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, id(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted or updated and 0 is returned, whereas the real store changes the
        // matched rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
