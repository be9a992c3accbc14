/*
 * Long-press handler for a row that shows a popup from R.menu.popup, anchored to the pressed view
 * and centred. It routes the chosen item to PopupMenuListener. Its fields hold the adapter, item,
 * thumbnail info and bound position that later dialogs and deletion read.
 */
package com.teltemex.playerhd;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

class VideoLongClickListener implements View.OnLongClickListener {
    final VideoAdapter adapter;
    final VideoItem video;
    final ThumbnailInfo thumbnail;
    final int position;

    VideoLongClickListener(VideoAdapter adapter, VideoItem video, ThumbnailInfo info, int position) {
        this.adapter = adapter;
        this.video = video;
        this.thumbnail = info;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.adapter.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup, popupMenu.getMenu());
        popupMenu.setGravity(Gravity.CENTER_HORIZONTAL);
        popupMenu.setOnMenuItemClickListener(new PopupMenuListener(this));
        popupMenu.show();
        // Returning true consumes the long press, so the row's tap listener does not also fire.
        return true;
    }
}
