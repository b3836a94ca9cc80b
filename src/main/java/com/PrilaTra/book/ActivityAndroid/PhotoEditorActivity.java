/*
 * Runs the photo editor screen. onCreate inflates the layout, builds the colour tab and the filter
 * tab, then decodes the photo from the start intent's data Uri; when there is none it shows a
 * toast and finishes. The colour tab calls back into applyColor, and the filter list calls
 * onFilterSelected, which builds the overlay bitmap and hands it to the filter tab. Back closes an
 * open panel before it closes the activity, and onDestroy cancels both tabs' background loads.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.PrilaTra.book.AllTab.TabColorPhotoEditor;
import com.PrilaTra.book.AllTab.TabFilter;
import com.PrilaTra.book.Other.DisplayInfo;
import com.PrilaTra.book.listener.FilterSelectionListener;
import com.PrilaTra.photo.frame.photos.collage.R;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the photo given as the start intent's data Uri inside a coloured frame, with a filter
 * overlay laid over it. The colour tab and the filter list edit the two.
 */
public class PhotoEditorActivity extends Activity implements FilterSelectionListener {

    private static final String TAG = "PhotoEditorActivity";
    private View layoutFrame;
    private ImageView imgFilter;
    private Bitmap photo;
    TabColorPhotoEditor tabColor;
    TabFilter tabFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TabFilter sizes its thumbnails from the screen width.
        DisplayInfo.screenSize = getResources().getDisplayMetrics().widthPixels;
        setContentView(R.layout.activity_photo_editor);
        layoutFrame = findViewById(R.id.layoutFrame);
        imgFilter = findViewById(R.id.imgFilter);
        // Both tabs are built before the photo check, so onDestroy can cancel their loads even
        // when the activity finishes for lack of a photo.
        tabColor = new TabColorPhotoEditor(this);
        tabFilter = new TabFilter(this, imgFilter);

        Uri uri = getIntent().getData();
        photo = uri == null ? null : openPhoto(uri);
        if (photo == null) {
            Toast.makeText(this, R.string.msg_no_photo, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.imgPhoto)).setImageBitmap(photo);
        tabFilter.showOriginalBackground(photo);
    }

    private Bitmap openPhoto(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // A stream that is not an image decodes to null, and a missing file throws
            // FileNotFoundException; both end in the no-photo toast.
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            LogUtil.error(TAG, "Cannot open " + uri + ": " + e);
            return null;
        }
    }

    public void showColorTab(View view) {
        tabColor.setTabVisibility(View.VISIBLE);
    }

    public void showFilterList(View view) {
        tabFilter.setListVisibility(View.VISIBLE);
    }

    /**
     * Colours the frame around the photo.
     */
    public void applyColor(int color) {
        layoutFrame.setBackgroundColor(color);
    }

    /**
     * Lays assets/filter/filter<filterId>.png, scaled to the photo's size, over the photo as the
     * preview.
     */
    @Override
    public void onFilterSelected(int filterId) {
        try (InputStream in = getAssets().open("filter/filter" + filterId + ".png")) {
            // scaleBitmap takes height before width, so the overlay matches the photo's size: a
            // 200x100 photo gives a 200x100 overlay.
            Bitmap preview = CommonUtils.getInstance().scaleBitmap(BitmapFactory.decodeStream(in),
                    photo.getHeight(), photo.getWidth());
            tabFilter.setPreviewBitmap(preview);
            imgFilter.setImageBitmap(preview);
            setFilterApplied(true);
        } catch (IOException e) {
            LogUtil.error(TAG, "Cannot open filter " + filterId + ": " + e);
        }
    }

    public void setFilterApplied(boolean applied) {
        imgFilter.setVisibility(applied ? View.VISIBLE : View.GONE);
    }

    public void refreshPreview() {
        imgFilter.invalidate();
    }

    @Override
    public void onBackPressed() {
        // The checks short-circuit, so one press closes at most one thing: the colour tab first,
        // then the filter list, and the activity only when neither was open.
        if (!tabColor.hideIfVisible() && !tabFilter.dismissListIfVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        tabColor.cancelLoading();
        tabFilter.cancelLoading();
        super.onDestroy();
    }
}
