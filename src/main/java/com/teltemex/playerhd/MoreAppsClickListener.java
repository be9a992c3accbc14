package com.teltemex.playerhd;

import android.view.View;

/**
 * The drawer's "more apps" button: the same store page as the options menu item.
 */
class MoreAppsClickListener implements View.OnClickListener {
    final Pre_mainActivity activity;

    MoreAppsClickListener(Pre_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Drawer and menu both go through openMoreApps(), so they open one identical link.
        activity.openMoreApps();
    }
}
