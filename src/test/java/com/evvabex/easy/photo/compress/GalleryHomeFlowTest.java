/*
 * Drives MainActivity through Robolectric from the home screen into the gallery picker. Setup
 * writes real image files into two public folders, registers MediaProvider under "media" so the
 * gallery's queries find them, starts the activity and makes sure the home pager is showing. Each
 * test then grants or withholds the media permissions, taps a home card, and checks the
 * destination by its resource entry name. It also checks the folder tabs, the per-folder grids
 * reached through GalleryJobsTestHelper, the selection label and the activity-scoped
 * GalleryScreenViewModel.
 */
package com.evvabex.easy.photo.compress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.DirectoryAdapter;

import com.android.providers.media.MediaProvider;
import com.evvabex.easy.photo.compress.models.ImageDir;
import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import viewmodels.GalleryScreenViewModel;

@RunWith(RobolectricTestRunner.class)
/** Home card, permission, gallery folders as tabs, selection count, continue (from MainActivity). */
public class GalleryHomeFlowTest {
    /**
     * Kept beside the activity so a test can pause and resume it.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    NavController nav;

    @Before
    public void start() throws Exception {
        // Points the public directory at the external storage root, so both resolve to the same
        // folder that the images below are written into.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File root = Environment.getExternalStorageDirectory();
        // Three JPEGs in Camera and two PNGs in Screenshots; the tests depend on these counts (two
        // tabs, grids of 3 and 2) and on Camera being tab 0.
        write(new File(root, "DCIM/Camera"), "a.jpg", "b.jpg", "c.jpg");
        write(new File(root, "Pictures/Screenshots"), "d.png", "e.png");
        // The files exist before the provider is registered, so its first query already sees all
        // five.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Advancing the main looper's clock 8 seconds runs delayed startup tasks before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8_000));
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // If startup stopped on another screen, the test jumps straight to the home pager.
        if (!dest().equals("mainViewPagerFragment")) {
            nav.navigate(R.id.mainViewPagerFragment);
            idle();
        }
    }

    /**
     * Each file is a 40x30 solid red bitmap, written as PNG when the name ends in "png" and as
     * JPEG at quality 90 otherwise; mkdirs' result is ignored, so an existing folder is fine.
     */
    static void write(File dir, String... names) throws Exception {
        dir.mkdirs();
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                bitmap.compress(name.endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /**
     * Turns the current destination id into its entry name, e.g. "galleryFragment", so assertions
     * compare readable names.
     */
    String dest() {
        return activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId());
    }

    /**
     * Runs only the main-looper tasks already due; unlike idleFor it does not advance the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants both the images permission and the older storage permission, so the gallery opens
     * whichever of the two the app checks.
     */
    void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void compressCardGalleryTabsSelectionContinue() {
        grant();
        activity.findViewById(R.id.cvCompress).performClick();
        idle();
        assertEquals("galleryFragment", dest());
        TabLayout tabs = activity.findViewById(R.id.tlAlbumSelector);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Camera", tabs.getTabAt(0).getText().toString());
        assertEquals("Screenshots", tabs.getTabAt(1).getText().toString());
        ViewPager2 pager = activity.findViewById(R.id.pagerContainer);
        // Taps at page 0 positions 0 and 1, then page 1 position 0, give "3 Selected". A second
        // tap on page 0 position 1 drops the count to 2, so taps toggle and the count spans
        // folders.
        RecyclerView g0 = GalleryJobsTestHelper.page(pager, 0);
        assertEquals(3, g0.getAdapter().getItemCount());
        g0.findViewHolderForAdapterPosition(0).itemView.performClick();
        g0.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Switches without smooth scrolling and idles, so page 1 is bound before page() lays it
        // out.
        pager.setCurrentItem(1, false);
        idle();
        RecyclerView g1 = GalleryJobsTestHelper.page(pager, 1);
        assertEquals(2, g1.getAdapter().getItemCount());
        g1.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        TextView label = activity.findViewById(R.id.tvAlbumName);
        assertEquals("3 Selected", label.getText().toString());
        g0.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("2 Selected", label.getText().toString());
        // albumLayout acts as the continue button; with two images chosen it leads to
        // compressScreen.
        activity.findViewById(R.id.albumLayout).performClick();
        idle();
        // ViewModelProvider(activity) returns the instance scoped to the activity, the same one
        // the gallery filled.
        GalleryScreenViewModel vm = new ViewModelProvider(activity).get(GalleryScreenViewModel.class);
        assertEquals("compressScreen", dest());
        assertEquals(2, vm.selectedImages.size());
    }

    @Test
    public void theGalleryUnmarksWhatItsSelectionLostAndEmptiesWithTheMediaStore() {
        grant();
        activity.findViewById(R.id.cvCompress).performClick();
        idle();
        ViewPager2 pager = activity.findViewById(R.id.pagerContainer);
        GalleryJobsTestHelper.page(pager, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Back from another app the gallery has emptied its selection; the folder binds again
        controller.pause().resume();
        idle();
        // Forces the first folder page to rebind; page() then lays it out again, so the check
        // below reads the state after resuming.
        pager.getAdapter().notifyItemChanged(0);
        GalleryJobsTestHelper.page(pager, 0);
        // Checks the model behind the first folder rather than the views: no ImageInfo may still
        // be selected after the pause and resume.
        for (ImageInfo image : ((ImageDir) ((DirectoryAdapter) pager.getAdapter()).directories.get(0)).images) {
            assertEquals(false, image.isSelected());
        }
        // With every image gone, the gallery shown again lists no folder
        GalleryJobsTestHelper.page(pager, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.albumLayout).performClick();
        idle();
        assertEquals("compressScreen", dest());
        // The files are deleted while the compress screen is showing, so the empty list after
        // navigating up shows the gallery queried the media store again on return.
        for (String folder : new String[]{"DCIM/Camera", "Pictures/Screenshots"}) {
            for (File image : new File(Environment.getExternalStorageDirectory(), folder).listFiles()) {
                image.delete();
            }
        }
        nav.navigateUp();
        idle();
        assertEquals("galleryFragment", dest());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void zipCardGalleryContinueComingSoon() {
        grant();
        activity.findViewById(R.id.clAdvanceFeature).performClick();
        idle();
        assertEquals("galleryFragment", dest());
        activity.findViewById(R.id.albumLayout).performClick();
        idle();
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertEquals("galleryFragment", dest());
        RecyclerView g0 = GalleryJobsTestHelper.page((ViewPager2) activity.findViewById(R.id.pagerContainer), 0);
        // Position 2 exists because Camera holds three images; no idle follows, so the tap must
        // record the selection synchronously.
        g0.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.albumLayout).performClick();
        idle();
        assertEquals("mainZipFragment", dest());
        activity.findViewById(R.id.mcvCreateZip).performClick();
        idle();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermission() {
        // Without grant() the tap triggers a permission request, which Robolectric records instead
        // of showing.
        activity.findViewById(R.id.cvCompress).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        {
            // One PERMISSION_DENIED per requested permission, so the results array matches the
            // request's length.
            int[] denied = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
            idle();
        }
        // After the denial the app stays on the home pager.
        assertEquals("mainViewPagerFragment", dest());
    }
}

/**
 * Robolectric never lays out views on its own, so findViewHolderForAdapterPosition would return
 * null until this helper has laid out both ViewPager2's inner list and the grid inside the wanted
 * page.
 */
class GalleryJobsTestHelper {
    static RecyclerView page(ViewPager2 pager, int position) {
        // ViewPager2's first child is its internal RecyclerView, whose items are the folder pages.
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        inner.layout(0, 0, 1080, 1920);
        // Only a page the 1080x1920 layout has bound has a view holder, so position must be one
        // shown after the pager's current item was set.
        RecyclerView grid = inner.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerViewGrid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }
}
