/*
 * Turns touch gestures on the player into MediaController calls. A gesture detector feeds it
 * scroll and tap events. onScroll measures the whole drag from the gesture's first event, and a
 * single tap toggles the controls. Screen size is read from the WindowManager on each use and is
 * not stored.
 */
package com.teltemex.playerhd;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

//Player Gesture Listener

public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Minimum drag in raw pixels along the dominant axis; smaller drags trigger nothing.
     */
    private static final int THRESHOLD = 60;
    private Context context;

    private MediaController controller;

    public PlayerGestureListener(Context context, MediaController controller) {
        this.context = context;
        this.controller = controller;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //Yatay kaydırmayı ileri/geri olarak, ekranın sol ve sağ beşte birindeki dikey kaydırmayı oransal değer olarak kontrolcüye iletir.
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        //başlangıç ve bitiş belirtilen başparmağın hareketinin parçası olarak MotionEvents'e baktık
        float startX = e1.getRawX();
        float startY = e1.getRawY();
        // The deltas are start minus current, so a drag left or up is positive. They cover the
        // whole gesture, not the last step given in distanceX.
        float dX = startX - e2.getRawX();
        float dY = startY - e2.getRawY();

        if (Math.abs(dX) > Math.abs(dY)) {

            if (Math.abs(dX) > THRESHOLD) {
                // Passes true when the finger moved right (dX negative). For example, a start at
                // 500 and a current point at 420 give dX 80, which is over 60, so false is passed.
                controller.seekRelative(dX < 0.0f);
            }

        } else {

            if (Math.abs(dY) > THRESHOLD) {

                // The zones use e1.getX, which is view-relative, against fifths of the screen
                // width. On a 1080-pixel screen the left zone is below 216 and the right zone
                // above 864, and vertical drags in the middle do nothing.
                if (e1.getX() < 1.0 * getScreenWidth(context) / 5){
                    // The amount is the drag as a fraction of screen height and is positive
                    // upward: 240 pixels up on a 2400-pixel screen gives 0.1. Mode 1 is the left
                    // zone and mode 2 the right.
                    controller.adjustBrightnessOrVolume(dY / getScreenHeight(context), 1);
                }
                else if (e1.getX() > 4.0 * getScreenWidth(context) / 5){
                    controller.adjustBrightnessOrVolume(dY / getScreenHeight(context), 2);
                }
            }
        }
        // Every scroll reports handled, including drags below the threshold.
        return true;
    }

    //Bu metot tek bir dokunmayı bildirir.
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A single tap anywhere toggles the controller's visibility.
        controller.toggleVisibility();
        return true;
    }
}
