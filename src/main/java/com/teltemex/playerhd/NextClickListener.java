package com.teltemex.playerhd;

import android.view.View;

/**
 * Moves to the next video of the list.
 */
class NextClickListener implements View.OnClickListener {
    final MediaController controller;

    NextClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // At the list's end the player shows a toast and keeps the current video.
        controller.player.nextVideo();
    }
}
