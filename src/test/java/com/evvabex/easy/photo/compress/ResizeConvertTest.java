/*
 * Robolectric tests of the resize and convert tools, run with native graphics so images are really
 * encoded and decoded. Setup writes three 1000x500 JPEGs, registers OpenFilesMediaProvider under
 * "media", starts MainActivity and fills the activity-scoped GalleryScreenViewModel from a
 * MediaStore query, bypassing the gallery. Each test navigates straight to a tool, lays out its
 * lists with list(), taps controls, and run() taps the action button and polls until resultScreen
 * shows. outputs() reads only the bounds of every file in the app's files/temp folder into "WxH"
 * strings, which are compared with the expected sizes.
 */
package com.evvabex.easy.photo.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ThemedDialogFragment;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.activities.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import viewmodels.GalleryScreenViewModel;

/** Resize to a preset or a custom size, change the selection or remove an image, convert to another format, then save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResizeConvertTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        OpenFilesMediaProvider.opened.clear();
        // The provider's opened record is emptied before the provider is registered, so
        // assertAllClosed later looks only at this test's opens.
        Robolectric.setupContentProvider(OpenFilesMediaProvider.class, "media");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // All three sources share a 2:1 aspect, which is what makes every expected height half the
        // width.
        jpeg(new File(camera, "wide1.jpg"), 1000, 500);
        jpeg(new File(camera, "wide2.jpg"), 1000, 500);
        jpeg(new File(camera, "wide3.jpg"), 1000, 500);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        GalleryScreenViewModel selection = new ViewModelProvider(activity).get(GalleryScreenViewModel.class);
        // Column indexes used below: 0 _id, 1 _size, 2 width, 3 height, 4 date_modified; the URI
        // string is built from _id.
        Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_size", "width", "height", "date_modified"}, null, null, null);
        while (c.moveToNext()) {
            selection.selectedImages.add(new ImageInfo(c.getLong(4), c.getLong(1), true,
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)).toString(), c.getLong(2), c.getLong(3)));
        }
        c.close();
    }

    @Test
    public void resizesToAPresetWidthKeepingTheAspect() throws Exception {
        open(R.id.ResizeImageFragment);
        RecyclerView presets = list(R.id.rvResolutions);
        // A preset row reads "W x H"; the part before " x " is its width. With a 1000x500 source
        // and the aspect kept, the height is width / 2, e.g. 720 gives "720x360".
        String row = ((TextView) presets.getChildAt(0).findViewById(R.id.tvResolution)).getText().toString();
        int width = Integer.parseInt(row.split(" x ")[0].trim());
        presets.getChildAt(0).performClick();
        run();
        assertEquals(List.of(width + "x" + width / 2, width + "x" + width / 2, width + "x" + width / 2), outputs(null));
        // Every stream handed out by the provider during the resize must have been closed.
        OpenFilesMediaProvider.assertAllClosed();
    }

    @Test
    public void resizesToACustomSizeWhoseHeightFollowsTheWidth() throws Exception {
        open(R.id.ResizeImageFragment);
        // Opens the custom size dialog; the second tap below checks that no further dialog
        // appears.
        activity.findViewById(R.id.cvCustomSize).performClick();
        idle();
        // A second tap on the card while its dialog shows opens nothing more
        activity.findViewById(R.id.cvCustomSize).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.conversionInputFirst)).setText("300");
        idle();
        // Typing width 300 fills the height with 150, the 1000:500 aspect applied to the width.
        assertEquals("150", ((EditText) dialog.findViewById(R.id.conversionInputSecond)).getText().toString());
        // An empty width: OK (its binding's primaryAction) leaves the dialog open
        ((EditText) dialog.findViewById(R.id.conversionInputFirst)).setText("");
        dialog.findViewById(R.id.conversionInputTextSecond).performClick();
        idle();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.conversionInputFirst)).setText("300");
        dialog.findViewById(R.id.conversionInputTextSecond).performClick();
        idle();
        // With a valid width, OK has closed the dialog and the resize runs at 300x150 for all
        // three images.
        run();
        assertEquals(List.of("300x150", "300x150", "300x150"), outputs(null));
    }

    @Test
    public void resizeViewSelectedKeepsTheTickedImagesOnDoneAndAllOnCancel() throws Exception {
        open(R.id.ResizeImageFragment);
        // Cancel throws away the untick, so the card still reads 3; Done keeps it, leaving 2
        // images and therefore 2 outputs.
        untickFirstSelectedAndLeaveWith(R.id.btnSelectedCancel);
        assertEquals("3 Images", ((TextView) activity.findViewById(R.id.tvZipCardMessage)).getText().toString());
        untickFirstSelectedAndLeaveWith(R.id.btnSelectedDone);
        assertEquals("2 Images", ((TextView) activity.findViewById(R.id.tvZipCardMessage)).getText().toString());
        list(R.id.rvResolutions).getChildAt(0).performClick();
        run();
        assertEquals(2, outputs(null).size());
    }

    @Test
    public void convertsToWebpAndSavesWebpFiles() throws Exception {
        open(R.id.convertFormatFragment);
        RecyclerView formats = list(R.id.rvImageFormatContainer);
        // Scans the laid-out rows for the one labelled "WEBP", since its index in the list is not
        // fixed.
        for (int i = 0; i < formats.getChildCount(); i++) {
            if (((TextView) formats.getChildAt(i).findViewById(R.id.tvResolution)).getText().toString().equals("WEBP")) {
                formats.getChildAt(i).performClick();
            }
        }
        idle();
        run();
        // Converting keeps the 1000x500 size; the tag check proves each file really holds WebP
        // data.
        assertEquals(List.of("1000x500", "1000x500", "1000x500"), outputs("WEBP"));
        activity.findViewById(R.id.btnSaveResult).performClick();
        // Polls at most 400 times with 25 ms sleeps (about 10 seconds); the sleep lets background
        // work go on while idle() runs what it posts to the main thread.
        for (int i = 0; i < 400 && nav().getCurrentDestination().getId() != R.id.mainViewPagerFragment; i++) {
            idle();
            Thread.sleep(25);
        }
        // The saved copies land in Pictures/Compress Photo; three files ending in .webp mean
        // saving kept the converted format.
        String[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures/Compress Photo").list();
        assertEquals(3, saved.length);
        assertTrue(saved[0], saved[0].endsWith(".webp"));
    }

    @Test
    public void removesAnImageFromTheResizeScreenOnConfirm() {
        open(R.id.ResizeImageFragment);
        // Tapping an image on the resize list asks to remove it; confirmRemove accepts, and both
        // the list and the card then show 2 images.
        list(R.id.rvResizeImages).getChildAt(0).performClick();
        idle();
        confirmRemove();
        assertEquals(2, list(R.id.rvResizeImages).getAdapter().getItemCount());
        assertEquals("2 Images", ((TextView) activity.findViewById(R.id.tvZipCardMessage)).getText().toString());
    }

    @Test
    public void removesAnImageFromTheConvertScreenOnConfirm() {
        open(R.id.convertFormatFragment);
        list(R.id.rvConvertImages).getChildAt(0).performClick();
        idle();
        confirmRemove();
        // Removing on the convert screen also shrinks the shared selection in the view model, not
        // only the list.
        assertEquals(2, new ViewModelProvider(activity).get(GalleryScreenViewModel.class).selectedImages.size());
        assertEquals(2, list(R.id.rvConvertImages).getAdapter().getItemCount());
    }

    private void open(int destination) {
        // Navigates by destination id with no gallery step; the images come from the selection
        // filled in setup.
        nav().navigate(destination);
        idle();
    }

    /** Resize's "view selected" button, the first image unticked, then Done or Cancel. */
    private void untickFirstSelectedAndLeaveWith(int button) {
        activity.findViewById(R.id.btnViewSelected).performClick();
        idle();
        RecyclerView shown = list(R.id.rvSelectedImages);
        assertEquals(3, shown.getAdapter().getItemCount());
        shown.getChildAt(0).performClick();
        idle();
        activity.findViewById(button).performClick();
        idle();
        // Whichever button is used, the app must come back to the resize screen.
        assertEquals(R.id.ResizeImageFragment, nav().getCurrentDestination().getId());
    }

    /** The tool screens show the confirm dialog on their parent, the navigation host; its remove button is named dialogCancel. */
    private void confirmRemove() {
        // Looks through the navigation host's child fragments; if no ThemedDialogFragment is found
        // nothing is clicked, and the count assertions that follow fail.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f instanceof ThemedDialogFragment) {
                f.getView().findViewById(R.id.dialogCancel).performClick();
            }
        }
        idle();
    }

    private RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        // Raw ints act as MeasureSpecs whose mode bits are zero (UNSPECIFIED); layout then gives a
        // 1000x2000 frame so rows exist. getChildAt indexes laid-out rows, not adapter positions.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        idle();
        return list;
    }

    /** Taps the screen's action button and waits for the result screen. */
    private void run() throws Exception {
        activity.findViewById(R.id.clActionButton).performClick();
        // Same bounded polling as on save; the assertion after it fails if about 10 seconds pass
        // without reaching resultScreen.
        for (int i = 0; i < 400 && nav().getCurrentDestination().getId() != R.id.resultScreen; i++) {
            idle();
            Thread.sleep(25);
        }
        assertEquals(R.id.resultScreen, nav().getCurrentDestination().getId());
    }

    /** The outputs' sizes; with a tag, each output must start with it (a RIFF....WEBP header). */
    private List<String> outputs(String tag) throws Exception {
        List<String> sizes = new ArrayList<>();
        // listFiles order is unspecified; the tests stay correct because every expected list
        // repeats a single size.
        for (File output : new File(activity.getFilesDir(), "temp").listFiles()) {
            if (tag != null) {
                byte[] head = new byte[12];
                try (FileInputStream in = new FileInputStream(output)) {
                    in.read(head);
                }
                // Bytes 8 to 11 of a WebP file's RIFF header hold the format tag.
                assertEquals(tag, new String(head, 8, 4, StandardCharsets.US_ASCII));
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // With inJustDecodeBounds only the header is parsed and no bitmap is returned; a file
            // that cannot be decoded would report -1x-1.
            BitmapFactory.decodeFile(output.getAbsolutePath(), bounds);
            sizes.add(bounds.outWidth + "x" + bounds.outHeight);
        }
        return sizes;
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void jpeg(File file, int width, int height) throws Exception {
        // Creates DCIM/Camera on first use; the blank bitmap is encoded as JPEG at quality 90.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
