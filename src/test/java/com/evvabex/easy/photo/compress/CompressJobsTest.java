/*
 * Drives the compress tool end to end under Robolectric. Setup writes three 1200x900 JPEGs and one
 * 4001x3001 JPEG into DCIM/Camera, then moves past the splash. openCompress builds the shared
 * selection from media-store rows whose names match a prefix and opens the compress screen.
 * compress() then pumps the main looper one task at a time while background work runs, sampling
 * the loading dialog's percentage text. OpenFilesMediaProvider records descriptors opened on
 * coroutine worker threads, so a test can require that every one was closed.
 */
package com.evvabex.easy.photo.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.LoadingDialogFragment;
import app.dialog.ThemedDialogFragment;

import com.android.providers.media.MediaProvider;
import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.activities.MainActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import viewmodels.GalleryScreenViewModel;

/** Compress in each size, the result screen, save, remove an image, an empty selection. */
@RunWith(RobolectricTestRunner.class)
public class CompressJobsTest {
    private MainActivity activity;
    private final List<String> dialogTexts = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // opened is static and survives between tests, so it is emptied before each one.
        OpenFilesMediaProvider.opened.clear();
        // Registered before the images are written and the activity starts, so every media query
        // and file open goes through the recording provider.
        Robolectric.setupContentProvider(OpenFilesMediaProvider.class, "media");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        for (String name : Arrays.asList("img1.jpg", "img2.jpg", "img3.jpg")) {
            jpeg(new File(camera, name), 1200, 900);
        }
        // Only this file matches the "big" prefix, so it is compressed on its own in the last
        // round.
        jpeg(new File(camera, "big.jpg"), 4001, 3001);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Eight seconds of looper time moves past the splash countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
    }

    @Test
    public void compressesInEachSizeAndShowsTheSizes() throws Exception {
        // Each mode scales 1200x900 by one factor: 1/3 gives 400x300, 1/2 gives 600x450 and 3/4
        // gives 900x675.
        String[] expected = {"400x300", "600x450", "900x675"};
        int[] items = {R.id.cciSmall, R.id.cciMedium, R.id.cciLarge};
        for (int mode = 0; mode < 3; mode++) {
            // openCompress clears the shared selection each round, so every mode starts from the
            // same three images.
            openCompress("img");
            ((ViewGroup) activity.findViewById(items[mode])).getChildAt(0).performClick();
            compress();
            // Exactly three entries, so the temp folder must hold only this round's outputs and no
            // leftovers from earlier modes.
            assertEquals(Arrays.asList(expected[mode], expected[mode], expected[mode]), outputSizes());
            // Passes if 100% was seen at any sampled moment, not only at the end.
            assertTrue(dialogTexts.toString(), dialogTexts.contains("100%"));
            assertEquals("1200 x 900", text(R.id.tvOriginalSize));
            assertEquals(expected[mode], text(R.id.tvOutputResolution));
            assertEquals("3", text(R.id.tvOutputImagesNo));
            assertTrue(text(R.id.tvOriginalSizeSubtitle).endsWith("KB") && text(R.id.tvOutputSize).endsWith("KB"));
        }
        openCompress("big");
        ((ViewGroup) activity.findViewById(R.id.cciLarge)).getChildAt(0).performClick();
        compress();
        // A single entry again shows that the earlier rounds' three outputs were gone from temp.
        assertEquals(Arrays.asList("3000x2250"), outputSizes());
        // Checked after all four jobs, so it covers every file any of them opened.
        OpenFilesMediaProvider.assertAllClosed();
    }

    @Test
    public void savesToCompressPhotoAndOpensMyFolder() throws Exception {
        openCompress("img");
        compress();
        // Saving leads back to the main pager; waitFor polls until it is current.
        activity.findViewById(R.id.btnSaveResult).performClick();
        waitFor("mainViewPagerFragment");
        String[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures/Compress Photo").list();
        assertEquals(3, saved.length);
        ViewPager2 pager = activity.findViewById(R.id.mainViewPager2);
        // The pager must end on its last page, the one FolderPremiumJobsTest treats as My Folder.
        assertEquals(pager.getAdapter().getItemCount() - 1, pager.getCurrentItem());
    }

    @Test
    public void removesAnImageOnlyWhenConfirmed() {
        GalleryScreenViewModel selection = openCompress("img");
        RecyclerView list = activity.findViewById(R.id.rvCompressImages);
        // Tapping a row opens the confirmation dialog in the nav host's fragment manager.
        list.getChildAt(0).performClick();
        idle();
        removeDialog().getView().findViewById(R.id.dialogCancel).performClick();
        idle();
        // After the dialogCancel tap, both the shared selection and the adapter must hold two of
        // the original three images.
        assertEquals(2, selection.selectedImages.size());
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idle();
        removeDialog().getView().findViewById(R.id.dialogHeader).performClick();
        idle();
        // After the dialogHeader tap the count must stay at two, and the card text must agree with
        // it.
        assertEquals(2, selection.selectedImages.size());
        assertEquals("2 Images", text(R.id.tvZipCardMessage));
    }

    @Test
    public void anEmptySelectionOnlyAsksForImages() {
        // No file name starts with "none", so the selection stays empty.
        openCompress("none");
        assertEquals("0", text(R.id.tvZipCardMessage));
        activity.findViewById(R.id.clActionButton).performClick();
        idle();
        assertEquals("Please add image", ShadowToast.getTextOfLatestToast());
        // The screen must not change when nothing is selected.
        assertEquals("compressScreen", destination());
    }

    /** The gallery's selection (images whose name starts with prefix), then the compress screen. */
    private GalleryScreenViewModel openCompress(String prefix) {
        // Scoped to the activity, so this is the same instance the app's screens use.
        GalleryScreenViewModel selection = new ViewModelProvider(activity).get(GalleryScreenViewModel.class);
        selection.selectedImages.clear();
        // Projection order fixes the indexes below: 0 _id, 1 name, 2 size, 3 width, 4 height, 5
        // date_modified.
        Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_display_name", "_size", "width", "height", "date_modified"}, null, null, null);
        while (c.moveToNext()) {
            if (c.getString(1).startsWith(prefix)) {
                // ImageInfo receives date_modified, size, a true flag, the content URI built from
                // _id, then width and height.
                selection.selectedImages.add(new ImageInfo(c.getLong(5), c.getLong(2), true,
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)).toString(), c.getLong(3), c.getLong(4)));
            }
        }
        c.close();
        // Navigates straight to the screen, skipping the gallery's own picking UI.
        nav().navigate(R.id.compressScreen);
        idle();
        return selection;
    }

    /** Taps Compress and runs the main looper until the result screen shows, noting the dialog's percents. */
    private void compress() throws Exception {
        dialogTexts.clear();
        activity.findViewById(R.id.clActionButton).performClick();
        // At most 4000 rounds. When the looper is idle the test sleeps 5 ms so worker threads can
        // post; otherwise it runs a single task. That way the dialog text is sampled between tasks
        // rather than only after everything has run.
        for (int i = 0; i < 4000 && !destination().equals("resultScreen"); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // Only dialogs whose view exists are read, so a dialog that was created but not yet
            // shown is skipped.
            for (Fragment f : host().getChildFragmentManager().getFragments()) {
                if (f instanceof LoadingDialogFragment && f.getView() != null) {
                    dialogTexts.add(((TextView) f.getView().findViewById(R.id.tvLoadingPercent)).getText().toString());
                }
            }
        }
        // Covers the case where the loop's limit ran out first, and fails if the result screen
        // never shows.
        waitFor("resultScreen");
    }

    private void waitFor(String destination) throws Exception {
        // At most 400 rounds of draining plus 25 ms of sleep, about 10 s, before the final
        // assertion.
        for (int i = 0; i < 400 && !destination().equals(destination); i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
        assertEquals(destination, destination());
    }

    private List<String> outputSizes() {
        // listFiles order is unspecified, but within each assertion all expected entries are
        // equal, so the order does not matter.
        File[] outputs = new File(activity.getFilesDir(), "temp").listFiles();
        List<String> sizes = new ArrayList<>();
        for (File output : outputs) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only the header is parsed, so outWidth and outHeight are filled without decoding any
            // pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(output.getAbsolutePath(), bounds);
            sizes.add(bounds.outWidth + "x" + bounds.outHeight);
        }
        return sizes;
    }

    private ThemedDialogFragment removeDialog() {
        // Returns the first ThemedDialogFragment found, and fails the test if none is attached.
        for (Fragment f : host().getChildFragmentManager().getFragments()) {
            if (f instanceof ThemedDialogFragment) {
                return (ThemedDialogFragment) f;
            }
        }
        throw new AssertionError("no confirm dialog");
    }

    /** The navigation host, whose fragment manager shows the tool screens' dialogs. */
    private Fragment host() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private String destination() {
        return activity.getResources().getResourceEntryName(nav().getCurrentDestination().getId());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void jpeg(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap of the requested size, saved at JPEG quality 90; only its dimensions
            // matter to the tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}

/** The media store stand-in, keeping each file that a tool job (on the IO dispatcher) opens, to see it closed. */
class OpenFilesMediaProvider extends MediaProvider {
    /**
     * A CopyOnWriteArrayList, because worker threads add to it while the test thread iterates over
     * it.
     */
    static final List<ParcelFileDescriptor> opened = new CopyOnWriteArrayList<>();

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ParcelFileDescriptor file = super.openFile(uri, mode);
        // Kotlin coroutines name their shared worker threads DefaultDispatcher-worker-N, so only
        // files opened from those threads are recorded.
        if (Thread.currentThread().getName().startsWith("DefaultDispatcher")) {
            opened.add(file);
        }
        return file;
    }

    static void assertAllClosed() {
        // An empty list also fails, so the check cannot pass unless some job actually opened a
        // file.
        assertTrue(!opened.isEmpty());
        for (ParcelFileDescriptor file : opened) {
            // A closed ParcelFileDescriptor's FileDescriptor reports invalid, so any still-valid
            // one marks a file left open.
            assertTrue("a job left an image open", !file.getFileDescriptor().valid());
        }
    }
}
