/*
 * Holds the bitmap produced by the crop view, with equality, hashing and printing in Kotlin
 * data-class style based only on that bitmap.
 */
package app.callbacks;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class CroppedBitmapData {
    public final Bitmap croppedBitmap;

    public CroppedBitmapData(Bitmap bitmap) {
        this.croppedBitmap = bitmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CroppedBitmapData)) {
            return false;
        }
        CroppedBitmapData croppedBitmapData = (CroppedBitmapData) obj;
        // areEqual is null-safe, so two holders with null bitmaps count as equal.
        if (!Intrinsics.areEqual(this.croppedBitmap, croppedBitmapData.croppedBitmap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.croppedBitmap;
        // A null bitmap hashes to 0, which keeps hashCode consistent with equals.
        return bitmap == null ? 0 : bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "CroppedBitmapData(croppedBitmap=" + this.croppedBitmap + ")";
    }
}
