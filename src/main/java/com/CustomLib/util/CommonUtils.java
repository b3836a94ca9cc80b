/*
 * Holds one shared instance with helpers for tap handling, starting background work, posting to
 * the UI thread and scaling bitmaps. Both tap helpers go through listenForTap, which replaces any
 * touch listener already set on the view.
 */
package com.CustomLib.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.CustomLib.callback.BackgroundTask;
import com.CustomLib.callback.BackgroundWork;
import com.CustomLib.callback.SimpleAction;
import com.CustomLib.callback.TaskCreatedCallback;
import com.CustomLib.callback.TouchCallback;

public class CommonUtils {

    private static final CommonUtils instance = new CommonUtils();

    public static CommonUtils getInstance() {
        return instance;
    }

    /**
     * A tap is a finger lifted inside the view's bounds.
     */
    public void setTouchListener(View view, TouchCallback callback) {
        listenForTap(view, callback, false);
    }

    /**
     * As setTouchListener, and the view shrinks a little while it is pressed.
     */
    public void setAnimatedTouchListener(View view, TouchCallback callback) {
        listenForTap(view, callback, true);
    }

    private void listenForTap(View view, final TouchCallback callback, final boolean animated) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // MOVE is skipped, so the view stays shrunk while a finger drags. DOWN shrinks it
                // to 90%, and any other action, UP or CANCEL included, restores full size over 100
                // ms.
                if (animated && action != MotionEvent.ACTION_MOVE) {
                    float scale = action == MotionEvent.ACTION_DOWN ? 0.9f : 1f;
                    v.animate().scaleX(scale).scaleY(scale).setDuration(100);
                }
                // Coordinates are local to the view, so a lift at (-5, -5), or at an x equal to
                // the width, falls outside and is no tap.
                if (action == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getY() >= 0
                        && event.getX() < v.getWidth() && event.getY() < v.getHeight()) {
                    callback.onTouched(v, event);
                }
                // Every event is consumed, so the view's own touch handling, click listeners
                // included, never sees it.
                return true;
            }
        });
    }

    public void runAsyncTask(BackgroundWork work, TaskCreatedCallback callback) {
        BackgroundTask task = new BackgroundTask(work);
        // The callback gets the task before execute, so the caller can store it and cancel it
        // before any work runs.
        callback.onTaskCreated(task);
        task.execute();
    }

    /**
     * Runs the action now on the UI thread, or posts it there from any other thread.
     */
    public void runAction(final SimpleAction action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    action.run();
                }
            });
        }
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
