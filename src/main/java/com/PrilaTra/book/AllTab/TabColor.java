/*
 * Drives the text editor's colour tab: a row of preset swatches from ColorListAdapter and a button
 * that opens a ColorPickerDialog with its alpha slider shown. Both sources go through
 * onColorSelected, which records the colour and applies it to the activity's text. Hiding the tab
 * notifies the activity through ColorTabListener, and cancelLoading stops the swatch load.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.book.Adapter.ColorListAdapter;
import com.PrilaTra.book.listener.ColorTabListener;
import com.PrilaTra.photo.frame.photos.collage.R;
import com.ColorPicker.ColorPickerDialog;
import com.CustomLib.callback.TouchCallback;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.ResourceUtil;

/**
 * Color tab of the text editor: the views and behaviour of TabColorPhotoEditor, with the colour
 * going to TextEditorActivity.applyColor and onTabHidden to the activity.
 */
public class TabColor implements ColorListAdapter.ColorSelectionListener, TouchCallback {

    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;
    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;
    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;
    /**
     * Seeds the picker when it first opens; each swatch or picker choice updates it.
     */
    private int color = Color.WHITE;
    private TextEditorActivity activity;
    private ColorPickerDialog colorPicker;
    private ColorListAdapter colorAdapter;
    private ColorTabListener callback;

    public TabColor(TextEditorActivity activity) {
        this.activity = activity;
        callback = activity;
        // Binding must come before the bound fields are used on the next lines; the returned
        // unbinder is not kept.
        ButterKnife.bind(this, activity);
        rootTabColor.setBackgroundColor(ResourceUtil.getColor(activity, R.color.colorBackgroundTab));
        CommonUtils.getInstance().setAnimatedTouchListener(btnChooseColorTextEditor, this);
        colorAdapter = new ColorListAdapter(activity, containerListColor);
        colorAdapter.setColorSelectionListener(this);
    }

    public void setTabVisibility(int visibility) {
        // Only a real change acts, so hiding an already hidden tab does not call onTabHidden
        // again. INVISIBLE hides the tab without notifying.
        if (rootTabColor.getVisibility() != visibility) {
            rootTabColor.setVisibility(visibility);

            if (visibility == View.GONE) {
                callback.onTabHidden();
            }
        }
    }

    @Override
    public void onTouched(View caller, MotionEvent event) {
        // Built once and reused, so the dialog keeps the colour it last showed.
        if (colorPicker == null) {
            colorPicker = new ColorPickerDialog(activity, color);
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int newColor) {
                    // Picker results take the same path as swatch taps, so color stays in step
                    // with what the text shows.
                    onColorSelected(newColor);
                }
            });
        }
        colorPicker.show();
    }

    @Override
    public void onColorSelected(int color) {
        this.color = color;
        activity.applyColor(color);
    }

    /**
     * Returns true only if the tab was visible and this call hid it.
     */
    public boolean hideIfVisible() {
        // INVISIBLE counts as not visible, so this returns false and leaves the tab as it is.
        if (rootTabColor.getVisibility() == View.VISIBLE) {
            setTabVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void cancelLoading() {
        colorAdapter.cancelLoading();
    }
}
