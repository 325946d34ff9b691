/*
 * Boots the app under Robolectric against a chosen storage folder and prints what is on screen.
 * The storage root, the public directory and a MediaProvider are set up first. Then the activity
 * is launched and the main looper drained. The current navigation destination and every visible
 * non-empty text are printed twice: right after launch, and after eight seconds of looper time.
 */
package com.evvabex.easy.photo.compress;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.providers.media.MediaProvider;
import com.evvabex.easy.photo.compress.ui.activities.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app: Robolectric launches MainActivity and this prints which screen shows and the
 * texts on it, at the start and after the splash countdown. Not a test (its name keeps it out of
 * the default test run): `mvn -B -ntp test -Dtest=AppRunner [-Dstorage=DIR]`. DIR (default
 * target/storage) is the device's storage: each folder of images in it is a gallery folder, and
 * saved images go to DIR/Pictures/Compress Photo.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    @Test
    public void run() {
        // The storage system property picks the folder, and startDevice creates it if it is
        // missing.
        startDevice(new File(System.getProperty("storage", "target/storage")));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs the work posted during setup so the first screen's views exist before printing.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity, "start");
        // Advances the main looper's clock by 8 s, so timers due within that span fire and any
        // navigation they trigger completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8_000));
        print(activity, "after the splash countdown");
    }

    /** The device's storage and its media store (the stand-in in stubs/). */
    static void startDevice(File storage) {
        storage.mkdirs();
        // Both the root and the public directory point at one folder, so the public Pictures
        // folder lies inside the chosen storage.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        // Registers MediaProvider under the "media" authority so MediaStore queries from the app
        // reach it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    static void print(MainActivity activity, String when) {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // getResourceEntryName turns the destination's id into its resource name.
        System.out.println("== " + when + ": screen " + activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
        texts(activity.getWindow().getDecorView());
    }

    static void texts(View view) {
        // A hidden or gone view skips its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels and contents print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
