/*
 * Exports each compressed image to the public Pictures/Compress Photo folder on the calling
 * thread. After each image, it launches a ProgressContinuation on the main dispatcher in the view
 * model's scope so the loading dialog advances. Android 10 and newer insert a MediaStore row per
 * image and stream bytes into it from the app's temp folder. Older versions re-encode each image
 * into a plain file and hand that file to MediaScanner. The two paths fail differently: a Q-path
 * error aborts the whole run and reaches the caller, while an older-path error drops only that
 * image.
 */
package app.compress.result;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModelKt;

import com.evvabex.easy.photo.compress.models.CompressImageModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import media.MediaScanner;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveImagesAction extends Lambda implements Function0 {
    public final List models;
    public final Context context;
    public final ResultViewModel viewModel;
    public final String format;

    public SaveImagesAction(List models, Context context, ResultViewModel viewModel) {
        super(0);
        this.models = models;
        this.context = context;
        this.viewModel = viewModel;
        // The type of an output whose name has no extension; otherwise the extension (jpeg, png or
        // webp, as the jobs write them) gives the MIME type and the encoding.
        this.format = "jpeg";
    }

    @Override
    public final Object invoke() {
        try {
            // Android 10 and newer write through MediaStore, older versions write into the public Pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int i = 0;
                for (Object obj : models) {
                    // imageNumber counts from 1, so the last image reports total of total; for
                    // example, three images post 33, 66 and 100.
                    int imageNumber = i + 1;
                    CompressImageModel model = (CompressImageModel) obj;
                    ContentValues contentValues = new ContentValues();
                    // relative_path places the entry under Pictures/Compress Photo in shared
                    // storage.
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/Compress Photo/");
                    contentValues.put("_display_name", model.getName());
                    // Example: "photo.png" gives image/png, while a name with no dot, such as
                    // "photo", gives image/jpeg from format.
                    contentValues.put("mime_type", "image/" + StringsKt.substringAfterLast(model.getName(), '.', format));
                    // date_added is in seconds and datetaken is in milliseconds, as MediaStore
                    // defines those columns.
                    contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    ContentResolver contentResolver = context.getContentResolver();
                    // insert targets the Images collection on the external volume and returns null
                    // if the provider refuses the row.
                    Uri imageUri = contentResolver.insert(MediaStore.Images.Media.getContentUri("external"), contentValues);
                    // A null Uri or a null output stream skips the copy without an error, but
                    // progress is still posted for that image.
                    if (imageUri != null) {
                        OutputStream outputStream = contentResolver.openOutputStream(imageUri);
                        if (outputStream != null) {
                            try {
                                File filesDir = context.getFilesDir();
                                // On this path the bytes come from filesDir/temp/<name>, not
                                // model.getUriOfImage(). A missing file throws out of the loop and stops
                                // the remaining images.
                                File tempDir = new File(filesDir, "temp");
                                if (!tempDir.exists()) {
                                    tempDir.mkdir();
                                }
                                String absolutePath = tempDir.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                File sourceFile = new File(absolutePath, model.getName());
                                InputStream fileInputStream = new FileInputStream(sourceFile);
                                try {
                                    // Copies in 8 KB chunks until read returns -1 at end of file.
                                    byte[] buffer = new byte[8192];
                                    while (true) {
                                        int read = fileInputStream.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        outputStream.write(buffer, 0, read);
                                    }
                                } catch (Throwable th) {
                                    // This handler and closeFinally close the input stream when
                                    // copying fails, keeping the copy error as the one that is
                                    // rethrown.
                                    try {
                                        throw th;
                                    } catch (Throwable th2) {
                                        CloseableKt.closeFinally(fileInputStream, th);
                                        throw th2;
                                    }
                                }
                                CloseableKt.closeFinally(fileInputStream, null);
                            } catch (Throwable th) {
                                // Same pattern for the MediaStore output stream: it is closed
                                // whether or not the copy succeeded.
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(outputStream, th);
                                }
                            }
                            CloseableKt.closeFinally(outputStream, null);
                        }
                    }
                    int size = models.size();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Launched on Main in the view model's scope, so the progress update is queued
                    // and this loop does not wait for it.
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressContinuation(imageNumber, size, viewModel, null));
                    i = imageNumber;
                }
            } else {
                String folderPath = Environment.getExternalStorageDirectory().toString() + '/' + Environment.DIRECTORY_PICTURES + "//Compress Photo";
                File pictureFolder = new File(folderPath);
                // Only a folder that did not exist is created and passed to MediaScanner; an
                // existing folder is used as it is.
                if (!pictureFolder.exists()) {
                    pictureFolder.mkdirs();
                    MediaScanner mediaScanner = viewModel.mediaScanner;
                    mediaScanner.getClass();
                    MediaScanner.scanFile(context, pictureFolder);
                }
                int i3 = 0;
                for (Object obj2 : models) {
                    int imageNumber = i3 + 1;
                    CompressImageModel model2 = (CompressImageModel) obj2;
                    // The output keeps the model's name, so FileOutputStream overwrites any
                    // existing file with that name.
                    File outputFile = new File(pictureFolder, model2.getName());
                    // This path re-encodes the image from model.getUriOfImage() in its format at quality 100
                    // instead of copying bytes. If decoding fails, compress throws, and the catch
                    // below skips the image.
                    Bitmap bitmap = BitmapFactory.decodeFile(model2.getUriOfImage().toString());
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                        try {
                            // Example: "photo.webp" gives WEBP and a name without an extension
                            // gives JPEG. An extension that is not a CompressFormat constant name
                            // throws IllegalArgumentException, which is caught below.
                            bitmap.compress(Bitmap.CompressFormat.valueOf(StringsKt.substringAfterLast(model2.getName(), '.', format).toUpperCase()), 100, fileOutputStream);
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                CloseableKt.closeFinally(fileOutputStream, th3);
                                throw th4;
                            }
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                        MediaScanner mediaScanner2 = viewModel.mediaScanner;
                        mediaScanner2.getClass();
                        // The finished file is handed to MediaScanner only after its stream is
                        // closed.
                        MediaScanner.scanFile(context, outputFile);
                        int size2 = models.size();
                        CoroutineScope scope2 = ViewModelKt.getViewModelScope(viewModel);
                        CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                        // Progress is posted only for images that were saved, so a failed image
                        // leaves a gap and the final value can stay below 100.
                        BuildersKt.launch(scope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressContinuation(imageNumber, size2, viewModel, null));
                    } catch (Exception e) {
                        // Per-image catch: the failure is printed and the loop moves on to the
                        // next model.
                        e.printStackTrace();
                    }
                    i3 = imageNumber;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable from the Q path, including a checked IOException, leaves unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
