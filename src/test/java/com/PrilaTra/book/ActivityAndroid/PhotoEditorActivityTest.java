/*
 * Robolectric tests of the photo editor, each started on a temporary file Uri. They cover swatch
 * and picker colouring of the frame, the filter list's preview, strength and reset, the
 * back-button order, cancellation of background loads on destroy, and the no-photo path. Tabs open
 * by clicking btnColor and btnFilter, and the tests wait with waitUntil before reading rows that
 * are built in the background.
 */
package com.PrilaTra.book.ActivityAndroid;

import static com.PrilaTra.book.Ui.tap;
import static com.PrilaTra.book.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.PrilaTra.book.Other.DisplayInfo;
import com.PrilaTra.photo.frame.photos.collage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    private ActivityController<PhotoEditorActivity> controller;
    private PhotoEditorActivity activity;

    private PhotoEditorActivity start(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .setData(Uri.fromFile(file));
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent);
        // setup() takes the activity through create, start and resume, so onCreate has run and may
        // already have called finish.
        return activity = controller.setup().get();
    }

    /** Starts the editor on a 200x100 grey PNG. */
    private PhotoEditorActivity startWithPhoto() throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        // 200x100 is 2:1, which the thumbnail and overlay size checks below rely on.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return start(file);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private int frameColor() {
        return ((ColorDrawable) view(R.id.layoutFrame).getBackground()).getColor();
    }

    @Test
    public void swatchAndPickerColourTheFrame() throws Exception {
        startWithPhoto();
        view(R.id.btnColor).performClick();
        assertEquals(View.VISIBLE, view(R.id.rootTabColor).getVisibility());
        ViewGroup colors = view(R.id.containerListColor);
        waitUntil(() -> colors.getChildCount() > 0);
        // Index 2 of the first row is the swatch the test expects to be 0xFFF44336.
        View red = ((ViewGroup) colors.getChildAt(0)).getChildAt(2);

        tap(red, -5, -5);
        assertEquals("a finger lifted off the swatch is no tap", Color.WHITE, frameColor());
        tap(red);
        assertEquals(0xFFF44336, frameColor());

        tap(view(R.id.btnChooseColorTextEditor));
        Dialog picker = ShadowDialog.getLatestDialog();
        // 0xFFF44336 has R 244, G 67 and B 54, so hue = 60 * (67 - 54) / (244 - 54) ≈ 4.1, which
        // the dialog rounds to 4.
        assertEquals("starts at the current colour", 4, ((SeekBar) picker.findViewById(R.id.seekHue)).getProgress());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.seekAlpha).getVisibility());
        int[] ids = {R.id.seekHue, R.id.seekSaturation, R.id.seekValue, R.id.seekAlpha};
        // Hue 240 at full saturation and value is pure blue, and alpha 128 is 0x80, giving
        // 0x800000FF.
        int[] values = {240, 100, 100, 128};
        for (int i = 0; i < ids.length; i++) {
            ((SeekBar) picker.findViewById(ids[i])).setProgress(values[i]);
        }
        picker.findViewById(R.id.btnOkColorPicker).performClick();
        // OK passes the colour to the tab, which sets it on the frame, and then dismisses the
        // dialog.
        assertEquals(0x800000FF, frameColor());
        assertFalse(picker.isShowing());
    }

    @Test
    public void filterPreviewStrengthCommitAndOriginal() throws Exception {
        startWithPhoto();
        view(R.id.btnFilter).performClick();
        ViewGroup list = view(R.id.listFilter);
        // Waits until the list has a row and its first image_frame has a drawable, not just until
        // the row exists.
        waitUntil(() -> list.getChildCount() > 0
                && ((ImageView) list.findViewById(R.id.image_frame)).getDrawable() != null);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals(4, row.getChildCount());
        assertEquals(View.GONE, view(R.id.loadingListFilter).getVisibility());
        // Thumbnail width is a tenth of the screen width that onCreate stored; the 2:1 photo makes
        // its height half of that.
        int itemSize = DisplayInfo.screenSize / 10;
        Bitmap thumb = ((BitmapDrawable) ((ImageView) view(R.id.bgOriginFilter)).getDrawable()).getBitmap();
        assertEquals(itemSize, thumb.getWidth());
        assertEquals(itemSize / 2, thumb.getHeight());
        TextView strength = view(R.id.txtAlphaFilter);
        assertEquals("a list without preview opens at half strength", "50", strength.getText().toString());

        // The second item's overlay comes from filter2.png, scaled to the photo's 200x100 size.
        tap(row.getChildAt(1));
        ImageView overlay = view(R.id.imgFilter);
        Bitmap preview = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(200, preview.getWidth());
        assertEquals(100, preview.getHeight());
        assertEquals("filter2.png", 0xFF43A047, preview.getPixel(100, 50));
        assertEquals(View.VISIBLE, view(R.id.layoutSeekBar).getVisibility());

        ((SeekBar) view(R.id.seekBarAlphaFilter)).setProgress(40);
        // 40% of 255 is 102, the alpha the overlay gets.
        assertEquals(102, overlay.getImageAlpha());
        assertEquals("40", strength.getText().toString());

        // Back only dismisses the list: the preview stays as the current bitmap and the overlay
        // stays shown.
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.layoutListFilter).getVisibility());
        assertSame(preview, activity.tabFilter.getCurrentBitmap());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertFalse(activity.isFinishing());

        assertTrue(activity.tabFilter.isEdited());
        activity.tabFilter.resetPreviewBitmap();
        assertFalse(activity.tabFilter.isEdited());
        Bitmap reset = activity.tabFilter.getCurrentBitmap();
        assertEquals(200, reset.getWidth());
        // After the reset, the current bitmap's centre matches the grey of the original's corner.
        assertEquals(activity.tabFilter.getOriginalBitmap().getPixel(0, 0), reset.getPixel(100, 50));

        view(R.id.btnFilter).performClick();
        waitUntil(() -> true);
        // Choosing the original drops the overlay, hides the strength bar without collapsing it,
        // and clears the current bitmap.
        tap(view(R.id.filterOriginal));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.layoutSeekBar).getVisibility());
        assertNull(activity.tabFilter.getCurrentBitmap());
    }

    @Test
    public void backHidesTheOpenTabThenCloses() throws Exception {
        startWithPhoto();
        view(R.id.btnColor).performClick();
        // Each back press closes one panel; only the third, with nothing open, finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.rootTabColor).getVisibility());
        view(R.id.btnFilter).performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.layoutListFilter).getVisibility());
        assertEquals("no preview, no filter", View.GONE, view(R.id.imgFilter).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingCancelsTheLoads() throws Exception {
        // Background work is held in a paused executor, so the activity can be destroyed before
        // any load runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        startWithPhoto();
        controller.pause().stop().destroy();
        // Running the work after destroy and then draining the main looper shows that cancelled
        // tasks never add their rows.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) view(R.id.containerListColor)).getChildCount());
        assertEquals(0, ((ViewGroup) view(R.id.listFilter)).getChildCount());
    }

    @Test
    public void withoutAReadablePhotoItSaysSoAndCloses() throws Exception {
        File notAPhoto = File.createTempFile("photo", ".png");
        notAPhoto.deleteOnExit();
        Files.writeString(notAPhoto.toPath(), "not a photo");
        // Covers both failure paths: a file that does not decode and a path that does not exist.
        for (File file : new File[]{notAPhoto, new File(notAPhoto + ".missing")}) {
            start(file);
            assertTrue(activity.isFinishing());
            assertEquals(activity.getString(R.string.msg_no_photo), ShadowToast.getTextOfLatestToast());
        }
    }
}
