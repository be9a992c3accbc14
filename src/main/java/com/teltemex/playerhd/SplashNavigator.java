/*
 * Runnable that leaves the splash screen: it starts the main activity, then finishes the splash so
 * that Back does not return to it.
 */
package com.teltemex.playerhd;

import android.content.Intent;

class SplashNavigator implements Runnable {
    final splash activity;

    SplashNavigator(splash activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, Pre_mainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();

    }
}
