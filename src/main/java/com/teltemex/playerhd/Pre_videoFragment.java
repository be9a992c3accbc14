/*
 * Activity (despite its name) that lists videos in a vertical Pre_myRecyclerView through a
 * VideoAdapter. The launching intent picks the source: key "folder" loads that folder's videos
 * through AppSettings.getFolderVideos and titles the screen with folder_name, and any other key
 * reuses Pre_mainActivity's static videos list. A banner ad is added only when a network
 * connection is available at creation.
 */
package com.teltemex.playerhd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Pre_videoFragment
  extends AppCompatActivity
  implements RecyclerView.OnItemTouchListener, PlayerMarker
{
  private VideoAdapter adapter;
  private Pre_myRecyclerView recyclerView;
  public List videos = new ArrayList();
  private AppSettings settings;
  private AdView bannerAd;

  @Override
  @SuppressLint("WrongConstant")
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.video_fragment);

      if (isNetworkAvailable()) {
          loadBanner();
      }
      this.settings = new AppSettings(this);
      Intent intent = getIntent();
      Bundle bundle = intent.getExtras();
      // The intent must carry extras with a non-null "key" string, or this line throws.
      if (bundle.getString("key").equals("folder")) {
          String folder_path = bundle.getString("folder_path");
          setTitle(bundle.getString("folder_name"));
          this.videos = this.settings.getFolderVideos(folder_path);
      } else {
          // This assigns the shared list object itself, so this screen and the adapter hold the
          // same list as Pre_mainActivity.
          this.videos = Pre_mainActivity.videos;
          setTitle("All Videos");
      }
      this.adapter = new VideoAdapter(this, this.videos);
      this.recyclerView = ((Pre_myRecyclerView) findViewById(R.id.rv_videos));
      LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      this.recyclerView.setLayoutManager(layoutManager);
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setAdapter(this.adapter);
      this.recyclerView.setNestedScrollingEnabled(true);
      this.recyclerView.addOnItemTouchListener(this);
  }
  
  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean b) {}
  
  /**
   * Returning false means the listener never takes over a gesture, so taps and scrolls still reach
   * the item views; the other two callbacks do nothing.
   */
  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
  {
    return false;
  }
  
  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {}
  
  
  public void loadBanner()
  {
      RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.baner);

      bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

      // Add the ad view to your activity layout
      adContainer.addView(bannerAd);

      // Request an ad
      bannerAd.loadAd();

  }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Any exception while querying connectivity is logged and counted as no network.
     */
    public boolean isNetworkAvailable() {
        try {
            NetworkInfo info = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info != null && info.isAvailable() && info.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }
}
