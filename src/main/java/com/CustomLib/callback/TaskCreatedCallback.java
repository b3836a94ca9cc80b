/*
 * Receives each BackgroundTask from runAsyncTask before it starts executing.
 */
package com.CustomLib.callback;

public interface TaskCreatedCallback {
    void onTaskCreated(BackgroundTask task);
}
