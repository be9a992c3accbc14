/*
 * Holds one folder of videos, which is filled by setters and by counters as videos are added. It
 * keeps a name, a path, a running video count and a total duration. Identity depends on the path
 * alone.
 */
package com.teltemex.playerhd;

import java.util.Objects;

//Bu sınıfta klasörlerle ilgili özellikleri bulunduruyoruz.
public class VideoFolder {

    private String name = null;
    private String path;
    /**
     * Starts at zero and only grows, by one for each incrementVideoCount call.
     */
    private long videoCount = 0;
    private long totalDuration = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getVideoCount() {
        return videoCount;
    }

    public void incrementVideoCount() {
        this.videoCount++;
    }

    @Override
    public boolean equals(Object obj) {
        // Folders with the same path are the same folder.
        return obj instanceof VideoFolder && Objects.equals(path, ((VideoFolder) obj).path);
    }

    /**
     * Hashes only the path, matching equals, so sets and maps treat folders with one path as a
     * single entry. A null path hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }

    public void addDuration(long duration) {
        this.totalDuration = totalDuration + duration;
    }
}
