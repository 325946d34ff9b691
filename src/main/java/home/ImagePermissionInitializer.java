/*
 * Works out the image-read permission when the lazy is first read. It returns the permission as a
 * plain Object because this Function0 is untyped.
 */
package home;

import android.Manifest;
import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** HomeFragment's lazy (permissionLazy / getPermission()): the permission that reads the device's images on this SDK. */
public final class ImagePermissionInitializer extends Lambda implements Function0 {
    public static final ImagePermissionInitializer INSTANCE = new ImagePermissionInitializer();

    public ImagePermissionInitializer() {
        // Arity 0: the lambda takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        // API 33 and above use READ_MEDIA_IMAGES; older releases fall back to
        // READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
