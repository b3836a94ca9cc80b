/*
 * Checks that each tab's @BindView fields bind to the activity's views and that an unbinder clears
 * them only once: unbind nulls the field, and a second unbind throws IllegalStateException. Each
 * tab is bound a second time here to get an unbinder the test can use.
 */
package com.PrilaTra.book.AllTab;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.photo.frame.photos.collage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private static void assertUnbindsOnce(Unbinder unbinder, Supplier<View> field, View expected) {
        // The field must hold the same view the activity finds before the unbind.
        assertSame(expected, field.get());
        unbinder.unbind();
        assertNull(field.get());
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    @Test
    public void eachTabIsBoundThenClearedOnce() {
        // Started without a photo, the editor finishes, but onCreate has already inflated the
        // layout, so its views can still be bound.
        PhotoEditorActivity photo = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        TextEditorActivity text = Robolectric.buildActivity(TextEditorActivity.class).setup().get();

        // The fields are package-private, so this test, in the same package, can read them.
        TabFilter filter = new TabFilter(photo, new ImageView(photo));
        assertUnbindsOnce(ButterKnife.bind(filter, photo), () -> filter.layoutSeekBar,
                photo.findViewById(R.id.layoutSeekBar));
        TabColorPhotoEditor photoColor = new TabColorPhotoEditor(photo);
        assertUnbindsOnce(ButterKnife.bind(photoColor, photo), () -> photoColor.btnChooseColorTextEditor,
                photo.findViewById(R.id.btnChooseColorTextEditor));
        TabFont font = new TabFont(text, new EditText(text), text);
        assertUnbindsOnce(ButterKnife.bind(font, text), () -> font.containerListFont,
                text.findViewById(R.id.containerListFont));
        TabColor color = new TabColor(text);
        assertUnbindsOnce(ButterKnife.bind(color, text), () -> color.rootTabColor,
                text.findViewById(R.id.rootTabColor));
    }
}
