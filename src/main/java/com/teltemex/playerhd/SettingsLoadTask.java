package com.teltemex.playerhd;

import android.os.AsyncTask;

/**
 * Fills the static folders and videos lists of Pre_mainActivity off the UI thread. The ad
 * listener argument is accepted but never stored.
 */
class SettingsLoadTask extends AsyncTask {
    final Pre_mainActivity activity;

    SettingsLoadTask(Pre_mainActivity activity, NoOpAdListener noOpAdListener) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        AppSettings settings = new AppSettings(this.activity);
        // Reading the folders may fail without stopping the load; on failure the list keeps
        // whatever value it had before.
        try {
            Pre_mainActivity.folders = settings.readFolders();
        } catch (Exception ignored) {
        }
        Pre_mainActivity.videos = settings.readVideos();
        return null;
    }
}
