package com.teltemex.playerhd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/**
 * The media library the tests play with: Movies holds a.mp4 and b.mkv (and notes.txt, not a
 * video), Camera holds c.3gp. Each video has its length and size for the metadata retriever and
 * the media player stand-ins.
 */
final class TestLibrary {
    /**
     * Set by create(); null until it runs, and each later call points them at the same two folders
     * again.
     */
    static File movies;
    static File camera;

    static void create() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        movies = new File(root, "Movies");
        camera = new File(root, "Camera");
        // Lengths are in milliseconds: 3725000 is 1 h 2 min 5 s, 120000 is 2 min, 45000 is 45 s.
        video(new File(movies, "a.mp4"), 3725000, 1280, 720);
        video(new File(movies, "b.mkv"), 120000, 1920, 1080);
        video(new File(camera, "c.3gp"), 45000, 640, 480);
        new File(movies, "notes.txt").createNewFile();
    }

    private static void video(File file, int durationMs, int width, int height) throws IOException {
        // createNewFile throws IOException when the folder is missing, so the folders are made
        // first.
        file.getParentFile().mkdirs();
        file.createNewFile();
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /**
     * Creates the library and the main screen with the storage permission granted, which loads it;
     * the load runs at once instead of on a background thread.
     */
    static Pre_mainActivity loadedMainScreen() throws IOException {
        create();
        Application application = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so its first lifecycle pass already has the
        // permission.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(Pre_mainActivity.class).setup().get();
    }

    /**
     * Builds the activity the given one started last, as the system would.
     */
    static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        // This also removes the intent from the queue; with nothing started it is null and the
        // next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted to the main looper during setup before the activity is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The list of all videos, opened from the main screen's Videos button once the library loads.
     */
    static Pre_videoFragment allVideos() throws IOException {
        Pre_mainActivity main = loadedMainScreen();
        main.findViewById(R.id.btn_videos).performClick();
        return startedActivity(main, Pre_videoFragment.class);
    }

    /**
     * The folders screen, opened from the main screen's Folders button once the library loads.
     */
    static FoldersFragmnet folders() throws IOException {
        Pre_mainActivity main = loadedMainScreen();
        main.findViewById(R.id.btn_folders).performClick();
        return startedActivity(main, FoldersFragmnet.class);
    }

    private TestLibrary() {
    }
}
