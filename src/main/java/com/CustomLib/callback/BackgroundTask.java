package com.CustomLib.callback;

import android.os.AsyncTask;

/**
 * The running task for one BackgroundWork. A cancelled task never calls onPostExecute.
 */
public class BackgroundTask extends AsyncTask<Void, Void, Void> {

    private final BackgroundWork work;

    public BackgroundTask(BackgroundWork work) {
        this.work = work;
    }

    @Override
    protected Void doInBackground(Void... params) {
        work.doInBackground(true);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        work.onPostExecute(this);
    }
}
