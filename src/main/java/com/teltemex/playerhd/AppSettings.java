package com.teltemex.playerhd;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The media library: every video file under external storage, read with its length and size from
 * MediaMetadataRetriever.
 */
public class AppSettings {
    /**
     * The extension is the text after the last dot, lowercased with Locale.US, so "clip.MP4"
     * matches as "mp4". A name with no dot is compared whole.
     */
    private static final List VIDEO_EXTENSIONS = Arrays.asList(
            "mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm", "m4v", "mpg", "mpeg", "ts");

    /**
     * The load reads both the folders and the videos, so the walk and each file's metadata are
     * kept for this instance rather than read twice.
     */
    private List<File> videoFiles;
    /**
     * Keyed by File. Entries are never removed, so they last as long as this instance.
     */
    private final Map<File, String[]> metadata = new HashMap<>();

    /**
     * The context is not kept: the library is read from the files alone.
     */
    public AppSettings(Context context) {
    }

    /**
     * One VideoItem per video file.
     */
    public ArrayList readVideos() {
        return readVideos(null);
    }

    /**
     * The VideoItems of one folder's own files, or of every folder when the path is null; only
     * those files' metadata is read.
     */
    private ArrayList readVideos(String folderPath) {
        ArrayList videos = new ArrayList();
        for (File file : videoFiles()) {
            // This compares exact strings against the parent's absolute path, the form readFolders
            // stores as a folder's path. Files in subfolders of that folder are left out.
            if (folderPath != null && !file.getAbsoluteFile().getParent().equals(folderPath)) {
                continue;
            }
            String[] metadata = readMetadata(file);
            VideoItem video = new VideoItem();
            video.setTitle(file.getName());
            video.setPath(file.getAbsolutePath());
            video.setSize(file.length());
            video.setDateAdded(FormatUtils.formatDate(file.lastModified()));
            video.setDuration(FormatUtils.formatDuration(metadata[0]));
            video.setResolution(metadata[1] + "x" + metadata[2]);
            videos.add(video);
        }
        return videos;
    }

    /**
     * One VideoFolder per folder that holds videos, with its count and total length.
     */
    public ArrayList readFolders() {
        ArrayList folders = new ArrayList();
        for (File file : videoFiles()) {
            File parent = file.getParentFile();
            VideoFolder folder = new VideoFolder();
            folder.setName(parent.getName());
            folder.setPath(parent.getAbsolutePath());
            // VideoFolder.equals compares paths, so a folder already listed is found again.
            int known = folders.indexOf(folder);
            if (known >= 0) {
                folder = (VideoFolder) folders.get(known);
            } else {
                folders.add(folder);
            }
            folder.incrementVideoCount();
            String duration = readMetadata(file)[0];
            // A file with no duration adds 0 to the total. A non-numeric duration would throw
            // NumberFormatException.
            folder.addDuration(duration == null ? 0 : Long.parseLong(duration));
        }
        return folders;
    }

    public ArrayList getFolderVideos(String folderPath) {
        return readVideos(folderPath);
    }

    public void deleteVideo(Uri fileUri) {
        new File(fileUri.getPath()).delete();
    }

    private List<File> videoFiles() {
        // The walk runs once per instance. Files added afterwards are seen only by a new
        // AppSettings.
        if (videoFiles == null) {
            videoFiles = findVideos(Environment.getExternalStorageDirectory(), new ArrayList<File>());
        }
        return videoFiles;
    }

    /**
     * Walks the folder and every folder below it, in name order.
     */
    private List<File> findVideos(File folder, List<File> found) {
        // listFiles() returns null for a folder that can't be read, which ends that branch
        // quietly.
        File[] files = folder.listFiles();
        if (files == null) {
            return found;
        }
        // Files sort by path name, which decides the order of both videos and folders.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                findVideos(file, found);
            } else if (VIDEO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US))) {
                found.add(file);
            }
        }
        return found;
    }

    /**
     * Duration in milliseconds, width and height, as the retriever gives them.
     */
    private String[] readMetadata(File file) {
        String[] known = metadata.get(file);
        if (known != null) {
            return known;
        }
        // Nothing is cached when setDataSource or a read throws, so a later call tries that file
        // again.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            known = new String[]{
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)};
            metadata.put(file, known);
            return known;
        } finally {
            try {
                // release() declares IOException. Swallowing it keeps it from replacing the
                // returned value or an exception from the reads.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
