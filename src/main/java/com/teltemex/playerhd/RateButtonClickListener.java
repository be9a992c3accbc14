package com.teltemex.playerhd;

import android.view.View;

/**
 * The drawer's rate button: hands the click to the activity's rateApp().
 */
class RateButtonClickListener implements View.OnClickListener {

    final Pre_mainActivity activity;

    RateButtonClickListener(Pre_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This is the same rateApp() as the back dialog's button, so both open one store link.
        activity.rateApp();
    }
}
