package com.CustomLib.callback;

/**
 * Work for a BackgroundTask: doInBackground runs off the UI thread, onPostExecute on it afterwards.
 */
public interface BackgroundWork {
    void doInBackground(boolean doInBackground);

    void onPostExecute(BackgroundTask task);
}
