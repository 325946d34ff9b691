/*
 * Serves two Rx roles through untyped fields. As a CompletableOnSubscribe it writes a cropped
 * bitmap to a file; as an Action it posts a request's destination Uri to a view model. The role
 * depends on what target and data hold: target is either a File or a StateViewModel, so each
 * instance suits only one role.
 */
package cropsave;

import android.graphics.Bitmap;

import app.callbacks.CroppedBitmapData;

import crop.CropRequest;
import crop.StateViewModel;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Action;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The crop save's two steps, chosen by kind (R8's merge index). 2: writes the cropped bitmap
 * (data) as a PNG into the file (target) and completes. 0: hands the saved file's Uri (data, a
 * CropRequest) to the view model's (target) savedUri.
 */
public final class CropSaveTask implements CompletableOnSubscribe, Action {
    public final Object target;
    public final Object data;

    public CropSaveTask(Object target, int kind, Object data) {
        this.target = target;
        this.data = data;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // try-with-resources closes the stream even if compress throws; the exception then reaches
        // Completable.create as an error and onComplete is skipped. PNG is lossless, so the
        // quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream((File) target)) {
            ((CroppedBitmapData) data).croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        emitter.onComplete();
    }

    /**
     * setValue needs the main thread, so this Action must run there. A null destinationUri is
     * posted as it is.
     */
    @Override
    public void run() {
        ((StateViewModel) target).savedUri.setValue(((CropRequest) data).destinationUri);
    }
}
