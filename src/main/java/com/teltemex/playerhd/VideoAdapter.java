/*
 * RecyclerView adapter that shows each VideoItem in a video_item row. Binding fills title,
 * duration and resolution and loads the thumbnail from the file path with Glide. It also attaches
 * a tap listener that opens the player and a long-press listener for the popup menu. The context,
 * settings and videos fields are read directly by those listeners, and DeleteConfirmListener
 * removes entries from this same list.
 */
package com.teltemex.playerhd;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public AppSettings settings;
    public List videos;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // The cast needs the list to hold only VideoItem objects.
        VideoItem videoItem = (VideoItem) this.videos.get(position);
        videoViewHolder.titleView.setText(videoItem.getTitle());
        videoViewHolder.durationView.setText(videoItem.getDuration());
        videoViewHolder.resolutionView.setText(videoItem.getResolution());
        Uri uri = Uri.fromFile(new File(videoItem.getPath()));
        ThumbnailInfo thumbnailInfo = new ThumbnailInfo(this);
        thumbnailInfo.uri = uri;
        thumbnailInfo.thumbView = videoViewHolder.thumbView;
        thumbnailInfo.path = videoItem.getPath();
        // Glide loads from the path string, not from the Uri built above.
        Glide.with(this.context).load(thumbnailInfo.path).into(thumbnailInfo.thumbView);
        videoViewHolder.layout.setOnClickListener(new VideoClickListener(this, position));
        // Both listeners keep the position as it was at bind time.
        videoViewHolder.layout.setOnLongClickListener(new VideoLongClickListener(this, videoItem, thumbnailInfo, position));
        // A holder starts a ThumbnailTask only on its first bind. A recycled holder keeps its old
        // task and starts no other.
        if (videoViewHolder.loadTask == null) {
            videoViewHolder.loadTask = new ThumbnailTask(this, null);
            videoViewHolder.loadTask.execute(thumbnailInfo);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public VideoAdapter(Context c, List playlist) {
        this.context = c;
        this.videos = playlist;
        this.settings = new AppSettings(c);
    }

    @Override
    public int getItemCount() {
        // Counts the same list that the listeners read and that deletion shrinks.
        return this.videos.size();
    }
}
