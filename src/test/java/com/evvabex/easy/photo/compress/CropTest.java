/*
 * Tests the crop tool on one image that has two colours, so a saved crop's pixels show which part
 * of the source it covers. Setup commits the first-run flags, grants read permissions and writes
 * the 800x600 pattern. It then walks home, the crop card, the first gallery image and the album
 * button to reach the crop screen. Each test changes the crop rectangle through the ratio strip or
 * synthetic touch events, taps Save and decodes the PNG that appears. waitFor pumps the main
 * looper and sleeps between checks.
 */
package com.evvabex.easy.photo.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.evvabex.easy.photo.compress.ui.activities.MainActivity;
import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview.CropView;
import com.rendavan.croppy.AspectRatioRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Job 9: home, crop card, pick an 800 x 600 image (left half red, right half blue), crop it with a
 * ratio, a corner drag or a pinch and pan, save: a PNG in Pictures/Compress Photo, then My Folder.
 */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private MainActivity activity;
    private CropView cropView;

    @Before
    public void openCropScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flags are stored before the activity is built and
        // reads them.
        app.getSharedPreferences("compress_photo_prefs", 0).edit().putBoolean("IS_LANGUAGE_SCREEN_FIRST_TIME", false)
                .putBoolean("IS_PRIVACY_POLICY_SCREEN_FIRST_TIME", false).commit();
        // As on a device, the public Pictures folder is the one under the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Gives MediaStore queries a provider under the "media" authority, so the gallery can list
        // the pattern file.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // READ_MEDIA_IMAGES applies on newer SDK levels and READ_EXTERNAL_STORAGE on older ones;
        // granting both covers either level.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Bitmap pattern = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 800; x++) {
                // The colour boundary at source x = 400 is what the later assertions locate inside
                // each crop.
                pattern.setPixel(x, y, x < 400 ? Color.RED : Color.BLUE);
            }
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Crop");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "pattern.jpg"))) {
            // JPEG blurs colours only near the boundary, which is why the checks sample a few
            // pixels away from it and use loose limits.
            pattern.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8_000));
        activity.findViewById(R.id.cvCrop).performClick();
        waitFor("the gallery's image", () -> card() != null);
        card().performClick();
        activity.findViewById(R.id.albumLayout).performClick();
        // The crop rect is empty until the image is loaded and laid out, so the wait covers that
        // as well.
        waitFor("the crop screen with the image", () -> screen().equals("imageCropFragment")
                && (cropView = activity.findViewById(R.id.cropView)) != null && !cropView.cropRect.isEmpty());
    }

    @Test
    public void squareRatioSavesTheSquareItCovers() throws Exception {
        // Strip position 1 must give a square, as the next line checks.
        chooseRatio(1);
        assertEquals(cropView.cropRect.width(), cropView.cropRect.height(), 0.01f);
        Bitmap saved = save();
        // A square covering the full 600 px height, centred on the 800 px width, starts at x =
        // (800 - 600) / 2 = 100. The boundary at 400 therefore lands at output x = 300, sampled at
        // 295 and 305.
        assertEquals(600, saved.getWidth());
        assertEquals(600, saved.getHeight());
        assertRed(saved.getPixel(10, 300));
        assertRed(saved.getPixel(295, 300));
        assertBlue(saved.getPixel(305, 300));
        assertBlue(saved.getPixel(590, 300));
        waitFor("My Folder with the crop", () -> screen().equals("mainViewPagerFragment") && myFolderCount() == 1);
    }

    @Test
    public void cornerDragKeepsSixteenToNine() throws Exception {
        // Strip position 12 must give 16:9, which the aspect check after saving confirms.
        chooseRatio(12);
        RectF rect = new RectF(cropView.cropRect);
        // Moves the bottom-right corner 80 left and 45 up, a 16:9 step, so the ratio can be kept
        // while the rect shrinks.
        drag(rect.right, rect.bottom, rect.right - 80, rect.bottom - 45);
        assertTrue(cropView.cropRect.width() < rect.width() - 40);
        Bitmap saved = save();
        assertEquals(16f / 9f, saved.getWidth() / (float) saved.getHeight(), 0.01f);
        // A full-width 16:9 crop of an 800 px image would be 800x450, so a width under 700 shows
        // the drag reached the saved output.
        assertTrue(saved.getWidth() < 700);
    }

    @Test
    public void pinchAndPanCropTheZoomedPart() throws Exception {
        float x = cropView.cropRect.centerX();
        float y = cropView.cropRect.centerY();
        long down = SystemClock.uptimeMillis();
        // The first finger goes down 90 px left of the crop centre.
        touch(down, MotionEvent.ACTION_DOWN, x - 90, y, x + 90, y, 1);
        // The second finger's down carries its pointer index 1 in the action's index bits.
        touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 90, y, x + 90, y, 2);
        for (int i = 1; i <= 10; i++) {
            // Each step moves both fingers 6 px outward, from 180 px apart to 300 px after ten
            // steps, which zooms in.
            touch(down, MotionEvent.ACTION_MOVE, x - 90 - 6 * i, y, x + 90 + 6 * i, y, 2);
        }
        touch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 150, y, x + 150, y, 2);
        // Only the first pointer remains for the final up event.
        touch(down, MotionEvent.ACTION_UP, x - 150, y, 0, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After the pinch, a 40 px drag to the right pans the image.
        drag(x, y, x + 40, y);
        // Compared below with source-pixel positions such as x = 400, so it is read in the source
        // image's coordinates.
        RectF part = cropView.getCropSizeOriginal();
        assertTrue("zoomed in: " + part, part.width() < 600);
        Bitmap saved = save();
        // Each edge is rounded on its own, so the width is round(right) - round(left) rather than
        // the rounded width.
        assertEquals(Math.round(part.right) - Math.round(part.left), saved.getWidth());
        assertEquals(Math.round(part.bottom) - Math.round(part.top), saved.getHeight());
        // Where the source's x = 400 boundary falls in the output: part.left = 250 gives 150.
        int border = 400 - Math.round(part.left);
        // Requires at least 5 px of each colour around the boundary, so the samples at border - 4
        // and border + 4 land on the correct sides.
        assertTrue("the crop spans both halves: " + part, border > 5 && border < saved.getWidth() - 5);
        assertRed(saved.getPixel(border - 4, saved.getHeight() / 2));
        assertBlue(saved.getPixel(border + 4, saved.getHeight() / 2));
    }

    private void chooseRatio(int position) throws Exception {
        AspectRatioRecyclerView strip = activity.findViewById(R.id.aspectRatioList);
        // Scrolling first makes the chip's view holder exist; an off-screen position has none.
        strip.scrollToPosition(position);
        waitFor("the ratio chip", () -> strip.findViewHolderForAdapterPosition(position) != null);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, fromX, fromY, 0, 0, 1);
        for (int i = 1; i <= 10; i++) {
            touch(down, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0, 0, 1);
        }
        touch(down, MotionEvent.ACTION_UP, toX, toY, 0, 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void touch(long down, int action, float x0, float y0, float x1, float y1, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 takes the first coordinate pair and every other pointer takes the second,
            // so at most two distinct positions are supported.
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = i == 0 ? y0 : y1;
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        // Robolectric's SystemClock only moves with the looper. Idling 16 ms gives each event a
        // later timestamp, about one frame apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
        cropView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps Save and returns the PNG written to Pictures/Compress Photo. */
    private Bitmap save() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Compress Photo");
        activity.findViewById(R.id.doneButton).performClick();
        // Waits for exactly one file and for the crop screen to be left, so the folder must hold
        // no other file when a test saves.
        waitFor("the saved PNG and the return home", () -> folder.list() != null && folder.list().length == 1
                && !screen().equals("imageCropFragment"));
        File png = folder.listFiles()[0];
        assertTrue(png.getName().endsWith(".png"));
        return BitmapFactory.decodeFile(png.getPath());
    }

    private View card() {
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGrid);
        // Null until the grid has laid out a child, which the setup's waitFor polls for.
        return grid == null || grid.getChildCount() == 0 ? null : grid.getChildAt(0);
    }

    private int myFolderCount() {
        RecyclerView list = activity.findViewById(R.id.rvMyFolder);
        // Returns -1 while the list or its adapter is missing, so it cannot match an expected
        // count by chance.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private String screen() {
        return activity.getResources().getResourceEntryName(
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    private static void assertRed(int pixel) {
        // Loose limits absorb JPEG colour error; the hex text shows the actual pixel on failure.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 60);
    }

    private static void assertBlue(int pixel) {
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 60);
    }

    /** Runs the main looper until the condition holds (the image load and the save use Rx's io threads). */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A wall-clock 15 s limit, because the background threads run in real time, not looper
        // time.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
