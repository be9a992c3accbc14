/*
 * Robolectric tests of the video player opened from the all-videos list: preparing and sizing the
 * surface, failure handling, showing and hiding the controller by tap, the control buttons, the
 * seek bar and swipe gestures. Playback state is read back through ShadowMediaPlayer, and helpers
 * build taps, swipes and data sources for the checks.
 */
package com.teltemex.playerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Opens the player from a click on the row of all videos at that position (c.3gp, a.mp4,
     * b.mkv), and has the host create the surface.
     */
    private static VideoPlayerActivity play(int position) throws Exception {
        Pre_videoFragment list = TestLibrary.allVideos();
        RecyclerView rows = list.findViewById(R.id.rv_videos);
        // The click goes to the row's inner layout, the view whose click opens the player.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_item_layout).performClick();
        VideoPlayerActivity player = TestLibrary.startedActivity(list, VideoPlayerActivity.class);
        SurfaceHolder holder = player.surfaceView.getHolder();
        // The test surface is not created on its own, so each callback registered on the fake
        // holder is given surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(player.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Idling for zero time runs what is already queued without moving the clock.
        idle(0);
        return player;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        // Events sharing one downTime belong to the same gesture; the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // MotionEvents come from a pool and are returned after dispatch.
        event.recycle();
    }

    private static void tap(VideoPlayerActivity player) {
        long down = SystemClock.uptimeMillis();
        touch(player.surfaceView, MotionEvent.ACTION_DOWN, 160, 200, down);
        touch(player.surfaceView, MotionEvent.ACTION_UP, 160, 200, down);
        // Idling a second gives tap detection and the controller's slide time to complete before
        // any check.
        idle(1000);
    }

    private static String text(VideoPlayerActivity player, int id) {
        return ((TextView) player.controller.findViewById(id)).getText().toString();
    }

    private static int icon(VideoPlayerActivity player, int id) {
        // Icons are compared by the resource id the drawable was created from, not by drawable
        // object.
        return shadowOf(((ImageView) player.controller.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static DataSource source(File file) {
        // Builds the DataSource a file Uri produces, so equality with the shadow's recorded source
        // shows which file was set.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
    }

    @Test
    public void playbackStartsWhenPreparedAndFitsTheVideosSize() throws Exception {
        // Position 2 is b.mkv.
        VideoPlayerActivity player = play(2);

        assertEquals(source(new File(TestLibrary.movies, "b.mkv")), shadowOf(player.mediaPlayer).getDataSource());
        assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, player.surfaceView.getVisibility());
        assertTrue(player.mediaPlayer.isPlaying());

        ShadowMediaPlayer shadow = shadowOf(player.mediaPlayer);
        // The shadow's size fields are set through reflection so the player reads 1920x1080, then
        // the size callback is called directly.
        ReflectionHelpers.setField(shadow, "videoWidth", 1920);
        ReflectionHelpers.setField(shadow, "videoHeight", 1080);
        player.onVideoSizeChanged(player.mediaPlayer, 1920, 1080);
        int width = player.surfaceView.getLayoutParams().width;
        int height = player.surfaceView.getLayoutParams().height;
        // In portrait the surface takes the container's full width and a height in the video's
        // ratio, within 1 for rounding; e.g. a 1080 px container gives 1080 * 1080 / 1920 = 607.
        assertEquals(player.findViewById(R.id.video_container).getWidth(), width);
        assertEquals(width * 1080 / 1920, height, 1);
    }

    @Test
    @Config(qualifiers = "land")
    public void aWideSmallVideoFitsTheLandscapeScreensWidth() throws Exception {
        // The land qualifier runs this test with landscape resources and display metrics.
        VideoPlayerActivity player = play(2);
        ShadowMediaPlayer shadow = shadowOf(player.mediaPlayer);
        ReflectionHelpers.setField(shadow, "videoWidth", 400);
        ReflectionHelpers.setField(shadow, "videoHeight", 160);
        player.onVideoSizeChanged(player.mediaPlayer, 400, 160);
        int screenWidth = player.getResources().getDisplayMetrics().widthPixels;
        // A 400x160 video is scaled up to the whole screen width with its 5:2 ratio kept; e.g. 800
        // px wide gives 800 * 160 / 400 = 320 high.
        assertEquals(screenWidth, player.surfaceView.getLayoutParams().width);
        assertEquals(screenWidth * 160 / 400, player.surfaceView.getLayoutParams().height, 1);
    }

    @Test
    public void aVideoThatCannotBeOpenedIsReportedAndClosesThePlayer() throws Exception {
        Pre_videoFragment list = TestLibrary.allVideos();
        // Setting b.mkv's source now throws an IOException, as an unreadable file would.
        ShadowMediaPlayer.addException(source(new File(TestLibrary.movies, "b.mkv")), new IOException());
        RecyclerView rows = list.findViewById(R.id.rv_videos);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.video_item_layout).performClick();
        VideoPlayerActivity player = TestLibrary.startedActivity(list, VideoPlayerActivity.class);
        // Opening it from the list shows the toast and finishes the player.
        assertEquals("cannot play this video", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());

        // Reaching the same file by next from a.mp4, at position 1, must also toast and close the
        // player.
        player = play(1);
        player.controller.findViewById(R.id.bottom_next).performClick();
        assertEquals("cannot play this video", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void aTapShowsTheControllerAndASecondTapHidesIt() throws Exception {
        VideoPlayerActivity player = play(2);
        View container = player.findViewById(R.id.videoSurfaceContainer);

        tap(player);
        // After a tap the controller is attached to the surface container and marked showing once
        // its slide-in starts.
        assertSame(container, player.controller.getParent());
        assertTrue(player.controller.showing);
        // Times read 00:00 of b.mkv's 02:00, the length the library listed for it.
        assertEquals("00:00", text(player, R.id.bottom_time_current));
        assertEquals("02:00", text(player, R.id.bottom_time));
        assertEquals("b.mkv", text(player, R.id.top_title));

        // A second tap slides the controls out; the end of that slide detaches the controller and
        // clears showing.
        tap(player);
        assertNull(player.controller.getParent());
        assertFalse(player.controller.showing);
    }

    @Test
    public void pauseNextPreviousAndTheirEnds() throws Exception {
        VideoPlayerActivity player = play(1);
        tap(player);

        // Each press toggles the media player and swaps the button's drawable between play and
        // pause.
        player.controller.findViewById(R.id.bottom_pause).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_media_play, icon(player, R.id.bottom_pause));
        player.controller.findViewById(R.id.bottom_pause).performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_media_pause, icon(player, R.id.bottom_pause));

        player.controller.findViewById(R.id.bottom_next).performClick();
        // Next from a.mp4 loads b.mkv and retitles the controller once the looper has run.
        idle(1000);
        assertEquals(source(new File(TestLibrary.movies, "b.mkv")), shadowOf(player.mediaPlayer).getDataSource());
        assertEquals("b.mkv", text(player, R.id.top_title));
        // At the end of the list next only toasts, and the source stays b.mkv.
        player.controller.findViewById(R.id.bottom_next).performClick();
        assertEquals("this is the last video", ShadowToast.getTextOfLatestToast());
        assertEquals(source(new File(TestLibrary.movies, "b.mkv")), shadowOf(player.mediaPlayer).getDataSource());

        player.controller.findViewById(R.id.bottom_previous).performClick();
        // Two presses step back from b.mkv past a.mp4 to c.3gp, the first entry.
        player.controller.findViewById(R.id.bottom_previous).performClick();
        idle(1000);
        assertEquals(source(new File(TestLibrary.camera, "c.3gp")), shadowOf(player.mediaPlayer).getDataSource());
        assertEquals("c.3gp", text(player, R.id.top_title));
        // At the start of the list previous only toasts.
        player.controller.findViewById(R.id.bottom_previous).performClick();
        assertEquals("this is the first video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenLockAndBack() throws Exception {
        VideoPlayerActivity player = play(0);
        long down = SystemClock.uptimeMillis();
        // No idle between this tap and the click below, so none of the queued work has run yet.
        touch(player.surfaceView, MotionEvent.ACTION_DOWN, 160, 200, down);
        touch(player.surfaceView, MotionEvent.ACTION_UP, 160, 200, down);

        // Clicked before the controller has slid in.
        player.controller.findViewById(R.id.bottom_fullscreen).performClick();
        // Full screen is carried out as a landscape orientation request, and the button switches
        // to the shrink icon.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(R.drawable.ic_media_fullscreen_shrink, icon(player, R.id.bottom_fullscreen));
        // Letting the controller settle before toggling back to portrait and the stretch icon.
        idle(1000);
        player.controller.findViewById(R.id.bottom_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(R.drawable.ic_media_fullscreen_stretch, icon(player, R.id.bottom_fullscreen));

        // After the slide-out that lock starts, the controller has no parent.
        player.controller.findViewById(R.id.bottom_lock).performClick();
        idle(1000);
        assertNull(player.controller.getParent());

        // The shadow is kept before back so its state can be read after the player reaches END,
        // the state of a released MediaPlayer.
        ShadowMediaPlayer shadow = shadowOf(player.mediaPlayer);
        player.controller.findViewById(R.id.top_back).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
        assertTrue(player.isFinishing());
    }

    @Test
    public void draggingTheSeekBarSeeksToItsShareOfTheDuration() throws Exception {
        VideoPlayerActivity player = play(2);
        tap(player);
        // Paused so the position only changes through the seek.
        player.pause();
        SeekBar bar = player.controller.findViewById(R.id.bottom_seekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();

        // The listener is driven directly, in the order SeekBar calls it during a drag.
        listener.onStartTrackingTouch(bar);
        // Progress 250 of 1000 on b.mkv's 120000 ms gives 120000 * 250 / 1000 = 30000 ms.
        listener.onProgressChanged(bar, 250, true);
        // Idle so the shadow applies the seek before the position is read.
        idle(0);
        assertEquals(30000, player.getCurrentPosition());
        assertEquals("00:30", text(player, R.id.bottom_time_current));
        // Stopping clears dragging and refreshes the bar from the player, which stays at 250, the
        // position's share of the duration.
        listener.onStopTrackingTouch(bar);
        assertFalse(player.controller.dragging);
        assertEquals(250, bar.getProgress());
    }

    private static void swipe(VideoPlayerActivity player, float x, float y, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        touch(player.surfaceView, MotionEvent.ACTION_DOWN, x, y, down);
        // Ten milliseconds pass between down and move, so the move arrives as a later event of the
        // same gesture.
        idle(10);
        touch(player.surfaceView, MotionEvent.ACTION_MOVE, toX, toY, down);
        idle(0);
    }

    @Test
    public void swipesSeekAndChangeBrightnessAndVolume() throws Exception {
        VideoPlayerActivity player = play(2);
        // Held paused at 10000 ms so swipes are the only thing moving the position.
        player.pause();
        player.seekTo(10000);
        idle(0);

        // A horizontal swipe of 100 px moves the position 500 ms, forward when going right and
        // back when going left.
        swipe(player, 100, 200, 200, 200);
        assertEquals(10500, player.getCurrentPosition());
        swipe(player, 200, 200, 100, 200);
        assertEquals(10000, player.getCurrentPosition());

        View center = player.controller.findViewById(R.id.layout_center);
        int height = player.getResources().getDisplayMetrics().heightPixels;
        // A 100 px upward swipe near the left edge sets brightness to 0.01 + 100 / height; e.g. a
        // 1000 px tall screen gives 0.11.
        swipe(player, 20, 300, 20, 200);
        assertEquals(View.VISIBLE, center.getVisibility());
        assertEquals(0.01f + 100f / height, player.getWindow().getAttributes().screenBrightness, 0.001f);
        // Lifting the finger hides the centre indicator again.
        touch(player.surfaceView, MotionEvent.ACTION_UP, 20, 200, SystemClock.uptimeMillis());
        assertEquals(View.GONE, center.getVisibility());

        AudioManager audio = (AudioManager) player.getSystemService(AudioManager.class);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The same upward swipe further right raises music volume by max * 100 / height steps,
        // truncated and capped at max; e.g. max 15 on a 1000 px screen adds 1.
        swipe(player, 300, 300, 300, 200);
        assertEquals(Math.min(max, before + (int) (max * 100f / height)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The indicator is still visible because no up event has been sent.
        assertEquals(View.VISIBLE, center.getVisibility());
    }
}
