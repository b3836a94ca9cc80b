/*
 * Builds the font tab of the text editor. A background task creates a Typeface for each file in
 * the assets folder "fonts" and one row per font, then adds the rows to the container when the
 * task ends. Tapping a row highlights it and passes its Typeface to the FontSelectionListener.
 * Tapping the highlighted row again clears the choice and puts the EditText back on the default
 * typeface. Hiding the tab notifies the ColorTabListener, which the constructor sets to the
 * activity.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.listener.ColorTabListener;
import com.PrilaTra.book.listener.FontSelectionListener;
import com.PrilaTra.photo.frame.photos.collage.R;
import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.BackgroundWork;
import com.CustomLib.callback.TaskCreatedCallback;
import com.CustomLib.callback.TouchCallback;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.LogUtil;
import com.CustomLib.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;

public class TabFont {

    @BindView(R.id.rootTabFont)
    LinearLayout rootTabFont;
    @BindView(R.id.containerListFont)
    LinearLayout containerListFont;
    private final String tag = "TabFont";
    private TextEditorActivity activity;

    private EditText editText;
    private FontSelectionListener fontListener;
    private ColorTabListener callback;
    /**
     * The row currently highlighted, or null when none is. All row listeners share it.
     */
    private LinearLayout selectedRow;
    private ArrayList<Typeface> fonts;
    /**
     * Text colors for the highlighted row and for all other rows, read once from resources.
     */
    private int selectedColor, defaultColor;
    private BackgroundTask loader;


    public TabFont(TextEditorActivity activity, EditText editText, FontSelectionListener fontListener) {
        this.activity = activity;
        this.editText = editText;
        this.fontListener = fontListener;

        selectedRow = null;

        selectedColor = ResourceUtil.getColor(activity, R.color.colorOnTabStyleTextEditor);
        defaultColor = ResourceUtil.getColor(activity, R.color.colorOffTabStyleTextEditor);

        // The activity is the tab callback, so it must implement ColorTabListener.
        setCallback(activity);

        // Must come before setupFontList, which adds to the bound container.
        ButterKnife.bind(this, activity);

        setupFontList();
    }

    public void setTabVisibility(int visibility) {
        // Only a real change counts, so onTabHidden fires once per hide.
        if (rootTabFont.getVisibility() != visibility) {
            rootTabFont.setVisibility(visibility);

            if (callback != null && visibility == View.GONE) {
                callback.onTabHidden();
            }
        }
    }

    private void setupFontList() {

        CommonUtils.getInstance().runAsyncTask(new BackgroundWork() {

            LinearLayout rowLayout;

            @Override
            public void doInBackground(boolean doInBackground) {

                // Fills fonts before any row is built. Rows follow the order of the asset listing.
                loadFonts();

                LayoutInflater inflater = LayoutInflater.from(activity);

                rowLayout = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);

                for (int i = 0; i < fonts.size(); i++) {
                    LinearLayout item = (LinearLayout) inflater.inflate(R.layout.item_font, null);
                    TextView txtFont = item.findViewById(R.id.txtFont);
                    Typeface font = fonts.get(i);
                    txtFont.setTypeface(font);


                    CommonUtils.getInstance().setAnimatedTouchListener(item, new TouchCallback() {
                        @Override
                        public void onTouched(View caller, MotionEvent event) {
                            // With no listener, taps neither highlight nor apply anything.
                            if (fontListener != null) {
                                if (selectedRow != null) {
                                    ((TextView)selectedRow.findViewById(R.id.txtFont)).setTextColor(defaultColor);

                                    // Tapping the highlighted row toggles it off. The EditText is
                                    // reset directly and the listener is not called.
                                    if (selectedRow == caller) {
                                        selectedRow = null;
                                        editText.setTypeface(Typeface.DEFAULT);
                                        return;
                                    }
                                }

                                // caller is the tapped row, the same view this listener was set
                                // on.
                                selectedRow = (LinearLayout) caller;
                                ((TextView)selectedRow.findViewById(R.id.txtFont)).setTextColor(selectedColor);

                                fontListener.onFontSelected(font);
                            }
                        }
                    });

                    rowLayout.addView(item);

                }
            }

            @Override
            public void onPostExecute(BackgroundTask loadTask) {
                // The whole list appears at once when the task finishes.
                containerListFont.addView(rowLayout);
            }
        }, new TaskCreatedCallback() {
            @Override
            public void onTaskCreated(BackgroundTask loadTask) {
                loader = loadTask;
            }
        });
    }


    private void loadFonts() {
        // A fresh list on each call, so loading again does not duplicate fonts.
        fonts = new ArrayList<>();

        try {
            String[] fileNames = activity.getAssets().list("fonts");

            for (String fileName : fileNames) {
                Typeface font = Typeface.createFromAsset(
                        activity.getAssets(),
                        "fonts/" + fileName);

                fonts.add(font);
                LogUtil.error(tag, "FONT NAME: " + fileName);
            }
        } catch (IOException e) {
            // If listing fails, the list stays empty and the tab shows no rows.
            e.printStackTrace();
        }

    }

    public ColorTabListener getCallback() {
        return callback;
    }

    public void setCallback(ColorTabListener callback) {
        this.callback = callback;
    }

    public boolean hideIfVisible() {
        // Returns true only when the tab was visible and has now been hidden.
        if (rootTabFont.getVisibility() == View.VISIBLE) {
            setTabVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void cancelLoading() {
        // Stops the row-building task if it was created.
        if (loader != null) {
            loader.cancel(true);
        }
    }
}
