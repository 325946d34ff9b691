package app.compress.result;

import U5.F_2;
import U5.x_2;

import Z5.o;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.O_2;

import com.evvabex.easy.photo.compress.models.CompressImageModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import media.MediaScanner;

/**
 * Copies each compressed image into Pictures/Compress Photo and posts progress after each one.
 */
public final class SaveImagesAction extends K5.k_2 implements J5.a_2 {
    public final List models;
    public final Context context;
    public final ResultViewModel viewModel;
    public final String format;

    public SaveImagesAction(List models, Context context, ResultViewModel viewModel) {
        super(0);
        this.models = models;
        this.context = context;
        this.viewModel = viewModel;
        // Used only for the MIME type on the MediaStore path; the older path always encodes JPEG.
        this.format = "jpeg";
    }

    @Override
    public final Object b() {
        try {
            // Android 10 and newer write through MediaStore, older versions write into the public Pictures folder.
            if (Build.VERSION.SDK_INT >= 29) {
                int i = 0;
                for (Object obj : models) {
                    int i2 = i + 1;
                    // Every element must be a CompressImageModel, or the cast throws and ends the
                    // whole save.
                    CompressImageModel model = (CompressImageModel) obj;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/Compress Photo/");
                    contentValues.put("_display_name", model.getName());
                    contentValues.put("mime_type", "image/" + format);
                    // date_added is in seconds while datetaken is in milliseconds, as the
                    // MediaStore columns expect.
                    contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri insert = contentResolver.insert(MediaStore.Images.Media.getContentUri("external"), contentValues);
                    // If insert or openOutputStream returns null, nothing is written for this
                    // image, but progress is still posted for it.
                    if (insert != null) {
                        OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                        if (openOutputStream != null) {
                            try {
                                File filesDir = context.getFilesDir();
                                // On this path the bytes come from filesDir/temp/<name>, not
                                // model.getFile(). A missing file throws out of the loop and stops
                                // the remaining images.
                                File file = new File(filesDir, "temp");
                                if (!file.exists()) {
                                    file.mkdir();
                                }
                                String absolutePath = file.getAbsolutePath();
                                K5.j_2.d("getAbsolutePath(...)", absolutePath);
                                File file2 = new File(absolutePath, model.getName());
                                InputStream fileInputStream = new FileInputStream(file2);
                                try {
                                    // Copies in 8 KB chunks until read returns -1 at end of
                                    // stream.
                                    byte[] bArr = new byte[8192];
                                    while (true) {
                                        int read = fileInputStream.read(bArr);
                                        if (read < 0) {
                                            break;
                                        }
                                        openOutputStream.write(bArr, 0, read);
                                    }
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } catch (Throwable th2) {
                                        e2.a_2.f(fileInputStream, th);
                                        throw th2;
                                    }
                                }
                                e2.a_2.f(fileInputStream, null);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    e2.a_2.f(openOutputStream, th);
                                }
                            }
                            e2.a_2.f(openOutputStream, null);
                        }
                    }
                    // The counter is 1-based, so the last image posts total of total, which is 100
                    // percent.
                    int size = models.size();
                    r0.a_2 scope = O_2.i(viewModel);
                    b6.d_2 dispatcher = F_2.a;
                    x_2.k(scope, o.a, new ProgressContinuation(i2, size, viewModel, null), 2);
                    i = i2;
                }
            } else {
                String str = Environment.getExternalStorageDirectory().toString() + '/' + Environment.DIRECTORY_PICTURES + "//Compress Photo";
                File file3 = new File(str);
                // The folder is scanned only when it is first created, so it appears in the
                // gallery.
                if (!file3.exists()) {
                    file3.mkdirs();
                    MediaScanner mediaScanner = viewModel.mediaScanner;
                    mediaScanner.getClass();
                    MediaScanner.scanFile(context, file3);
                }
                int i3 = 0;
                for (Object obj2 : models) {
                    int i4 = i3 + 1;
                    CompressImageModel model2 = (CompressImageModel) obj2;
                    File file4 = new File(file3, model2.getName());
                    // This path re-encodes the image from model.getFile() as JPEG at quality 100
                    // instead of copying bytes. If decoding fails, compress throws, and the catch
                    // below skips the image.
                    Bitmap decodeFile = BitmapFactory.decodeFile(model2.getFile().toString());
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file4);
                        try {
                            decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                e2.a_2.f(fileOutputStream, th3);
                                throw th4;
                            }
                        }
                        e2.a_2.f(fileOutputStream, null);
                        MediaScanner mediaScanner2 = viewModel.mediaScanner;
                        mediaScanner2.getClass();
                        MediaScanner.scanFile(context, file4);
                        int size2 = models.size();
                        r0.a_2 scope2 = O_2.i(viewModel);
                        b6.d_2 dispatcher2 = F_2.a;
                        x_2.k(scope2, o.a, new ProgressContinuation(i4, size2, viewModel, null), 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i3 = i4;
                }
            }
            return y5.j_2.a;
        } catch (Throwable thrown) {
            // Passes checked exceptions up unchanged, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
