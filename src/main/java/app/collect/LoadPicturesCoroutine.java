/*
 * Reads the app's output folder under the public Pictures directory, on whatever thread runs it,
 * and appends one MyFolderModel per file to the list it was built with. The caller owns that list
 * and sees the results there, because create hands the same list to the copy that runs. Nothing
 * suspends, so invoke finishes the whole scan before returning.
 */
package app.collect;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.os.Environment;

import kotlin.ResultKt;
import com.evvabex.easy.photo.compress.models.MyFolderModel;

import kotlin.collections.CollectionsKt;

import compare.ComparatorLambda;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class LoadPicturesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List folders;

    public LoadPicturesCoroutine(ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.folders = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes the same list, not a copy, so results land in the caller's list.
        return new LoadPicturesCoroutine((ArrayList) this.folders, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy and always returns Unit.
        LoadPicturesCoroutine loadPicturesCoroutine = (LoadPicturesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        loadPicturesCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // Collects the files saved under Pictures/Compress Photo as sorted folder entries.
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // File treats the leading slash as part of a child path, which gives Pictures/Compress
        // Photo.
        File folder = new File(externalStoragePublicDirectory, "/Compress Photo");
        // A missing folder, or a plain file at that path, leaves the list unchanged.
        if (folder.exists() && folder.isDirectory()) {
            File[] listFiles = folder.listFiles();
            // listFiles returns null on an I/O error, and the list is then left as it was.
            if (listFiles != null) {
                ArrayList files = new ArrayList();
                for (File child : listFiles) {
                    if (child.isFile()) {
                        files.add(child);
                    }
                }
                Iterable sorted = (Iterable) CollectionsKt.sortedWith(files, new ComparatorLambda(6));
                // sorted is a List, so its size is used as the capacity. The value 10 applies only
                // to iterables that are not collections.
                int size = CollectionsKt.collectionSizeOrDefault(sorted, 10);
                ArrayList models = new ArrayList(size);
                for (File picture : (Iterable<File>) sorted) {
                    String name = picture.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // The size field holds the byte count as text. For example, a 2048-byte file
                    // gives "2048".
                    String sizeText = String.valueOf(picture.length());
                    String absolutePath = picture.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    models.add(new MyFolderModel(name, sizeText, absolutePath));
                }
                this.folders.addAll(models);
            }
        }
        return Unit.INSTANCE;
    }
}
