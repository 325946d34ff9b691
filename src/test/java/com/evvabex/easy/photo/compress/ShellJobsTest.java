/*
 * Exercises MainActivity's shell: the first-run language and privacy screens, the home pager with
 * its bottom bar, the drawer's buttons, the rate dialog, Back handling with the exit sheet, and
 * the pro button. start() builds the activity and drains the main looper, including 8 seconds of
 * delayed tasks. home() first stores both first-run flags as false so start() lands on the home
 * pager. click() taps a view, then idles, steps the drawer's animation through settle() and
 * advances one more second, so every assertion sees a settled screen.
 */
package com.evvabex.easy.photo.compress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evvabex.easy.photo.compress.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
/**
 * The shell's jobs from MainActivity (and the home cards). Needs, besides
 * the shell files: AppComponent implementing FragmentGetContextFix.FragmentGetContextFixEntryPoint,
 * FragmentComponentImpl implementing app.dialog.RateUsDialogFragmentInjector and
 * ExitDialogFragmentInjector, the remote-config stand-in reachable from FirebaseApp, and ScreenBackCallback
 * kind 5 (My Folder page) not taking Back from the pager.
 */
public class ShellJobsTest {
    /**
     * Runs only main-looper tasks already due; it does not advance the clock.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static String screen(MainActivity a) {
        NavController nav = Navigation.findNavController(a, R.id.nav_host_fragment);
        return a.getResources().getResourceEntryName(nav.getCurrentDestination().getId());
    }

    /**
     * Idling before and after the 8-second advance runs both the setup's posted work and whatever
     * the delayed tasks post in turn.
     */
    static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8_000));
        idle();
        return a;
    }

    /**
     * Null until shell() finds the drawer, so settle() does nothing for clicks made earlier.
     */
    static DrawerLayout drawer;
    // Robolectric never draws, so DrawerLayout's settle animation (driven from computeScroll) is stepped here.
    static void settle() { if (drawer != null) for (int i = 0; i < 60; i++) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); } }
    /**
     * assertNotNull fails with a clear message when an id is missing from the current screen.
     */
    static void click(View v) { assertNotNull(v); v.performClick(); idle(); settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); }

    @Test
    public void firstRun() {
        MainActivity a = start();
        assertEquals("languageFragment", screen(a));
        RecyclerView list = a.findViewById(R.id.mainrecyclerview);
        // Laid out by hand so the row at child index 1 exists.
        list.measure(1000, 2000); list.layout(0, 0, 1000, 2000); idle();
        click(list.getChildAt(1));
        click(a.findViewById(R.id.val_next_select_lang_text));
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("privacyPolicyFragment", screen(a));
        click(a.findViewById(R.id.btnPolicyAgree));
        assertEquals("mainViewPagerFragment", screen(a));
        assertEquals("mainViewPagerFragment", screen(start()));
    }

    static MainActivity home() {
        // commit() writes synchronously, so the flags are stored before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("compress_photo_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_LANGUAGE_SCREEN_FIRST_TIME", false).putBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", false).commit();
        MainActivity a = start();
        assertEquals("mainViewPagerFragment", screen(a));
        return a;
    }

    @Test
    public void shell() {
        MainActivity a = home();
        ViewPager2 pager = a.findViewById(R.id.mainViewPager2);
        BottomNavigationView bar = a.findViewById(R.id.bottomNavigationView);
        bar.setSelectedItemId(R.id.menu_my_folder); idle();
        assertEquals(1, pager.getCurrentItem());
        bar.setSelectedItemId(R.id.menu_home); idle();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1); idle();
        assertEquals(R.id.menu_my_folder, bar.getSelectedItemId());
        pager.setCurrentItem(0); idle();

        // The drawer is found as the parent of nav_drawer_view and kept in the static field, so
        // every later click() steps its animation.
        drawer = (DrawerLayout) a.findViewById(R.id.mainViewPager2).getRootView().findViewById(R.id.nav_drawer_view).getParent();
        click(a.findViewById(R.id.btn_drawer_open));
        assertTrue(drawer.isDrawerOpen(8388611));
        click(a.findViewById(R.id.btn_settings));
        // Each getNextStartedActivity call takes the next recorded intent, so the intents are
        // checked in the order the buttons were tapped.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        for (int id : new int[]{R.id.btn_language, R.id.btn_folder, R.id.btn_more_apps}) {
            click(a.findViewById(id));
            Intent view = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
        }
        click(a.findViewById(R.id.btn_rate_us));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        ((RatingBar) rate.findViewById(R.id.rbRateUs)).setRating(2f); idle();
        click(rate.findViewById(R.id.tvRateSubmit));
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.btn_rate_us));
        rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rbRateUs)).setRating(5f); idle();
        click(rate.findViewById(R.id.tvRateSubmit));
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());

        // Back first closes the open drawer, then shows the exit sheet; Stay hides it, Back shows
        // it again, and Leave finishes the activity.
        click(a.findViewById(R.id.btn_drawer_open));
        assertTrue(drawer.isDrawerOpen(8388611));
        a.getOnBackPressedDispatcher().onBackPressed(); idle(); settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(drawer.isDrawerOpen(8388611));
        a.getOnBackPressedDispatcher().onBackPressed(); idle(); settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.tvExitStay));
        assertFalse(sheet.isShowing());
        a.getOnBackPressedDispatcher().onBackPressed(); idle(); settle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.tvExitLeave));
        assertTrue(a.isFinishing());
    }

    @Test
    public void proButton() {
        MainActivity a = home();
        // The pro button leads to premiumFragment.
        click(a.findViewById(R.id.btn_pro));
        assertEquals("premiumFragment", screen(a));
    }
}
