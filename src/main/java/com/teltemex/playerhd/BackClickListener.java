/*
 * Forwards a click on the controller's back control to the player's exit call, reaching the player
 * through the controller's field.
 */
package com.teltemex.playerhd;

import android.view.View;

/**
 * Releases the player and leaves.
 */
class BackClickListener implements View.OnClickListener {
    final MediaController controller;

    BackClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.player.exit();
    }
}
