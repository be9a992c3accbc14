/*
 * Robolectric tests of the media library as a user sees it: loading through the main screen, the
 * all-videos and folder lists, and each row's long-press menu with play, delete and details. They
 * expect three videos, c.3gp under Camera and a.mp4 and b.mkv under Movies, in that order, which
 * matches AppSettings' name-sorted walk visiting Camera before Movies.
 */
package com.teltemex.playerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Returns the shown text of the TextView with that id inside the given row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void loadingListsEveryVideoAndEveryFolderThatHoldsOne() throws Exception {
        TestLibrary.loadedMainScreen();

        // The loaded lists are read from static fields on Pre_mainActivity rather than from the
        // activity instance.
        List videos = Pre_mainActivity.videos;
        assertEquals(3, videos.size());
        // Index 1 is a.mp4 because the walk sorts each folder's entries by name and reaches
        // Camera's c.3gp first.
        VideoItem a = (VideoItem) videos.get(1);
        assertEquals("a.mp4", a.getTitle());
        assertEquals(new File(TestLibrary.movies, "a.mp4").getAbsolutePath(), a.getPath());
        assertEquals("01:02:05", a.getDuration());
        assertEquals("1280x720", a.getResolution());
        assertEquals(FormatUtils.formatDate(new File(a.getPath()).lastModified()), a.getDateAdded());
        // The three expected lengths cover three output forms: with hours, with minutes, and
        // seconds only.
        assertEquals("02:00", ((VideoItem) videos.get(2)).getDuration());
        assertEquals("45s", ((VideoItem) videos.get(0)).getDuration());

        List folders = Pre_mainActivity.folders;
        assertEquals(2, folders.size());
        // readFolders appends a folder the first time one of its videos is seen, so Camera,
        // holding c.3gp, comes first.
        VideoFolder camera = (VideoFolder) folders.get(0);
        VideoFolder movies = (VideoFolder) folders.get(1);
        assertEquals("Camera", camera.getName());
        assertEquals(1, camera.getVideoCount());
        assertEquals("Movies", movies.getName());
        assertEquals(TestLibrary.movies.getAbsolutePath(), movies.getPath());
        // Two videos share Movies, so indexOf found the existing folder and its count was
        // incremented instead of a second entry being added.
        assertEquals(2, movies.getVideoCount());
    }

    @Test
    public void aRefusedPermissionLoadsNothing() throws Exception {
        // The statics are reset first so lists left by an earlier load cannot make the empty
        // checks below pass or fail.
        TestLibrary.create();
        Pre_mainActivity.videos = new ArrayList();
        Pre_mainActivity.folders = new ArrayList();
        Pre_mainActivity main = Robolectric.buildActivity(Pre_mainActivity.class).setup().get();

        // Request code 1 with grant result -1, PackageManager.PERMISSION_DENIED, plays the user
        // refusing the storage permission.
        main.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});

        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
        assertTrue(Pre_mainActivity.videos.isEmpty());
        assertTrue(Pre_mainActivity.folders.isEmpty());
    }

    @Test
    public void allVideosListsEachVideoAndHandsItsThumbnailToGlide() throws Exception {
        Pre_mainActivity main = TestLibrary.loadedMainScreen();
        main.findViewById(R.id.btn_videos).performClick();
        // The button starts the list screen with a key extra naming which list to show.
        assertEquals("videos", shadowOf(main).peekNextStartedActivity().getStringExtra("key"));

        // Continues as the list screen that the click started.
        Pre_videoFragment list = TestLibrary.startedActivity(main, Pre_videoFragment.class);
        assertEquals("All Videos", list.getTitle().toString());
        RecyclerView rows = list.findViewById(R.id.rv_videos);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Position 1 holds a.mp4, matching the static list's order.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("a.mp4", text(row, R.id.tv_title));
        assertEquals("01:02:05", text(row, R.id.tv_duration));
        assertEquals("1280x720", text(row, R.id.tv_resolution));
        ImageView thumb = row.findViewById(R.id.iv_video_thumb);
        // Glide tags the target view with its request, so finding a Request there shows the
        // thumbnail load was handed to Glide.
        assertTrue(thumb.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
    }

    @Test
    public void foldersListsEachFolderWithItsCount() throws Exception {
        RecyclerView rows = TestLibrary.folders().findViewById(R.id.rv_folders);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is Movies, the second folder seen, and its count of 2 appears in the row text.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Movies", text(row, R.id.tv_folder_name));
        assertEquals("Total videos: 2", text(row, R.id.tv_total_videos));
    }

    @Test
    public void aFolderRowListsOnlyThatFoldersVideos() throws Exception {
        FoldersFragmnet folders = TestLibrary.folders();
        RecyclerView folderRows = folders.findViewById(R.id.rv_folders);
        // Clicking the Movies row opens the video list for that folder alone.
        folderRows.findViewHolderForAdapterPosition(1).itemView.performClick();

        Pre_videoFragment list = TestLibrary.startedActivity(folders, Pre_videoFragment.class);
        // Only the two Movies files appear, in name order, and the list is titled with the
        // folder's name.
        assertEquals("Movies", list.getTitle().toString());
        RecyclerView rows = list.findViewById(R.id.rv_videos);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("a.mp4", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        assertEquals("b.mkv", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.tv_title));
    }

    /**
     * Long-presses the row and clicks the popup menu's item at that position, as a user would.
     */
    private static void longPressMenu(View row, int item) {
        // The long press opens a popup, and idling the main looper lets it attach its window
        // before it is searched.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is taken to be the newest window, the last one in the window manager's list.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = findList(windows.get(windows.size() - 1));
        // Passing the child view, its position and its id imitates a real selection and fires the
        // menu's item listener.
        menu.performItemClick(menu.getChildAt(item), item, menu.getItemIdAtPosition(item));
        // Idle again so whatever the menu item posted, such as a dialog or an activity start, has
        // run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void playAndDetailsFromTheLongPressMenu() throws Exception {
        RecyclerView rows = TestLibrary.allVideos().findViewById(R.id.rv_videos);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;

        // Menu positions as used here: 0 plays, 1 deletes, 2 shows details.
        longPressMenu(row.findViewById(R.id.video_item_layout), 0);
        Intent play = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the tapped position and the whole list of three, which it needs to
        // step to neighbouring videos.
        assertEquals(1, play.getIntExtra("index", -1));
        assertEquals(3, ((List) play.getSerializableExtra("list")).size());

        longPressMenu(row.findViewById(R.id.video_item_layout), 2);
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Details", shadowOf(details).getTitle().toString());
        String message = shadowOf(details).getMessage().toString();
        // The whole message is passed as the assertion text so a failure prints it in full.
        assertTrue(message, message.contains("Name :  a.mp4"));
        assertTrue(message, message.contains("Length : 01:02:05"));
        assertTrue(message, message.contains("Resolution : 1280x720"));
        // The date is compared with the stored item's value rather than a fixed string, because it
        // comes from the file's modified time.
        assertTrue(message, message.contains("Date Added : " + ((VideoItem) Pre_mainActivity.videos.get(1)).getDateAdded()));
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheFileAndTheRow() throws Exception {
        RecyclerView rows = TestLibrary.allVideos().findViewById(R.id.rv_videos);
        File a = new File(TestLibrary.movies, "a.mp4");
        View layout = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_item_layout);

        // Delete asks first; the negative button must leave both the file and the row in place.
        longPressMenu(layout, 1);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Video?", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.exists());
        assertEquals(3, rows.getAdapter().getItemCount());

        longPressMenu(layout, 1);
        // The positive button removes the file from storage and its row from the list, leaving
        // two.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
