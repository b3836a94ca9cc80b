/*
 * Each test builds one editor activity with Robolectric, clicks the button that fills its lists,
 * then polls Ui.waitUntil until those lists have children before save draws the whole window into
 * a bitmap and writes it as a PNG. The photo test also waits for the first filter row's
 * thumbnails, so the picture shows loaded images rather than empty frames.
 */
package com.PrilaTra.book;

import static com.PrilaTra.book.Ui.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.photo.frame.photos.collage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts each editor under Robolectric, waits for its background loads, saves a PNG of its window
 * under target/ and prints the path (see README). Not picked up by a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Starts {

    @Test
    public void photoEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .setData(Uri.fromFile(new File(System.getProperty("photo"))));
        Activity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnFilter).performClick();
        ViewGroup list = activity.findViewById(R.id.listFilter);
        // Checking only the first filter row keeps the wait short while still showing that
        // thumbnails have started arriving.
        waitUntil(() -> list.getChildCount() > 0 && loaded((ViewGroup) list.getChildAt(0))
                && ((ViewGroup) activity.findViewById(R.id.containerListColor)).getChildCount() > 0);
        save(activity, "photo-editor");
    }

    @Test
    public void textEditor() throws Exception {
        Activity activity = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
        activity.findViewById(R.id.btnFont).performClick();
        waitUntil(() -> ((ViewGroup) activity.findViewById(R.id.containerListFont)).getChildCount() > 0
                && ((ViewGroup) activity.findViewById(R.id.containerListColor)).getChildCount() > 0);
        save(activity, "text-editor");
    }

    /**
     * Returns false at the first image_frame without a drawable; a row with no children counts as
     * loaded.
     */
    private static boolean loaded(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((ImageView) row.getChildAt(i).findViewById(R.id.image_frame)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Relies on setup() having laid out the decor view, since createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist or
        // FileOutputStream throws.
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
