/*
 * Plays one video from a list passed in the launching intent, and acts as the player interface for
 * its MediaController. onCreate reads the list and index, builds the controller and sets the data
 * source. When the surface is created, the player is attached and prepared asynchronously, and
 * onPrepared starts playback. Previous and next reload the same MediaPlayer synchronously. A setup
 * failure shows a message and closes the activity, and the player is released on exit or when the
 * surface is destroyed.
 */
package com.teltemex.playerhd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerActivity extends Activity implements
        SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayerControl,
		MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener {

    /**
     * The item now playing, which onCreate, previousVideo and nextVideo keep in step with
     * currentIndex.
     */
    private VideoItem currentVideo;
    private int currentIndex;
    /**
     * Set by onCompletion and cleared whenever playback starts again; the controller reads it
     * through isComplete.
     */
    private boolean completed;

    /**
     * Replaced in onCreate by the serialized list from the intent. Its elements are cast to
     * VideoItem.
     */
    private List videoList = new ArrayList<>();
	/**
	 * The video size last reported by the player. It stays zero until known, and while it is zero
	 * onConfigurationChanged skips resizing.
	 */
	private int videoWidth;
	private int videoHeight;

    MediaController controller;
    ResizeSurfaceView surfaceView;
    MediaPlayer mediaPlayer;

	private View videoContainer ;
	private View loadingView;


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refits the video into the full display size only once the video size is known.
        if (videoWidth > 0 && videoHeight > 0){
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
        	surfaceView.resize(screenWidth, metrics.heightPixels, videoWidth, videoHeight);
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        Log.e("Pre_mainActivity","onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		surfaceView = (ResizeSurfaceView) findViewById(R.id.videoSurface);
		videoContainer = findViewById(R.id.video_container);
		loadingView = findViewById(R.id.loading);
		surfaceView.getHolder().addCallback(this);
        // Both extras are required: a missing bundle or list throws, and an index outside the list
        // throws at get.
        currentIndex = getIntent().getExtras().getInt("index");
		videoList = (List) getIntent().getExtras().getSerializable("list");
        currentVideo = (VideoItem) videoList.get(currentIndex);
        Log.d("videssize", "size is " + videoList.size());
		surfaceView.setOnTouchListener(new VideoTouchListener(this));

        mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnVideoSizeChangedListener(this);

        // Receives this activity twice. The second use, typed as MediaPlayerControl, is the player
        // interface this class implements below.
        ControlsBuilder builder = new ControlsBuilder(this, this);
        builder.title = currentVideo.getTitle();
        builder.surfaceView = surfaceView;
        builder.showBackButton = true;
        builder.showLockButton = true;
        builder.showFullscreenButton = true;
        builder.backResource = R.drawable.video_top_back;
        builder.pauseResource = R.drawable.ic_media_pause;
        builder.playResource = R.drawable.ic_media_play;
        builder.fullscreenExitResource = R.drawable.ic_media_fullscreen_shrink;
        builder.fullscreenEnterResource = R.drawable.ic_media_fullscreen_stretch;
        builder.parentLayout = (FrameLayout) findViewById(R.id.videoSurfaceContainer);
        controller = new MediaController(builder);

		// A failed setDataSource is reported and closes the player.
		try {
            // Only the source and listeners are set here. Preparing waits for surfaceCreated so
            // that a display is attached first.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this,Uri.fromFile(new File(currentVideo.getPath())));
            mediaPlayer.setOnPreparedListener(this);
		    mediaPlayer.setOnCompletionListener(this);

        } catch (IllegalArgumentException e) {
			e.printStackTrace();
			cannotPlay();

        } catch (SecurityException e) {
			e.printStackTrace();
			cannotPlay();

        } catch (IllegalStateException e) {
			e.printStackTrace();
			cannotPlay();

        } catch (IOException e) {
			e.printStackTrace();
			cannotPlay();
		}
	}

    /**
     * Reports a video that cannot be opened or prepared and closes the player.
     */
    private void cannotPlay() {
        Toast.makeText(this, "cannot play this video", Toast.LENGTH_SHORT).show();
        // exit releases the player and nulls the field, so the null-checked methods below then
        // return defaults or do nothing.
        exit();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null){
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isComplete() {
        return completed;
    }

    @Override
    public void exit() {
        if (mediaPlayer != null){
            // reset then release frees the player. Nulling the field turns later null-checked
            // calls into no-ops.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
    }

    @Override
    public boolean isFullScreen() {
        // Fullscreen here means only that landscape was requested; the device's actual orientation
        // is not checked.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void toggleFullScreen() {
		setRequestedOrientation(isFullScreen() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void previousVideo() {
        // Steps back only if an earlier item exists; at index 0 only a message is shown.
        if ((currentIndex - 1) >= 0) {
            currentIndex = currentIndex - 1;
            currentVideo = (VideoItem) videoList.get(currentIndex);
            try {
                // stop and reset return the player to idle so that a new source can be set. Unlike
                // the first load, prepare runs synchronously here and blocks until the file is
                // ready.
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, Uri.fromFile(new File(currentVideo.getPath())));

                controller.setTitle(currentVideo.getTitle());
                mediaPlayer.prepare();
                mediaPlayer.start();
            }catch (IOException e){
                e.printStackTrace();
                cannotPlay();
            }
        }else {
            Toast.makeText(this, "this is the first video", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void nextVideo() {
        // Mirrors previousVideo toward the end. With 5 items at index 4, the check 5 < 5 fails and
        // the last-video message shows.
        if ((currentIndex + 1) < videoList.size()) {
            currentIndex = currentIndex + 1;
            currentVideo = (VideoItem) videoList.get(currentIndex);
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, Uri.fromFile(new File(currentVideo.getPath())));

                controller.setTitle(currentVideo.getTitle());
                mediaPlayer.prepare();
                mediaPlayer.start();
            }catch (IOException e){
                e.printStackTrace();
                cannotPlay();
            }
        }else {
            Toast.makeText(this, "this is the last video", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getCurrentPosition() {
        if (mediaPlayer != null){
            return mediaPlayer.getCurrentPosition();
        }
        else {
            return 0;
        }
    }

    @Override
    public int getBufferPercentage() {
        // Sources are local files from Uri.fromFile, and 0 is always reported.
        return 0;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        completed = true;
    }

    @Override
	public void onPause() {
		super.onPause();
        // Any pause finishes the activity, so it is never resumed, and showing a video again goes
        // through onCreate.
        finish();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
	    // The loading view gives way to the surface, and playback then starts without a user
	    // action.
	    loadingView.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);
        mediaPlayer.start();
		completed = false;
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches at the activity level are not consumed; gestures reach the surface's own touch
		// listener.
		return false;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// Takes the size from the player rather than the arguments and skips a zero size. The fit
		// uses the container's laid-out size, whereas onConfigurationChanged uses the full
		// display.
		videoHeight = mp.getVideoHeight();
		videoWidth = mp.getVideoWidth();
		if (videoHeight > 0 && videoWidth > 0) {
 			surfaceView.resize(videoContainer.getWidth(),videoContainer.getHeight(),mediaPlayer.getVideoWidth(),mediaPlayer.getVideoHeight());
		}
	}

	@Override
	public void seekTo(int pos) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(pos);
        }
	}

	@Override
	public void start() {
        if (mediaPlayer != null){
            mediaPlayer.start();
			completed = false;
        }
    }

    /**
     * Surface size changes trigger nothing; resizing follows video size and configuration changes
     * instead.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A failure in setDisplay or prepareAsync is reported and closes the player.
        try {
            // A display is set before preparing. prepareAsync returns at once, and onPrepared,
            // registered in onCreate, starts playback later.
            mediaPlayer.setDisplay(holder);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            cannotPlay();
        }
    }

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is released along with its surface, and later calls see null and do nothing.
        if (mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
