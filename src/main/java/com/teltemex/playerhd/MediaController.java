/*
 * Builds a video control overlay from a ControlsBuilder by inflating one layout with a top bar
 * (back button, title), a hidden center indicator for volume and brightness, and a bottom bar
 * (playback buttons, seek bar, time labels). Clicks and seek-bar changes go to separate listener
 * objects, and handler messages go to a ControllerHandler, each built with a reference back to
 * this controller. show() attaches the view to parentLayout and refreshes progress, the pause icon
 * and the fullscreen icon, with updateProgress() pulling position and duration from the player.
 * Touches on this view feed a GestureDetector built with a PlayerGestureListener, and a finger
 * lift resets the starting levels used by adjustBrightnessOrVolume.
 */
package com.teltemex.playerhd;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

public class MediaController
  extends FrameLayout
  implements MediaControl
{
  /**
   * Public flag; while it is true, updateProgress returns 0 at once and leaves the seek bar and
   * time labels untouched.
   */
  public boolean dragging;
  /**
   * Read by show() and toggleVisibility() but never written in this class, so whatever shows or
   * hides the view has to keep it current.
   */
  public boolean showing;
  public ViewGroup parentLayout;
  public View topLayout;
  public View bottomLayout;
  private View centerLayout;
  private View controllerView;
  private ImageButton pauseButton;
  private ImageButton backButton;
  private ImageButton nextButton;
  private ImageButton previousButton;
  private ImageButton fullscreenButton;
  private ImageButton lockButton;
  private ImageView centerImage;
  private ProgressBar centerProgress;
  private SeekBar seekBar;
  private TextView titleView;
  public TextView currentTimeText;
  private TextView durationText;
  private SurfaceView surfaceView;
  private Formatter timeFormatter;
  private StringBuilder timeBuilder;
  private Activity activity;
  private AudioManager audioManager;
  private GestureDetector gestureDetector;
  private int maxVolume;
  /**
   * Together with savedVolume, -1 marks that no starting level has been captured for the current
   * gesture; the first adjustment stores the current level and later calls add their offset to
   * that stored value.
   */
  private float savedBrightness = -1.0F;
  private int savedVolume = -1;
  private String title;
  private int backResource;
  private int pauseResource;
  private int playResource;
  private int fullscreenEnterResource;
  private int fullscreenExitResource;
  /**
   * May be null; every method here that reads it checks for null first and skips its player work.
   */
  public MediaPlayerControl player;
  private boolean seekEnabled;
  private boolean volumeEnabled;
  private boolean brightnessEnabled;
  /**
   * ControllerHandler receives message 2 from each show() call and the delayed message 1 from
   * toggleVisibility().
   */
  public Handler handler = new ControllerHandler(this);
  private View.OnClickListener lockClickListener = new LockClickListener(this);
  private View.OnClickListener backClickListener = new BackClickListener(this);
  private View.OnClickListener fullscreenClickListener = new FullscreenClickListener(this);
  private View.OnClickListener pauseClickListener = new PauseClickListener(this);
  private View.OnClickListener nextClickListener = new NextClickListener(this);
  private View.OnClickListener previousClickListener = new PreviousClickListener(this);
  private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this);
  
  /**
   * builder.surfaceView must be non-null because its touch listener is set at the end.
   * builder.activity supplies the context, the layout inflater and the audio service.
   */
  public MediaController(ControlsBuilder builder)
  {
    super(builder.activity);
    this.activity = builder.activity;
    this.player = builder.player;
    this.title = builder.title;
    this.seekEnabled = builder.seekEnabled;
    this.volumeEnabled = builder.volumeEnabled;
    this.brightnessEnabled = builder.brightnessEnabled;
    this.backResource = builder.backResource;
    this.pauseResource = builder.pauseResource;
    this.playResource = builder.playResource;
    this.fullscreenEnterResource = builder.fullscreenEnterResource;
    this.fullscreenExitResource = builder.fullscreenExitResource;
    this.surfaceView = builder.surfaceView;
    this.parentLayout = builder.parentLayout;
    FrameLayout.LayoutParams tParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    removeAllViews();
    LayoutInflater inflate = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with a null root drops the root's own XML layout params; tParams (full width,
    // wrapped height) is applied when the view is added below.
    this.controllerView = inflate.inflate(R.layout.media_controller, null);
    
    this.topLayout = this.controllerView.findViewById(R.id.layout_top);
    this.backButton = (ImageButton)this.controllerView.findViewById(R.id.top_back);
    this.backButton.setImageResource(this.backResource);
    if (this.backButton != null)
    {
      // Each button asks for focus in turn, so the last one found keeps it until show() moves
      // focus to the pause button.
      this.backButton.requestFocus();
      this.backButton.setOnClickListener(this.backClickListener);
    }
    this.titleView = ((TextView)this.controllerView.findViewById(R.id.top_title));
    
    this.centerLayout = this.controllerView.findViewById(R.id.layout_center);
    // The center indicator shows only while a volume or brightness gesture is active.
    this.centerLayout.setVisibility(View.GONE);
    this.centerImage = ((ImageView)this.controllerView.findViewById(R.id.image_center_bg));
    this.centerProgress = ((ProgressBar)this.controllerView.findViewById(R.id.progress_center));
    
    this.bottomLayout = this.controllerView.findViewById(R.id.layout_bottom);
    this.pauseButton = ((ImageButton)this.controllerView.findViewById(R.id.bottom_pause));
    if (this.pauseButton != null)
    {
      this.pauseButton.requestFocus();
      this.pauseButton.setOnClickListener(this.pauseClickListener);
    }
    this.nextButton = ((ImageButton)this.controllerView.findViewById(R.id.bottom_next));
    if (this.nextButton != null)
    {
      this.nextButton.requestFocus();
      this.nextButton.setOnClickListener(this.nextClickListener);
    }
    this.previousButton = ((ImageButton)this.controllerView.findViewById(R.id.bottom_previous));
    if (this.previousButton != null)
    {
      this.previousButton.requestFocus();
      this.previousButton.setOnClickListener(this.previousClickListener);
    }
    this.lockButton = ((ImageButton)this.controllerView.findViewById(R.id.bottom_lock));
    if (this.lockButton != null)
    {
      this.lockButton.requestFocus();
      this.lockButton.setOnClickListener(this.lockClickListener);
    }
    this.fullscreenButton = ((ImageButton)this.controllerView.findViewById(R.id.bottom_fullscreen));
    if (this.fullscreenButton != null)
    {
      this.fullscreenButton.requestFocus();
      this.fullscreenButton.setOnClickListener(this.fullscreenClickListener);
    }
    this.seekBar = ((SeekBar)this.controllerView.findViewById(R.id.bottom_seekbar));
    if (this.seekBar != null)
    {
      this.seekBar.setOnSeekBarChangeListener(this.seekBarChangeListener);
      // A 0–1000 range lets updateProgress place the position in tenths of a percent.
      this.seekBar.setMax(1000);
    }
    this.durationText = ((TextView)this.controllerView.findViewById(R.id.bottom_time));
    this.currentTimeText = ((TextView)this.controllerView.findViewById(R.id.bottom_time_current));
    this.timeBuilder = new StringBuilder();
    this.timeFormatter = new Formatter(this.timeBuilder, Locale.getDefault());
    
    addView(this.controllerView, tParams);
    if (this.volumeEnabled)
    {
      this.audioManager = ((AudioManager)this.activity.getSystemService(Context.AUDIO_SERVICE));
      // audioManager stays null when volume is disabled, so the volume path must check
      // volumeEnabled first.
      this.maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
    // The detector only sees events passed in by onTouchEvent below; touches on the surface go to
    // ControllerTouchListener instead.
    this.gestureDetector = new GestureDetector(this.activity, new PlayerGestureListener(this.activity, this));
    this.surfaceView.setOnTouchListener(new ControllerTouchListener(this));
  }
  
  /**
   * Steps 500 ms from the current position when seeking is enabled, then refreshes the bar and
   * shows the controls. The target is not clamped, so going back from 300 ms asks seekTo for -200.
   */
  public void seekRelative(boolean forward)
  {
    if (!this.seekEnabled) {
      return;
    }
    if (forward)
    {
      if (this.player != null)
      {
        this.player.seekTo(this.player.getCurrentPosition() + 500);
        updateProgress();
        show();
      }
    }
    else if (this.player != null)
    {
      this.player.seekTo(this.player.getCurrentPosition() - 500);
      updateProgress();
      show();
    }
  }
  
  /**
   * Any exception is swallowed, so a failed redraw leaves the controls silently unchanged.
   */
  public void show()
  {
    
    try
    {
      if ((!this.showing) && (this.parentLayout != null) && (getParent() == null))
      {
        // Adds this view to parentLayout unless it is already there, waiting to slide in.
        this.parentLayout.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The pre-draw listener goes on topLayout's view tree, so PreDrawAction runs before that
        // view's next draw, after layout has given it a size.
        ViewWrapper viewWrapper = ViewWrapper.wrap(this.topLayout);
        PreDrawAction preDrawAction = new PreDrawAction(this);
        PreDrawListener preDrawListener = new PreDrawListener(viewWrapper, preDrawAction);
        viewWrapper.view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
      }
      updateProgress();
      if (this.pauseButton != null) {
        this.pauseButton.requestFocus();
      }
      updatePauseButton();
      // The icon shows the action a tap will take: the exit icon while the player reports
      // fullscreen, the enter icon otherwise.
      if ((this.controllerView != null) && (this.fullscreenButton != null) && (this.player != null)) {
        if (this.player.isFullScreen()) {
          this.fullscreenButton.setImageResource(this.fullscreenExitResource);
        } else {
          this.fullscreenButton.setImageResource(this.fullscreenEnterResource);
        }
      }
      // Sent on every call, whether or not the view was attached just now.
      this.handler.sendEmptyMessage(2);
    }
    catch (Exception ex)
    {
    }
  }
  
  /**
   * When hidden, shows at once; no delay applies in that direction.
   */
  public void toggleVisibility()
  {
    if (!this.showing)
    {
      show();
    }
    else
    {
      // While showing, message 1 is re-posted 100 ms later, dropping any pending one so taps within
      // the window collapse into one.
      Message msg = this.handler.obtainMessage(1);
      this.handler.removeMessages(1);
      this.handler.sendMessageDelayed(msg, 100L);
    }
  }
  
  /**
   * type 1 adjusts window brightness and any other value adjusts music volume. percent is an
   * offset from the level captured on the gesture's first call, not a step added to the previous
   * call, so repeated calls with 0.2 all give the same result.
   */
  public void adjustBrightnessOrVolume(float percent, int type)
  {
    if (type == 1)
    {
      if (this.brightnessEnabled)
      {
        this.centerImage.setImageResource(R.drawable.video_bright_bg);
        if (this.savedBrightness == -1.0F)
        {
          
          this.savedBrightness = this.activity.getWindow().getAttributes().screenBrightness;
          // A window that follows the system setting reports a negative brightness, and this floor
          // turns that, or any near-zero value, into 0.01 so the offset starts from a real level.
          if (this.savedBrightness <= 0.01F) {
            this.savedBrightness = 0.01F;
          }
        }
        this.centerLayout.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams p = this.activity.getWindow().getAttributes();
        p.screenBrightness = (this.savedBrightness + percent);
        // Example: a start of 0.5 with percent 0.3 gives 0.8 and progress 80, while percent 0.7
        // gives 1.2, which clamps to 1.0 and progress 100.
        if (p.screenBrightness >= 1.0F) {
          p.screenBrightness = 1.0F;
        } else if (p.screenBrightness <= 0.01F) {
          p.screenBrightness = 0.01F;
        }
        this.activity.getWindow().setAttributes(p);
        this.centerProgress.setProgress((int)(p.screenBrightness * 100.0F));
      }
    }
    else if (this.volumeEnabled)
    {
      this.centerImage.setImageResource(R.drawable.video_volume_bg);
      this.centerLayout.setVisibility(View.VISIBLE);
      if (this.savedVolume == -1)
      {
        this.savedVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (this.savedVolume < 0) {
          this.savedVolume = 0;
        }
      }
      // Example: maxVolume 15, starting volume 5 and percent 0.2 give (int)3.0 + 5 = 8, and the
      // indicator shows 8 * 100 / 15 = 53.
      int volume = (int)(this.maxVolume * percent) + this.savedVolume;
      if (volume > this.maxVolume) {
        volume = this.maxVolume;
      }
      if (volume < 0) {
        volume = 0;
      }
      // A flags value of 0 changes the volume without the system volume panel or sound.
      this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
      this.centerProgress.setProgress(volume * 100 / this.maxVolume);
    }
  }
  
  /**
   * Returns the player position in milliseconds, or 0 when there is no player or a drag is in
   * progress, so a drag is never overwritten by playback progress.
   */
  public int updateProgress()
  {
    if ((this.player == null) || (this.dragging)) {
      return 0;
    }
    int position = this.player.getCurrentPosition();
    int duration = this.player.getDuration();
    if (this.seekBar != null)
    {
      if (duration > 0)
      {
        // Long arithmetic avoids int overflow, because 1000 times a position past about 35 minutes
        // exceeds the int range. Example: position 90,000 of duration 360,000 gives 250. A
        // duration of 0 or less leaves the bar where it was.
        long progressValue = 1000L * position / duration;
        this.seekBar.setProgress((int)progressValue);
      }
      // Multiplying by 10 puts a 0–100 value onto the bar's 0–1000 scale.
      int percent = this.player.getBufferPercentage() * 10;
      this.seekBar.setSecondaryProgress(percent);
    }
    if (this.durationText != null) {
      this.durationText.setText(formatTime(duration));
    }
    if (this.currentTimeText != null)
    {
      this.currentTimeText.setText(formatTime(position));
      // Once playback is complete, the current-time label shows the full duration rather than the
      // last reported position.
      if (this.player.isComplete()) {
        this.currentTimeText.setText(formatTime(duration));
      }
    }
    this.titleView.setText(this.title);
    return position;
  }
  
  /**
   * Example: 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, so "1:02:05".
   * 125,000 ms has no hours and gives "02:05".
   */
  public String formatTime(int timeMs)
  {
    int totalSeconds = timeMs / 1000;
    int seconds = totalSeconds % 60;
    int minutes = totalSeconds / 60 % 60;
    int hours = totalSeconds / 3600;
    // The Formatter appends to timeBuilder, so it is emptied first; without this each result would
    // carry all earlier ones.
    this.timeBuilder.setLength(0);
    return hours > 0 ? this.timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
      : this.timeFormatter.format("%02d:%02d", minutes, seconds).toString();
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  public void updatePauseButton()
  {
    if ((this.controllerView == null) || (this.pauseButton == null) || (this.player == null)) {
      return;
    }
    if (this.player.isPlaying()) {
      this.pauseButton.setImageResource(this.pauseResource);
    } else {
      this.pauseButton.setImageResource(this.playResource);
    }
  }
  
  /**
   * Always returns true, so this view consumes every touch it receives, including those the
   * detector ignores.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // Lifting the finger ends the gesture, so the next one re-reads the current brightness and
    // volume.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.savedVolume = -1;
      this.savedBrightness = -1.0F;
      this.centerLayout.setVisibility(View.GONE);
    }
    if (this.gestureDetector != null) {
      this.gestureDetector.onTouchEvent(event);
    }
    return true;
  }
  
  @Override
  public void setEnabled(boolean enabled)
  {
    if (this.pauseButton != null) {
      this.pauseButton.setEnabled(enabled);
    }
    if (this.seekBar != null) {
      this.seekBar.setEnabled(enabled);
    }
    super.setEnabled(enabled);
  }
}
