/*
 * RecyclerView that works like the standard one except that vertical flings are damped; its three
 * constructors cover creation from code and from XML.
 */
package com.teltemex.playerhd;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class Pre_myRecyclerView
  extends RecyclerView
{
  public Pre_myRecyclerView(Context context)
  {
    super(context);
  }
  
  public Pre_myRecyclerView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public Pre_myRecyclerView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  // Passes the vertical value on scaled down to 90%.
  @Override
  public boolean fling(int velocityX, int velocityY)
  {
    // Example: velocityY 2000 becomes 1800. The cast truncates toward zero, so -1005 becomes -904.
    return super.fling(velocityX, (int)(velocityY * 0.9D));
  }
}
