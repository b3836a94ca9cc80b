/*
 * Drives a color tab in the photo editor. Colors come from two sources, a row in ColorListAdapter
 * or a ColorPickerDialog, and both are passed to activity.applyColor. The last color applied is
 * kept in one field so the picker can open on it. Hiding the tab through setTabVisibility or
 * hideIfVisible notifies the ColorTabListener if one is set.
 */
package com.PrilaTra.book.AllTab;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Adapter.ColorListAdapter;
import com.PrilaTra.book.listener.ColorTabListener;
import com.PrilaTra.photo.frame.photos.collage.R;
import com.ColorPicker.ColorPickerDialog;
import com.CustomLib.callback.TouchCallback;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.ResourceUtil;

public class TabColorPhotoEditor implements ColorListAdapter.ColorSelectionListener, TouchCallback {

    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;
    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;
    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;
    /**
     * Last color applied from either source. It starts as white and seeds the picker the first
     * time the picker is created.
     */
    private int color =  Color.WHITE;
    private PhotoEditorActivity activity;
    private ColorPickerDialog colorPicker;
    private ColorListAdapter colorAdapter;
    private ColorTabListener callback;

    public TabColorPhotoEditor(PhotoEditorActivity activity) {
        this.activity = activity;
        // Must run before the lines below, which use the bound fields. Binding against the
        // activity looks the views up in its whole layout.
        ButterKnife.bind(this, activity);
        rootTabColor.setBackgroundColor(ResourceUtil.getColor(activity, R.color.colorBackgroundTab));
        CommonUtils.getInstance().setAnimatedTouchListener(btnChooseColorTextEditor, this);
        colorAdapter = new ColorListAdapter(activity, containerListColor);
        colorAdapter.setColorSelectionListener(this);
    }

    public void setTabVisibility(int visibility) {
        // Only a real change counts, so hiding an already hidden tab does not fire onTabHidden a
        // second time.
        if (rootTabColor.getVisibility() != visibility) {
            rootTabColor.setVisibility(visibility);

            if (callback != null && visibility == View.GONE) {
                callback.onTabHidden();
            }
        }
    }

    public ColorTabListener getCallback() {
        return callback;
    }

    public void setCallback(ColorTabListener callback) {
        this.callback = callback;
    }

    public void showColorPicker(Context context, int colorInit) {
        // The dialog is built once and reused, so colorInit only takes effect on the first call.
        // Later calls reopen the dialog as it was left.
        if (colorPicker == null) {
            this.color = colorInit;
            colorPicker = new ColorPickerDialog(context, color);
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int newColor) {
                    // Each change from the picker is applied at once and remembered, so a later
                    // reopen starts from it.
                    color = newColor;
                    activity.applyColor(color);
                }
            });
        }
        colorPicker.show();
    }

    @Override
    public void onTouched(View caller, MotionEvent event) {
        // Opens the picker on the last applied color, whichever source set it.
        showColorPicker(activity, color);
    }

    @Override
    public void onColorSelected(int color) {
        this.color = color;
        activity.applyColor(color);
    }

    public boolean hideIfVisible() {
        // Returns true only if the tab was showing and has now been hidden.
        if (rootTabColor.getVisibility() == View.VISIBLE) {
            setTabVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void cancelLoading() {
        // Passes cancellation on to the adapter's own loading.
        if (colorAdapter != null) {
            colorAdapter.cancelLoading();
        }
    }
}
