/*
 * Sends message 1 straight to the controller's handler with no delay, which starts the slide-out
 * that ends by removing the controls.
 */
package com.teltemex.playerhd;

import android.view.View;

/**
 * Hides the controls at once.
 */
class LockClickListener implements View.OnClickListener {
    final MediaController controller;

    LockClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.handler.sendEmptyMessage(1);
    }
}
