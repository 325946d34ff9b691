/*
 * Loads images from content URIs with their EXIF orientation applied, scales bitmaps, deletes
 * folder trees and hands out a temp folder under the app's files directory. loadRotatedBitmap
 * decodes the image through the content resolver, asks readExifRotation for an angle in degrees,
 * and rotates the pixels by it. The static helpers need no instance. The instance methods use the
 * Context and the integer kind set by a constructor, and the kind-switched methods take the same
 * steps for kind 0 as for every other kind.
 */
package app.imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * The app's image helper (kind 0, one per view model): loads a picked image with its EXIF rotation,
 * scales bitmaps, and keeps the temp folder the jobs write to. `kind` selects the behaviour.
 */
public final class ImageHelper {
    public final int kind;
    public final Context context;

    /**
     * Kind 1 keeps the application context derived from the given one. Kind 8 and every other kind
     * keep the given context itself.
     */
    public ImageHelper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 8:
                this.context = context;
                break;
            default:
                this.context = context;
        }
    }

    /**
     * Keeps the given context as is for every kind, kind 1 included. The boolean is not read.
     */
    public ImageHelper(Context context, int kind, boolean z) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Deletes everything under the folder depth-first, then the folder itself. listFiles returns
     * null for a plain file or an unreadable folder, so a plain file is simply deleted. delete
     * reports failure only through its return value, which is dropped here, so an entry that
     * cannot be removed stays and its parent folder stays with it.
     */
    public static void deleteContents(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File listFile : files) {
                if (listFile.isDirectory()) {
                    // Child folders are emptied first because File.delete removes a folder only
                    // when it is empty.
                    ImageHelper.deleteContents(listFile);
                } else {
                    listFile.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * Takes the same steps as deleteContents: children depth-first, then the folder, and a plain
     * file is deleted directly.
     */
    public static void deleteDirectory(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File listFile : files) {
                if (listFile.isDirectory()) {
                    ImageHelper.deleteDirectory(listFile);
                } else {
                    listFile.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * Scales by separate x and y factors so the result is newWidth by newHeight, which may change
     * the aspect ratio. Any exception, for example from a null bitmap at getWidth, is logged and
     * turns into null.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // With a 4000 by 3000 source and a 1024 by 768 target, both factors are 0.256.
            float scaleX = (float) newWidth / ((float) width);
            float scaleY = (float) newHeight / ((float) height);
            matrix.postScale(scaleX, scaleY);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:width: " + width);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:height: " + height);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:newWidth: " + newWidth);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:newHeight: " + newHeight);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:Scale x: " + scaleX);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:Scale y: " + scaleY);
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
            return resizedBitmap;
        }
        catch(Exception e) {
            e.printStackTrace();
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:Exception " + e);
            return null;
        }
    }

    /**
     * Returns the decoded image turned by readExifRotation's angle. A photo tagged orientation 6
     * therefore comes back rotated 90 degrees, with its width and height swapped.
     */
    public Bitmap loadRotatedBitmap(Uri uri) {
        Bitmap bitmap = null;
        Throwable error;
        try {
            // The descriptor is used only by the decode and is closed right after it, before
            // readExifRotation opens its own stream.
            ParcelFileDescriptor parcelFileDescriptor = this.context.getContentResolver().openFileDescriptor(uri, "r");
            bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null);
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
            int exifRotation = this.readExifRotation(uri);
            Matrix matrix = new Matrix();
            matrix.postRotate((float) exifRotation);
            // The decoder returns null for data it cannot read. That null throws
            // NullPointerException here, and the catch below returns null.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        catch(FileNotFoundException fileNotFoundException) {
            error = fileNotFoundException;
        }
        catch(NullPointerException nullPointerException) {
            error = nullPointerException;
        }
        catch(OutOfMemoryError outOfMemoryError) {
            error = outOfMemoryError;
        }
        catch(Exception exception) {
            error = exception;
        }
        // error is always assigned by this point, because each catch sets it and the try returns
        // on success.
        error.printStackTrace();
        // Falls back to the undecorated bitmap when rotating fails.
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to degrees: 3 gives 180, 6 gives 90 and 8 gives 270. Every
     * other value gives 0, including the default 1 used when the tag is missing. A stream that
     * cannot be opened, or any exception while reading, also gives 0.
     */
    public int readExifRotation(Uri uri) {
        switch(this.kind) {
            case 0: {
                int rotation = 0;
                try {
                    InputStream inputStream;
                    try {
                        inputStream = this.context.getContentResolver().openInputStream(uri);
                    }
                    catch(FileNotFoundException fileNotFoundException) {
                        fileNotFoundException.printStackTrace();
                        return rotation;
                    }
                    // Mirrored orientations such as 2, 4, 5 and 7 fall through to 0, so no flip or
                    // turn is applied for them.
                    int orientation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
                    inputStream.close();
                    if(orientation == 3) {
                        return 180;
                    }
                    if(orientation == 6) {
                        return 90;
                    }
                    if(orientation == 8) {
                        return 270;
                    }
                    return rotation;
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
                return rotation;
            }
            default: {
                int rotation = 0;
                try {
                    InputStream inputStream;
                    try {
                        inputStream = this.context.getContentResolver().openInputStream(uri);
                    }
                    catch(FileNotFoundException fileNotFoundException) {
                        fileNotFoundException.printStackTrace();
                        return rotation;
                    }
                    int orientation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
                    inputStream.close();
                    if(orientation == 3) {
                        return 180;
                    }
                    if(orientation == 6) {
                        return 90;
                    }
                    if(orientation == 8) {
                        return 270;
                    }
                    return rotation;
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
                return rotation;
            }
        }
    }

    /**
     * Returns the absolute path of the folder temp inside the app's files directory and creates it
     * on first use. mkdir makes only that last level, and getFilesDir creates the files directory
     * when needed.
     */
    public String getTempDirectoryPath() {
        switch(this.kind) {
            case 0: {
                File file = new File(this.context.getFilesDir(), "temp");
                if (!file.exists()) {
                    file.mkdir();
                }
                return file.getAbsolutePath();
            }
            default: {
                File file = new File(this.context.getFilesDir(), "temp");
                if (!file.exists()) {
                    file.mkdir();
                }
                return file.getAbsolutePath();
            }
        }
    }
}
