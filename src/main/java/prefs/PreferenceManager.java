/*
 * Opens one named preferences file and exposes it for callers to read and edit directly.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store (also named SharedPreferenceStore): its first-run flags
 * (IS_LANGUAGE_SCREEN_FIRST_TIME, IS_PRIVACY_POLICY_SCREEN_FIRST_TIME) live here.
 */
public final class PreferenceManager {
    public final SharedPreferences sharedPreferences;

    public PreferenceManager(Context context) {
        // Private mode keeps the file to this app. The same name gives the same shared instance
        // across the process, so every PreferenceManager sees one set of values.
        this.sharedPreferences = context.getSharedPreferences("compress_photo_prefs", Context.MODE_PRIVATE);
    }
}
