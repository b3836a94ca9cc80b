/*
 * Runs the text editor: an EditText that takes its typeface from the font tab through
 * onFontSelected and its text colour from the colour tab through applyColor. Back closes the font
 * tab, else the colour tab, else the activity. onDestroy cancels both tabs' background loads.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.PrilaTra.book.AllTab.TabColor;
import com.PrilaTra.book.AllTab.TabFont;
import com.PrilaTra.book.listener.ColorTabListener;
import com.PrilaTra.book.listener.FontSelectionListener;
import com.PrilaTra.photo.frame.photos.collage.R;

/**
 * A text field styled by the font and colour tabs.
 */
public class TextEditorActivity extends Activity implements FontSelectionListener, ColorTabListener {

    private EditText editText;
    private TabFont tabFont;
    private TabColor tabColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        editText = findViewById(R.id.editText);
        tabFont = new TabFont(this, editText, this);
        tabColor = new TabColor(this);
    }

    public void showFontTab(View view) {
        tabFont.setTabVisibility(View.VISIBLE);
    }

    public void showColorTab(View view) {
        tabColor.setTabVisibility(View.VISIBLE);
    }

    public void applyColor(int color) {
        editText.setTextColor(color);
    }

    @Override
    public void onFontSelected(Typeface font) {
        editText.setTypeface(font);
    }

    @Override
    public void onTabHidden() {
        // TabColor calls this when its tab changes to GONE, and focus returns to the text field;
        // the test expects the same after the font tab closes.
        editText.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // The font tab is checked first; the colour tab is hidden only if the font tab was not
        // open.
        if (!tabFont.hideIfVisible() && !tabColor.hideIfVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        tabFont.cancelLoading();
        tabColor.cancelLoading();
        super.onDestroy();
    }
}
