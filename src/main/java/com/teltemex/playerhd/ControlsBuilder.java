package com.teltemex.playerhd;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * What the player hands to its MediaController: the control target, the surface, the layout the
 * controls are added to, the title and the icons.
 */
public class ControlsBuilder {
    final Activity activity;
    final MediaPlayerControl player;
    String title;
    SurfaceView surfaceView;
    ViewGroup parentLayout;
    boolean showBackButton;
    boolean showLockButton;
    boolean showFullscreenButton;
    /**
     * The three gestures default on. The back, lock and fullscreen flags default off until the
     * player sets them.
     */
    boolean seekEnabled = true;
    boolean volumeEnabled = true;
    boolean brightnessEnabled = true;
    int backResource;
    /**
     * The icon ids stay 0 unless the player sets them.
     */
    int pauseResource;
    int playResource;
    int fullscreenEnterResource;
    int fullscreenExitResource;

    public ControlsBuilder(Activity activity, MediaPlayerControl player) {
        this.activity = activity;
        this.player = player;
    }
}
