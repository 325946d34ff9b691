/*
 * Decodes an image Uri into a downsampled Bitmap for an Rx Single. A bounds-only pass reads the
 * size, and a power-of-two sample factor brings the longer side to MAX_SIZE or below. A second
 * pass then decodes the pixels with that factor.
 */
package crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import results.BitmapResult;

/**
 * Loads the picked image for the crop screen: decodes the Uri through the content resolver,
 * halving its size while a side is above MAX_SIZE, and emits it as a BitmapResult.
 * kind is R8's merge index (only 1 is built).
 */
public final class ImageSource implements SingleOnSubscribe {
    /**
     * The longest side allowed after sampling, in pixels.
     */
    static final int MAX_SIZE = 2048;
    public final Context context;
    public final Uri uri;

    public ImageSource(Context context, int kind, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The stream
        // is opened twice because this first read consumes it.
        options.inJustDecodeBounds = true;
        // If the Uri cannot be opened, the exception leaves subscribe and Single.create delivers
        // it as an error.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // For a 5000 by 3000 image: 5000/1 and 5000/2 are above 2048, and 5000/4 = 1250 is not, so
        // inSampleSize ends at 4. If the bounds decode failed, outWidth stays -1, so the loop is
        // skipped.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null, rather than throwing, for data it cannot decode, so that case
        // is turned into an IOException on the emitter.
        if (bitmap == null) {
            emitter.onError(new IOException("Cannot decode " + uri));
        } else {
            emitter.onSuccess(new BitmapResult(bitmap));
        }
    }
}
