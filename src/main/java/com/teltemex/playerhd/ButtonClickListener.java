package com.teltemex.playerhd;

import android.view.View;

/**
 * Hands the click to the activity.
 */
class ButtonClickListener implements View.OnClickListener {

    final Pre_mainActivity activity;

    ButtonClickListener(Pre_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rateApp();
    }
}
