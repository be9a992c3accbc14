package com.teltemex.playerhd;

import android.view.View;

/**
 * Moves to the previous video of the list.
 */
class PreviousClickListener implements View.OnClickListener {
    final MediaController controller;

    PreviousClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // At the first video the player shows a toast and stays put.
        controller.player.previousVideo();
    }
}
