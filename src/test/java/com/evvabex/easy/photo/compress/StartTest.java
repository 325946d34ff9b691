/*
 * Starts MainActivity under Robolectric with the fresh app data each test gets, then moves the
 * main looper's clock forward to follow the splash screen. The splash is still the current
 * destination after 3 s, with its progress bar part-way. By 8 s, navigation has moved on to the
 * language screen.
 */
package com.evvabex.easy.photo.compress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.evvabex.easy.photo.compress.ui.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, MyApplication -> MainActivity -> splash, then the route the flags choose. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashCountsDownThenOpensTheLanguageScreenOnAFreshInstall() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Robolectric's paused main looper runs only the posted tasks that fall due within this
        // window, so the splash's timed work moves forward by exactly 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000));
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
        int progress = ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress();
        // A value strictly between 0 and 100 shows that the countdown has started but not finished
        // at the 3 s mark.
        assertEquals(true, progress > 0 && progress < 100);
        // This makes 8 s in total since setup, because each idleFor adds to the clock already
        // moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        assertEquals(R.id.languageFragment, nav.getCurrentDestination().getId());
    }
}
