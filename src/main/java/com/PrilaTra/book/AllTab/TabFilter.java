/*
 * Builds and runs the filter strip of the photo editor. The constructor binds the views and starts
 * a background task that inflates one square item per file in the assets folder "filter", then
 * adds the finished row to the list. Tapping an item reports its 1-based number to the activity
 * through FilterSelectionListener and shows the opacity seek bar. The bar's value is read as a
 * percent and turned into image alpha on the target view. The activity supplies a candidate bitmap
 * through setPreviewBitmap, confirmSelection commits it to currentBitmap and the target view when
 * the list is dismissed, and resetPreviewBitmap swaps both for the bundled blank image.
 */
package com.PrilaTra.book.AllTab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Other.DisplayInfo;
import com.PrilaTra.book.listener.FilterSelectionListener;
import com.PrilaTra.photo.frame.photos.collage.R;
import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.BackgroundWork;
import com.CustomLib.callback.SimpleAction;
import com.CustomLib.callback.TaskCreatedCallback;
import com.CustomLib.callback.TouchCallback;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

public class TabFilter implements TouchCallback, SeekBar.OnSeekBarChangeListener {

    /**
     * Width and height of one filter item in pixels. Both equal itemSize, which setupViews sets.
     */
    private int itemWidth;
    private ImageView targetView;
    /**
     * originalBitmap is the decoded blank drawable, currentBitmap is the last committed filter
     * result, and previewBitmap is the candidate the activity supplies before commit.
     */
    private Bitmap originalBitmap, currentBitmap, previewBitmap;
    private FilterSelectionListener filterListener;
    private PhotoEditorActivity activity;
    /**
     * Share of DisplayInfo.screenSize, in percent, that one item takes.
     */
    private float sizePercent = 10;
    @BindView(R.id.layoutListFilter)
    RelativeLayout layoutListFilter;
    @BindView(R.id.txtAlphaFilter)
    TextView txtAlphaFilter;
    @BindView(R.id.txtTitleAlphaFilter)
    TextView txtTitleAlphaFilter;
    @BindView(R.id.filterOriginal)
    RelativeLayout filterOriginal;
    @BindView(R.id.bgOriginFilter)
    ImageView bgOriginFilter;
    @BindView(R.id.seekBarAlphaFilter)
    SeekBar seekBarAlphaFilter;
    @BindView(R.id.loadingListFilter)
    ProgressBar loadingListFilter;
    @BindView(R.id.listFilter)
    LinearLayout listFilter;
    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeekBar;


    private BackgroundTask listLoadTask;
    /**
     * Starts false, so isEdited reports true until resetPreviewBitmap runs with a preview present.
     */
    private boolean isDefault = false;
    private int itemHeight;
    private int itemSize;

    public TabFilter(PhotoEditorActivity activity, ImageView targetView) {

        this.activity = activity;
        this.targetView = targetView;

        // Decoded here so resetPreviewBitmap can later scale it to the preview's size.
        originalBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);

