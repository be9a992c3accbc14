/*
 * AsyncTask that hands its first argument from doInBackground to onPostExecute. There, unless the
 * task was cancelled, it builds a file Uri from the path and prints any exception.
 */
package com.teltemex.playerhd;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

class ThumbnailTask extends AsyncTask {
    ThumbnailTask(VideoAdapter adapter, VideoClickListener listener) {
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Object doInBackground(Object[] params) {
        return params[0];
    }

    @Override
    public void onPostExecute(Object object) {
        // Needs execute to receive a ThumbnailInfo, as VideoAdapter passes.
        ThumbnailInfo info = (ThumbnailInfo) object;
        if (!isCancelled()) {
            // only checks that the path can be turned into a file Uri
            try {
                Uri.fromFile(new File(info.path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
