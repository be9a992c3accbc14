package com.teltemex.playerhd;

import java.io.Serializable;

/**
 * Data holder for one video; each setter stores its value unchanged and each getter returns it. It
 * is Serializable so lists of items can travel as an Intent extra to VideoPlayerActivity.
 * Duration, resolution and date added are strings that the adapter and details dialog show exactly
 * as set.
 */
public class VideoItem implements Serializable {
    private String dateAdded;
    private String duration;
    private String path;
    private String resolution;
    /**
     * The only numeric field; it is kept in a long so large sizes do not overflow.
     */
    private long size;
    private String title;

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDateAdded() {
        return this.dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getResolution() {
        return this.resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public long getSize() {
        return this.size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPath() {
        return this.path;
    }
}
