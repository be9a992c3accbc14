/*
 * SurfaceView that sizes itself to a video's aspect ratio. resize() derives width and height from
 * the given area in portrait or from the full screen in landscape, writes them into the current
 * layout params, fixes the surface buffer to the video's native size and makes the view visible.
 */
package com.teltemex.playerhd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class ResizeSurfaceView
  extends SurfaceView
{
  public ResizeSurfaceView(Context context)
  {
    super(context);
  }
  
  public ResizeSurfaceView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  /**
   * w and h are the available area in pixels and are used only in portrait. Non-positive video
   * dimensions leave the view untouched, and a screen whose width equals its height skips both
   * branches, so the params are set back unchanged.
   */
  public void resize(int w, int h, int mVideoWidth, int mVideoHeight)
  {
    if ((mVideoWidth > 0) && (mVideoHeight > 0))
    {
      
      ViewGroup.LayoutParams params = getLayoutParams();
      DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
      int screenWidth = displayMetrics.widthPixels;
      int screenHeight = displayMetrics.heightPixels;
      // This evaluates to 0, so the landscape branches use the full screen height.
      int menuHeightDp = (int)(0.0F * getContext().getResources().getDisplayMetrics().density);
      float ratio;
      // In portrait the ratio is width over height; in landscape it is inverted to height over
      // width.
      if (screenWidth < screenHeight) {
        ratio = (float) mVideoWidth / mVideoHeight;
      } else {
        ratio = (float) mVideoHeight / mVideoWidth;
      }
      if (screenWidth < screenHeight)
      {
        if (mVideoWidth > mVideoHeight)
        {
          // Example: w 1080, h 600 and a 1920x1080 video give a ratio of about 1.78. 1080 / 1.78 =
          // 607.5 is more than 600, so the height is 600 and the width is 1066.
          if (w / ratio > h)
          {
            params.height = h;
            params.width = ((int)(h * ratio));
          }
          else
          {
            params.height = ((int)(w / ratio));
            params.width = w;
          }
        }
        else if (mVideoWidth <= mVideoHeight)
        {
          if (h * ratio > w)
          {
            params.height = ((int)(w / ratio));
            params.width = w;
          }
          else
          {
            params.height = h;
            params.width = ((int)(h * ratio));
          }
        }
      }
      else if (screenWidth > screenHeight)
      {
        if (mVideoWidth > mVideoHeight)
        {
          // Example: a 2400x1080 screen and a 1920x1080 video give a ratio of 0.5625. 2400 *
          // 0.5625 = 1350 does not fit 1080, so the height is 1080 and the width is 1080 / 0.5625
          // = 1920.
          if (screenWidth * ratio <= screenHeight - menuHeightDp)
          {
            params.width = screenWidth;
            params.height = ((int)(screenWidth * ratio));
          }
          else
          {
            params.height = (screenHeight - menuHeightDp);
            params.width = ((int)((screenHeight - menuHeightDp) / ratio));
          }
        }
        else
        {
          screenHeight -= menuHeightDp;
          if (mVideoWidth < mVideoHeight)
          {
            params.width = ((int)(screenHeight / ratio));
            params.height = screenHeight;
          }
          else
          {
            // A square video gets a square of the full screen height.
            params.height = screenHeight;
            params.width = screenHeight;
          }
        }
      }
      setLayoutParams(params);
      getHolder().setFixedSize(mVideoWidth, mVideoHeight);
      
      setVisibility(View.VISIBLE);
    }
  }
}
