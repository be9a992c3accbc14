package com.teltemex.playerhd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the views of one inflated video_item row so binding does not look them up again. It also
 * holds the ThumbnailTask started for that row.
 */
class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind; VideoAdapter starts a task only while this is null.
     */
    ThumbnailTask loadTask;
    RelativeLayout layout;
    TextView titleView;
    TextView durationView;
    TextView resolutionView;
    ImageView thumbView;

    VideoViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.video_item_layout);
        titleView = itemView.findViewById(R.id.tv_title);
        durationView = itemView.findViewById(R.id.tv_duration);
        resolutionView = itemView.findViewById(R.id.tv_resolution);
        thumbView = itemView.findViewById(R.id.iv_video_thumb);
    }
}
