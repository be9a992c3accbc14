/*
 * Forwards the click to the player's toggleFullScreen, then calls the controller's show; show runs
 * after the toggle so it sees the new full-screen state.
 */
package com.teltemex.playerhd;

import android.view.View;

/**
 * Toggles full screen and refreshes its icon.
 */
class FullscreenClickListener implements View.OnClickListener {
    final MediaController controller;

    FullscreenClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.player.toggleFullScreen();
        controller.show();
    }
}
