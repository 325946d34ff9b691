/*
 * Decides once, at construction, whether data collection is enabled, and keeps the answer in the
 * final field enabled. A boolean saved in device-protected SharedPreferences, in a file whose name
 * ends with persistenceKey, takes priority. Without it, the manifest application meta-data is
 * read, and if that has no entry either the result is true.
 */
package app.firebase;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionFlag {
    public final boolean enabled;

    public DataCollectionFlag(Context context, String persistenceKey) {
        boolean enabledByDefault = true;
        // Device-protected storage can be read before the user first unlocks the device, so this
        // lookup also works early after boot.
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            this.enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        // No stored preference: fall back to the manifest meta-data.
        try {
            PackageManager packageManager = storageContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA; without it the returned metaData
                // bundle is not filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                BaseBundle bundle;
                if (applicationInfo != null && (bundle = applicationInfo.metaData) != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                    enabledByDefault = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Still true here when there is no package manager, no meta-data key, or the package name
        // lookup fails.
        this.enabled = enabledByDefault;
    }
}
