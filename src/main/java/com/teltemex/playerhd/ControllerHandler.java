package com.teltemex.playerhd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 slides the controls out; message 2 updates the progress, every second while the
 * controls show and the video plays.
 */
class ControllerHandler extends Handler {
    final MediaController controller;

    ControllerHandler(MediaController controller) {
        // Bound to the main looper because both messages touch views, whichever thread builds the
        // handler.
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            ViewAnimator top = ViewWrapper.wrap(controller.topLayout).animate();
            // When the slide ends, ViewAnimatorListener removes the controller from its parent.
            top.host = new ControllerHider(controller);
            top.animator.translationY(-controller.topLayout.getHeight());
            // Each bar moves by its own height, so it ends fully off screen. The bottom bar joins
            // the same animation.
            top.attach(controller.bottomLayout).animator.translationY(controller.bottomLayout.getHeight());
        } else if (msg.what == 2) {
            controller.updateProgress();
            if (controller.showing && !controller.dragging && controller.player.isPlaying()) {
                // Rescheduling stops once the controls hide, a drag starts, or playback pauses.
                // The seek bar's release restarts it.
                sendEmptyMessageDelayed(2, 1000);
            }
        }
    }
}
