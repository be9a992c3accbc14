/*
 * Each touch event it sees, whether down, move or up, calls toggleVisibility on the activity's
 * controller and returns false, so the touch is not consumed.
 */
package com.teltemex.playerhd;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener
  implements View.OnTouchListener
{
  final VideoPlayerActivity activity;
  
  VideoTouchListener(VideoPlayerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    this.activity.controller.toggleVisibility();
    return false;
  }
}
