/*
 * Maps seek bar drags to player seeks and brackets each drag with the controller's dragging flag.
 */
package com.teltemex.playerhd;

import android.widget.SeekBar;

/**
 * Seeks while the user drags the bar; the bar runs 0..1000 of the duration.
 */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final MediaController controller;

    SeekBarChangeListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // ControllerHandler checks this flag and stops re-posting its progress update during a
        // drag.
        controller.dragging = true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Widened to long before multiplying so duration times 1000 cannot overflow int; e.g.
            // 120000 ms at progress 250 gives 120000 * 250 / 1000 = 30000.
            int position = (int) ((long) controller.player.getDuration() * progress / 1000L);
            controller.player.seekTo(position);
            controller.currentTimeText.setText(controller.formatTime(position));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.dragging = false;
        controller.updateProgress();
        // Message 2 restarts the once-a-second progress loop that stopped while dragging.
        controller.handler.sendEmptyMessage(2);
    }
}
