/*
 * Contract between the on-screen controller and the player: playback, seeking, buffering,
 * completion, exit, full screen and stepping through the video list.
 */
package com.teltemex.playerhd;

/**
 * What the on-screen controller drives: the player activity.
 */
public interface MediaPlayerControl {
    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int pos);

    boolean isPlaying();

    int getBufferPercentage();

    boolean isComplete();

    void exit();

    boolean isFullScreen();

    void toggleFullScreen();

    void previousVideo();

    void nextVideo();
}
