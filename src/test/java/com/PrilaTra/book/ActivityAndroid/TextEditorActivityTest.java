/*
 * Robolectric tests of the text editor: font selection and its highlight, colour from a swatch and
 * from the picker, and the back-button order with the return of focus. A fresh activity is built
 * before each test, and loadedRow waits for a tab's first row, which is built in the background.
 */
package com.PrilaTra.book.ActivityAndroid;

import static com.PrilaTra.book.Ui.tap;
import static com.PrilaTra.book.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.PrilaTra.photo.frame.photos.collage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {

    private TextEditorActivity activity;
    private EditText editText;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
        editText = activity.findViewById(R.id.editText);
    }

    /**
     * Returns the container's first child once the background load has added one.
     */
    private ViewGroup loadedRow(int containerId) throws InterruptedException {
        ViewGroup container = activity.findViewById(containerId);
        waitUntil(() -> container.getChildCount() > 0);
        return (ViewGroup) container.getChildAt(0);
    }

    @Test
    public void fontTapsHighlightAndSetTheTypefaceAndASecondTapClears() throws Exception {
        activity.findViewById(R.id.btnFont).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rootTabFont).getVisibility());
        ViewGroup row = loadedRow(R.id.containerListFont);
        assertEquals("one item a font file", 2, row.getChildCount());
        TextView first = row.getChildAt(0).findViewById(R.id.txtFont);
        TextView second = row.getChildAt(1).findViewById(R.id.txtFont);
        int on = activity.getColor(R.color.colorOnTabStyleTextEditor);
        int off = activity.getColor(R.color.colorOffTabStyleTextEditor);

        // A tap colours the chosen item's label with the on colour and puts its typeface on the
        // text.
        tap(row.getChildAt(0));
        assertEquals(on, first.getCurrentTextColor());
        assertSame(first.getTypeface(), editText.getTypeface());

        // Choosing another font moves the highlight, so only the newly chosen item shows the on
        // colour.
        tap(row.getChildAt(1));
        assertEquals(off, first.getCurrentTextColor());
        assertEquals(on, second.getCurrentTextColor());
        assertSame(second.getTypeface(), editText.getTypeface());

        // Tapping the highlighted font again deselects it and resets the text to Typeface.DEFAULT.
        tap(row.getChildAt(1));
        assertEquals(off, second.getCurrentTextColor());
        assertSame(Typeface.DEFAULT, editText.getTypeface());
    }

    @Test
    public void swatchAndPickerColourTheText() throws Exception {
        activity.findViewById(R.id.btnColor).performClick();
        // Index 6 of the swatch row is expected to be 0xFF2196F3.
        tap(loadedRow(R.id.containerListColor).getChildAt(6));
        assertEquals(0xFF2196F3, editText.getCurrentTextColor());

        tap(activity.findViewById(R.id.btnChooseColorTextEditor));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.seekValue)).setProgress(0);
        picker.findViewById(R.id.btnOkColorPicker).performClick();
        assertEquals(0xFF000000, editText.getCurrentTextColor());
    }

    @Test
    public void backHidesTheOpenTabAndRefocusesTheTextThenCloses() throws Exception {
        View button = activity.findViewById(R.id.btnFont);
        button.performClick();
        // A button is not focusable in touch mode by default, so this lets it take focus away from
        // the text first.
        button.setFocusableInTouchMode(true);
        assertTrue(button.requestFocus());

        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.rootTabFont).getVisibility());
        assertTrue(editText.hasFocus());
        activity.findViewById(R.id.btnColor).performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.rootTabColor).getVisibility());
        assertFalse(activity.isFinishing());

        // With both tabs closed, the third press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
