/*
 * Checks My Folder and the premium screen under Robolectric. Setup places the public Pictures
 * folder under external storage and marks the first-run flags as done. Each test starts the
 * activity, moves to a screen, clicks, and asserts on destinations, list counts, started intents
 * and toasts. Folder images are written straight to Pictures/Compress Photo as small PNGs with set
 * modification times. settle gives the folder loading a second of real time while draining the
 * main looper.
 */
package com.evvabex.easy.photo.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evvabex.easy.photo.compress.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My Folder (list, viewer, share, empty) and the premium screen (plans, links, back). */
@RunWith(RobolectricTestRunner.class)
public class FolderPremiumJobsTest {
    private MainActivity activity;

    @Before
    public void storage() {
        // On a device Pictures is under the external storage root; Robolectric gives it another root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Committed before any activity is built, so every test starts with both first-run flags
        // already false.
        RuntimeEnvironment.getApplication().getSharedPreferences("compress_photo_prefs", 0).edit()
                .putBoolean("IS_LANGUAGE_SCREEN_FIRST_TIME", false).putBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", false).commit();
    }

    @Test
    public void myFolderShowsNewestFirstOpensAndShares() throws Exception {
        // Modification times in epoch milliseconds; new.png is later, so it must come first in the
        // list.
        png("old.png", 1_600_000_000_000L);
        png("new.png", 1_700_000_000_000L);
        RecyclerView list = openMyFolder();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.clEmptyFolder).getVisibility());
        // Sharing from the first row must send new.png, which proves the newest-first order.
        list.getChildAt(0).findViewById(R.id.itemImage).performClick();
        settle();
        // Sharing goes through a chooser, and the actual ACTION_SEND intent is carried in the
        // chooser's EXTRA_INTENT.
        Intent send = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The URI uses the app's FileProvider authority, and the space in the folder name appears
        // percent-encoded as %20.
        assertEquals("content://com.evvabex.easy.photo.compress.provider/pictures/Compress%20Photo/new.png", uri.toString());
        // Reading one byte through the content resolver shows the provider serves the file behind
        // the URI.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertTrue(in.read() >= 0);
        }
        // The second row's image opens the viewer on old.png, so the viewer's share below must
        // name that file.
        list.getChildAt(1).findViewById(R.id.folderImage).performClick();
        settle();
        assertEquals("viewImageFragment", destination());
        activity.findViewById(R.id.ifvShareImage).performClick();
        Intent viewerSend = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(viewerSend.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/old.png"));
        // The saved images are deleted meanwhile: back on My Folder the grid empties
        for (File saved : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Compress Photo").listFiles()) {
            saved.delete();
        }
        // Going back must reload the folder, so the emptied folder shows zero items and the empty
        // view becomes visible.
        activity.findViewById(R.id.ifvBack).performClick();
        settle();
        assertEquals("mainViewPagerFragment", destination());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvMyFolder)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clEmptyFolder).getVisibility());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() throws Exception {
        openMyFolder();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clEmptyFolder).getVisibility());
    }

    @Test
    public void premiumPlansEndInTheErrorPathAndLinksOpen() throws Exception {
        start();
        activity.findViewById(R.id.btn_pro).performClick();
        settle();
        assertEquals("premiumFragment", destination());
        for (int card : new int[]{R.id.clWeeklyPlan, R.id.clMonthlyPlan, R.id.clOneTimePlan}) {
            // Reset before each card, so each toast check sees only that card's result.
            ShadowToast.reset();
            activity.findViewById(card).performClick();
            settle();
            // Every plan card must end in this same toast.
            assertEquals("This product is not available", ShadowToast.getTextOfLatestToast());
        }
        String[] urls = {"https://www.example.com/terms-of-use", "https://www.example.com/privacy-policy",
                "https://play.google.com/store/account/subscriptions"};
        int[] links = {R.id.tvTermsOfUse, R.id.tvPrivacyPolicy, R.id.tvManageSubscription};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(links[i]).performClick();
            // Links start ACTION_VIEW intents from the activity itself, not through a chooser, so
            // they are read from the activity's shadow.
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
        activity.findViewById(R.id.ifvPremiumBack).performClick();
        settle();
        assertEquals("mainViewPagerFragment", destination());
    }

    private void png(String name, long modified) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Compress Photo");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The test's newest-first check depends on these file times.
        file.setLastModified(modified);
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
    }

    private RecyclerView openMyFolder() throws Exception {
        start();
        ViewPager2 pager = activity.findViewById(R.id.mainViewPager2);
        // My Folder is the pager's last page; false jumps there without the scroll animation.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        settle();
        return activity.findViewById(R.id.rvMyFolder);
    }

    /** The folder loads on the IO dispatcher and publishes on the main looper. */
    private void settle() throws Exception {
        // Twenty rounds of 50 ms sleep followed by draining the main looper, about one second in
        // all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String destination() {
        return activity.getResources().getResourceEntryName(
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