        // The activity itself is the selection listener, so it must implement
        // FilterSelectionListener.
        setListener(activity);
        setupViews();
    }

    private void setupViews() {
        // Binding against the decor view finds views anywhere in the window. Everything below in
        // this method needs the bound fields.
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        CommonUtils.getInstance().setTouchListener(filterOriginal, this);

        seekBarAlphaFilter.setOnSeekBarChangeListener(this);

        // Example: a screenSize of 1080 at 10 percent gives items of 108 pixels.
        itemSize = (int) (DisplayInfo.screenSize / 100f * sizePercent);

        listFilter.getLayoutParams().height = itemSize;
        itemHeight = itemSize;
        itemWidth = itemHeight;
        filterOriginal.getLayoutParams().width = itemWidth;
        filterOriginal.getLayoutParams().height = itemHeight;

        // Stays hidden until a filter is picked. INVISIBLE keeps the bar's space in the layout.
        layoutSeekBar.setVisibility(View.INVISIBLE);

        loadFilters();
    }

    private void loadFilters() {

        CommonUtils.getInstance().runAsyncTask(new BackgroundWork() {

            LinearLayout rowLayout;

            @Override
            public void doInBackground(boolean doInBackground) {

                // Zero when the folder cannot be listed, which leaves the row empty.
                final int filterCount = countFilters();

                rowLayout = (LinearLayout)View.inflate(activity, R.layout.layout_linearlayout, null);

                for (int filterId = 0; filterId < filterCount; filterId++) {
                    RelativeLayout frame = (RelativeLayout) View.inflate(activity, R.layout.item_filter_mainactivity, null);

                    // Ids are 1-based to match the asset names built in loadFilterThumbnail:
                    // filter1.png, filter2.png and so on.
                    setupFilterItemClick(frame, filterId + 1);
                    rowLayout.addView(frame);
                    loadFilterThumbnail(frame, filterId + 1);
                }
            }
            @Override
            public void onPostExecute(BackgroundTask loadTask) {

                // Runs after the background work. The spinner is hidden and the finished row is
                // attached in one step, so the list never shows a partial row.
                loadingListFilter.setVisibility(View.GONE);
                loadingListFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
                listFilter.addView(rowLayout);
                listFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
            }
        }, new TaskCreatedCallback() {
            @Override
            public void onTaskCreated(BackgroundTask loadTask) {
                // Kept so cancelLoading can stop the task.
                listLoadTask = loadTask;
            }
        });
    }

    private void loadFilterThumbnail(RelativeLayout frame, int filterId) {
        CommonUtils.getInstance().runAction(new SimpleAction() {
            @Override
            public void run() {

                ImageView icon = frame.findViewById(R.id.image_frame);
                ImageView imageSelected = frame.findViewById(R.id.image_selected);
                ImageView imageCheck = frame.findViewById(R.id.image_icon_check);
                LinearLayout imageBg = frame.findViewById(R.id.image_bg);

                // The asset is decoded at full size and scaled to an itemHeight square afterwards.
                Glide.with(activity).load(Uri.parse("file:///android_asset/filter/filter" + filterId + ".png"))
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Every layer of the item is set to the same square so the
                                // thumbnail, background, selection overlay and frame line up.
                                icon.getLayoutParams().width = itemWidth;
                                icon.getLayoutParams().height = itemHeight;

                                icon.setImageBitmap(CommonUtils.getInstance().scaleBitmap(resource, itemHeight, itemHeight));

                                imageBg.getLayoutParams().width = itemWidth;
                                imageBg.getLayoutParams().height = itemHeight;

                                imageSelected.getLayoutParams().width = itemWidth;
                                imageSelected.getLayoutParams().height = itemHeight;

                                frame.getLayoutParams().width = itemWidth;
                                frame.getLayoutParams().height = itemHeight;

                                // The check mark is a quarter of the item width, so a 108-pixel
                                // item gets a 27-pixel mark, which starts hidden.
                                int sizeCheck = (int) (itemWidth / 100f * 25);

                                imageCheck.getLayoutParams().width = sizeCheck;
                                imageCheck.getLayoutParams().height = sizeCheck;

                                imageCheck.setVisibility(View.GONE);
                            }


                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // A failed thumbnail leaves the item in the row, still clickable,
                                // with no image.
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }
        });
    }

    private void setupFilterItemClick(RelativeLayout frame, int filterId) {
        CommonUtils.getInstance().setAnimatedTouchListener(frame, new TouchCallback() {
            @Override
            public void onTouched(View caller, MotionEvent event) {
                CommonUtils.getInstance().runAction(new SimpleAction() {
                    @Override
                    public void run() {
                        // Without a listener, the tap still reveals the seek bar.
                        if (filterListener != null) {
                            filterListener.onFilterSelected(filterId);
                        }
                        layoutSeekBar.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private int countFilters() {
        // Number of filter images in the assets folder
        int count = 0;

        try {
            // Each entry in the folder becomes one item, whatever its name.
            count = activity.getAssets().list("filter").length;

        } catch (IOException e) {
            // On failure the count stays 0.
            e.printStackTrace();
        }

        return count;
    }

    private void setListener(FilterSelectionListener listener) {
        filterListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (targetView != null) {

            // Maps a percent to the 0–255 alpha range: progress 50 gives 127 and 100 gives 255.
            float alphaPerPercent = 255 / 100f;
            int alpha = (int) (progress * alphaPerPercent);

            LogUtil.debug("PHOTOFILTER", "ALPHA: " + alpha);

            targetView.setImageAlpha(alpha);
            // The label shows the percent, not the raw alpha.
            txtAlphaFilter.setText(progress + "");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onTouched(View caller, MotionEvent event) {
        // Only the "original" item is handled here. Filter items get their own listeners in
        // setupFilterItemClick.
        switch (caller.getId()) {
            case R.id.filterOriginal:

                // Drops the committed filter result, tells the activity no filter applies and
                // hides the seek bar. The target view's image is not changed here.
                currentBitmap = null;
                activity.setFilterApplied(false);
                layoutSeekBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void confirmSelection() {
        // With no preview, nothing is committed and the activity is told no filter applies. The
        // list closes either way.
        if (previewBitmap == null) {
            activity.setFilterApplied(false);
        } else {
            // The preview becomes the committed result and is shown on the target view before the
            // activity refreshes and is told a filter applies.
            currentBitmap = previewBitmap;
            targetView.setImageBitmap(previewBitmap);
            activity.refreshPreview();
            activity.setFilterApplied(true);
        }
        setListVisibility(View.GONE);
    }

    public void showOriginalBackground(final Bitmap background) {
        CommonUtils.getInstance().runAction(new SimpleAction() {
            @Override
            public void run() {

                // Only backgrounds wider than an item are scaled. A null or narrower background is
                // set as it is.
                if (background != null && background.getWidth() > itemWidth) {
                    // Scale down to the item width, keeping the aspect ratio
                    int h = itemWidth * background.getHeight() / background.getWidth();

                    bgOriginFilter.setImageBitmap(CommonUtils.getInstance().scaleBitmap(background, h, itemWidth));
                } else {
                    bgOriginFilter.setImageBitmap(background);
                }
            }
        });
    }

    public boolean dismissListIfVisible() {
        // Returns true when the list was open, after committing the preview and closing it. False
        // means nothing was done.
        if (layoutListFilter.getVisibility() == View.VISIBLE) {
            confirmSelection();
            return true;
        }
        return false;
    }

    public void setListVisibility(final int visibility) {
        // Returns quietly if the list view is not bound.
        if (layoutListFilter == null) {
            return;
        }

        // Does no work, and plays no fade-in, when the list is already in the requested state.
        if (layoutListFilter.getVisibility() != visibility) {

            CommonUtils.getInstance().runAction(new SimpleAction() {
                @Override
                public void run() {
                    layoutListFilter.setVisibility(visibility);

                    if (visibility == View.VISIBLE) {
                        layoutListFilter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                        if (targetView != null) {
                            // With a preview, the bar shows the target's current alpha. Without
                            // one it starts at half, 127.5, which becomes 50.
                            if (previewBitmap != null) {
                                setAlphaProgress(targetView.getImageAlpha());
                            } else {
                                setAlphaProgress(255/2.0f);
                            }
                        }
                    }
                }
            });
        }
    }

    private void setAlphaProgress(float alpha) {
        // Inverse of onProgressChanged: alpha 255 gives 100 and 127.5 gives 50. Truncation can
        // lose one step on a round trip, e.g. progress 50 gives alpha 127, which gives 49.
        int progress = (int) (alpha / 2.55F);

        LogUtil.debug("PHOTOFILTER", "PROGRESS: " + progress);
        // SeekBar.setProgress calls onProgressChanged when the value differs, so this also sets
        // the target view's alpha.
        seekBarAlphaFilter.setProgress(progress);
    }

    public void resetPreviewBitmap() {
        // Does nothing before a preview exists. Otherwise both preview and current become the
        // blank image scaled to the preview's size, and isEdited turns false.
        if (previewBitmap != null) {
            previewBitmap = currentBitmap =
                    Bitmap.createScaledBitmap(originalBitmap, previewBitmap.getWidth(), previewBitmap.getHeight(), true);
            isDefault = true;
        }
    }

    public void setCurrentBitmap(Bitmap currentBitmap) {
        this.currentBitmap = currentBitmap;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
    }


    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }


    public boolean isEdited() {
        return !isDefault;
    }


    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }


    public void cancelLoading() {
        // Only the list-building task is cancelled here. Thumbnail loads run outside it.
        if (listLoadTask != null) {
            listLoadTask.cancel(true);
        }
    }
}
