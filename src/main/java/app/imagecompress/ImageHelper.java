package app.imagecompress;

import Z1.A_2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import m1.r_2;
import m1.s_2;
import m1.x_2;

import n2.M_2;
import n2.k0_2;

/**
 * A single class implements several interfaces, and `kind` selects the behaviour. Kind 2 works
 * with AssetFileDescriptor, and other kinds with InputStream.
 */
public final class ImageHelper implements h0.i, s_2, m1.f_2, C1.i {
    public final int kind;
    public final Context context;

    public ImageHelper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // Kind 1 keeps the application context, so a short-lived Activity context is not
                // retained.
                this.context = context.getApplicationContext();
                break;
            case 6:
                A_2.h(context);
                this.context = context;
                break;
            case 8:
                this.context = context;
                break;
            default:
                this.context = context;
        }
    }

    /**
     * This constructor ignores `z` and stores the context as given, with none of the kind-specific
     * handling above.
     */
    public ImageHelper(Context context, int kind, boolean z) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Depth-first delete, then the directory itself. listFiles() returns null for a plain file, so
     * a file is just deleted. Delete results are ignored, so one undeletable child leaves its
     * parents in place.
     */
    public static void deleteContents(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File listFile : files) {
                if (listFile.isDirectory()) {
                    ImageHelper.deleteContents(listFile);
                } else {
                    listFile.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * Same behaviour as deleteContents: children first, then the file itself.
     */
    public static void deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File listFile : files) {
                if (listFile.isDirectory()) {
                    ImageHelper.deleteRecursively(listFile);
                } else {
                    listFile.delete();
                }
            }
        }
        file.delete();
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Scales are independent per axis, so the aspect ratio can change. For example,
            // 4000x3000 to 1200x900 gives 0.3 on both axes, while 4000x3000 to 1200x1200 gives 0.3
            // and 0.4.
            float scaleX = (float) newWidth / ((float) width);
            float scaleY = (float) newHeight / ((float) height);
            matrix.postScale(scaleX, scaleY);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:width: " + width);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:height: " + height);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:newWidth: " + newWidth);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:newHeight: " + newHeight);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:Scale x: " + scaleX);
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:Scale y: " + scaleY);
            // The filter flag smooths the scaled pixels.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
            return createBitmap;
        }
        catch(Exception e) {
            // Any failure, including a null input bitmap, returns null, so callers must handle
            // null.
            e.printStackTrace();
            Log.e("MYTAG", "ErrorNo: getResizedBitmap:Exception " + e);
            return null;
        }
    }

    @Override
    public Class a() {
        switch(this.kind) {
            case 2: {
                return AssetFileDescriptor.class;
            }
            default: {
                return InputStream.class;
            }
        }
    }

    @Override
    public void b(b3.b_2 callback) {
        h0.a_2 threadFactory = new h0.a_2("EmojiCompatInitializer");
        // The pool has zero core threads, at most one worker and an unbounded queue. Tasks run one
        // at a time, and the thread ends after 15 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new Q3.i(this, callback, threadPoolExecutor, 1));
    }

    @Override
    public Object c(Resources resources, int id, Resources.Theme theme) {
        switch(this.kind) {
            case 2: {
                return resources.openRawResourceFd(id);
            }
            default: {
                return resources.openRawResource(id);
            }
        }
    }

    @Override
    public void d(Object object) throws IOException {
        // The cast must match the type c() opened for the same kind: AssetFileDescriptor for 2,
        // InputStream otherwise.
        switch(this.kind) {
            case 2: {
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) object;
                assetFileDescriptor.close();
                return;
            }
            default: {
                ((InputStream) object).close();
                return;
            }
        }
    }

    public Bitmap loadRotatedBitmap(Uri uri) {
        Bitmap bitmap = null;
        Throwable error;
        try {
            ParcelFileDescriptor parcelFileDescriptor = this.context.getContentResolver().openFileDescriptor(uri, "r");
            // If decoding yields null, the getWidth() call below throws NullPointerException,
            // which is caught, and null is returned.
            bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null);
            int exifRotation = this.readExifRotation(uri);
            Matrix matrix = new Matrix();
            // For 90 or 270 degrees, createBitmap swaps the output dimensions. For example,
            // 4000x3000 becomes 3000x4000.
            matrix.postRotate((float) exifRotation);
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
        // Errors including OutOfMemoryError are logged rather than rethrown.
        error.printStackTrace();
        // Falls back to the undecorated bitmap when rotating fails.
        return bitmap;
    }

    @Override
    public Object get() {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    /**
     * EXIF orientation 3 maps to 180, 6 to 90 and 8 to 270 degrees. Every other value, including
     * the default 1 when the tag is absent and the mirrored orientations, gives 0. Both kind
     * branches behave the same.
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
                    // Any failure opening or parsing the stream is caught below and yields 0.
                    int orientation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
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
     * Returns the "temp" directory under the app's files directory, creating it if needed. mkdir()
     * is enough because getFilesDir() exists. Its result is ignored, so the path is returned even
     * if creation failed.
     */
    public String getTempDirPath() {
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

    public void startMeasurementService() {
        M_2 m_2 = k0_2.b(this.context, null, null).s;
        k0_2.i(m_2);
        m_2.y.b("Local AppMeasurementService is starting up");
    }

    public M_2 getMeasurementService() {
        M_2 m_2 = k0_2.b(this.context, null, null).s;
        k0_2.i(m_2);
        return m_2;
    }

    /**
     * Kinds 2 and 3 pass this object itself, so its a(), c() and d() decide the resource type.
     * Kind 4 passes the factory's Integer-to-InputStream loader.
     */
    @Override
    public r_2 n(x_2 factory) {
        switch(this.kind) {
            case 2: {
                Context context = this.context;
                return new m1.b_2(context, this);
            }
            case 3: {
                Context context = this.context;
                return new m1.b_2(context, this);
            }
            case 4: {
                r_2 loader = factory.b(Integer.class, InputStream.class);
                Context context = this.context;
                return new m1.b_2(context, loader);
            }
            default: {
                Context context = this.context;
                return new m1.n_2(context, 1);
            }
        }
    }
}
