/*
 * Home screen activity with a navigation drawer, a banner ad, a preloaded interstitial and buttons
 * for the video list, the folder list, rating and the developer's store page. On creation it
 * requests external-storage write access on API 23 and above, and it starts SettingsLoadTask once
 * access is in place, either at once or from the permission callback. The static videos list is
 * read directly by Pre_videoFragment, so it is shared state between screens. Back closes an open
 * drawer first and otherwise offers a rate-or-exit dialog.
 */
package com.teltemex.playerhd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Pre_mainActivity
  extends AppCompatActivity
{
  private Button folderButton;
  private Button videosButton,rateButton, moreAppsButton;
InterstitialAd interstitialAd;
  /**
   * Raw static lists that belong to the class rather than to an activity instance, so their
   * contents outlive this activity.
   */
  public static List folders = new ArrayList();
  public static List videos = new ArrayList();
  final String TAG = Pre_mainActivity.class.getSimpleName();
  private AdView bannerAd;
  private InterstitialAd interstitialWithListener;

    /**
     * The thank-you toast shows before the store opens, whichever way that goes.
     */
    public void rateApp() {
        Toast.makeText(this, "Thank you", Toast.LENGTH_SHORT).show();
        try
        {
            // Opens the store app through its market scheme. If no app handles that scheme, the
            // catch below opens the same listing in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            return;
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
  
  
  @Override
  public void onBackPressed()
  {
      // An open drawer takes priority, so the first Back only closes it.
      DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
      if (drawer.isDrawerOpen(GravityCompat.START)) {
          drawer.closeDrawer(GravityCompat.START);
      } else {
          AlertDialog alertDialog = new AlertDialog.Builder(Pre_mainActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
          alertDialog.setTitle("Rate US");
          alertDialog.setMessage("Please Rate US on Google Play");
          alertDialog.setIcon(R.drawable.star );
          alertDialog.setCancelable(true);
          // Cancelling by Back or by touching outside dismisses the dialog and keeps the activity.
          alertDialog.setCanceledOnTouchOutside(true);
          // Only this button lets Back finish the activity.
          alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Exit", new OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                  dialog.cancel();
                  Pre_mainActivity.super.onBackPressed();
              }
          });
          // This one opens the store and keeps the activity.
          alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Sure", new OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                  Pre_mainActivity.this.rateApp();
                  dialog.cancel();
              }
          });
          alertDialog.show();
      }
  }
  
  /**
   * Starts SettingsLoadTask with this activity and the flag. Only a NullPointerException is
   * caught, so any other exception still propagates.
   */
  private void loadSettings(boolean loadVideos)
  {try
    {
    new SettingsLoadTask(this, null).execute(loadVideos);
    
    }
    
    catch (NullPointerException e){
    	
        
    }
  }
  
  
  
  
  @Override
  @SuppressLint("WrongConstant")
public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

      AudienceNetworkAds.initialize(this);

    setContentView(R.layout.activity_main);

      AudienceNetworkAds.initialize(this);
      interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));


      bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

      // Find the Ad Container
      LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

      // Add the ad view to your activity layout
      adContainer.addView(bannerAd);

      // Request an ad
      bannerAd.loadAd();

      // syncState() aligns the toggle's indicator with the drawer's current open or closed state.
      DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
      ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer,  R.string.navigation_drawer_open, R.string.navigation_drawer_close);
      drawer.addDrawerListener(toggle);
      toggle.syncState();
      folderButton = ((Button)findViewById(R.id.btn_folders));
      videosButton = ((Button)findViewById(R.id.btn_videos));
      rateButton = (Button) findViewById(R.id.rate);
      moreAppsButton = (Button) findViewById(R.id.moreapps);

      // Instantiate an InterstitialAd object
      interstitialWithListener = new InterstitialAd(this, getString(R.string.facebook_interstial));

      // Set the adListener
      interstitialWithListener.setAdListener(new com.facebook.ads.AbstractAdListener() {
          @Override
          public void onError(Ad ad, AdError error) {
              // Ad error callback
          }

          @Override
          public void onAdLoaded(Ad ad) {
          }

          @Override
          public void onAdClicked(Ad ad) {
              // Ad clicked callback
          }

          @Override
          public void onLoggingImpression(Ad ad) {
              // Ad impression logged callback
          }
      });
      interstitialWithListener.loadAd();
      // Each listener is built with this activity, which it can use to launch the matching screen.
      videosButton.setOnClickListener(new VideosClickListener(this));
      folderButton.setOnClickListener(new FoldersClickListener(this));
      rateButton.setOnClickListener(new RateButtonClickListener(this));
      moreAppsButton.setOnClickListener(new MoreAppsClickListener(this));
      
    // Below API 23 storage permission is granted at install, so settings load at once.
    if ((Build.VERSION.SDK_INT >= 23) && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
    {
      // Request code 1 has to match the case in onRequestPermissionsResult, which performs the
      // load on a grant.
      requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
    }
    else
    {
        loadSettings(true);
    }
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

    /**
     * The menu item and the drawer button share openMoreApps().
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.moreapps1) {
            openMoreApps();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the store search page of the developer's apps; the drawer's button and the menu item
     * both come here.
     */
    void openMoreApps() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub%3ASample%20Studio&c=apps&hl=en"));

            // The intent is started from the application context rather than an activity, and
            // Android requires a new task for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(),"please connect internet connection", Toast.LENGTH_SHORT).show();
        }
    }
  
  @Override
  public void onPause()
  {
    super.onPause();
  }
  
  @SuppressLint("WrongConstant")
@Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // Only request code 1 is handled; other codes are ignored.
    switch (requestCode)
    {
    case 1:    
      // An empty array means the request was cancelled.
      if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
        loadSettings(true);
      } else {
        // On denial SettingsLoadTask is never started in this instance.
        Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
      }
      break;
    }
  }
}
