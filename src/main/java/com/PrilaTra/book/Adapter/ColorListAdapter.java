/*
 * Builds a row of square swatches, one for each entry of R.array.list_color, in a background task
 * and adds the row to the container when the task finishes on the UI thread. Each swatch's tap
 * reports its colour to whichever listener is set at tap time. The task is kept so that
 * cancelLoading can stop it, and a cancelled task never adds the row.
 */
package com.PrilaTra.book.Adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.PrilaTra.photo.frame.photos.collage.R;
import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.BackgroundWork;
import com.CustomLib.callback.TaskCreatedCallback;
import com.CustomLib.callback.TouchCallback;
import com.CustomLib.util.CommonUtils;

/**
 * Fills a container with a row of preset colour swatches (R.array.list_color), built in the
 * background. A tapped swatch's colour goes to the ColorSelectionListener.
 */
public class ColorListAdapter {

    public interface ColorSelectionListener {
        void onColorSelected(int color);
    }

    private ColorSelectionListener listener;
    private BackgroundTask loader;

    public ColorListAdapter(final Context context, final LinearLayout container) {
        CommonUtils.getInstance().runAsyncTask(new BackgroundWork() {

            // Carries the finished row from doInBackground to onPostExecute; it stays null until
            // the background step runs.
            LinearLayout rowLayout;

            @Override
            public void doInBackground(boolean doInBackground) {
                int[] colors = context.getResources().getIntArray(R.array.list_color);
                int size = context.getResources().getDimensionPixelSize(R.dimen.size_color_item);

                rowLayout = (LinearLayout) View.inflate(context, R.layout.layout_linearlayout, null);

                // An empty colour array still yields a row, with no swatches, that is added to the
                // container.
                for (final int color : colors) {
                    View swatch = new View(context);
                    swatch.setBackgroundColor(color);
                    CommonUtils.getInstance().setAnimatedTouchListener(swatch, new TouchCallback() {
                        @Override
                        public void onTouched(View caller, MotionEvent event) {
                            // The listener is read at tap time, so it can be set after the
                            // constructor has already started the task.
                            if (listener != null) {
                                listener.onColorSelected(color);
                            }
                        }
                    });
                    rowLayout.addView(swatch, new LinearLayout.LayoutParams(size, size));
                }
            }

            @Override
            public void onPostExecute(BackgroundTask loadTask) {
                container.addView(rowLayout);
            }
        }, new TaskCreatedCallback() {
            @Override
            public void onTaskCreated(BackgroundTask loadTask) {
                // The task is stored before execute, so cancelLoading works as soon as the
                // constructor returns.
                loader = loadTask;
            }
        });
    }

    public void setColorSelectionListener(ColorSelectionListener listener) {
        this.listener = listener;
    }

    public void cancelLoading() {
        if (loader != null) {
            loader.cancel(true);
        }
    }
}
