/*
 * Passes every touch on its view to the controller's onTouchEvent, unchanged.
 */
package com.teltemex.playerhd;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the surface's touches to the controller's gestures.
 */
class ControllerTouchListener implements View.OnTouchListener {
    final MediaController controller;

    ControllerTouchListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The controller's answer is returned as is; returning false on a down event would stop
        // the rest of that gesture arriving here.
        return controller.onTouchEvent(event);
    }
}
