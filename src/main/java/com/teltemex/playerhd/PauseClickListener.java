/*
 * Click handler for the play/pause control; it reads isPlaying first to choose between pause and
 * start.
 */
package com.teltemex.playerhd;

import android.view.View;

/**
 * Toggles playback and its icon.
 */
class PauseClickListener implements View.OnClickListener {
    final MediaController controller;

    PauseClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (controller.player.isPlaying()) {
            controller.player.pause();
        } else {
            controller.player.start();
        }
        // Called after the switch so the icon matches the new playing state, not the old one.
        controller.updatePauseButton();
    }
}
