/*
 * Called by the CommonUtils tap listeners when a finger lifts inside the view.
 */
package com.CustomLib.callback;

import android.view.MotionEvent;
import android.view.View;

public interface TouchCallback {
    void onTouched(View caller, MotionEvent event);
}
