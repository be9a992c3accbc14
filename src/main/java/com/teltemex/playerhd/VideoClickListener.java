/*
 * Opens VideoPlayerActivity when a row is tapped, sending the bound position as "index" and the
 * adapter's whole list as "list". The cast means the list's runtime type must be Serializable, or
 * the click throws.
 */
package com.teltemex.playerhd;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class VideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;

    VideoClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, VideoPlayerActivity.class);
        intent.putExtra("index", this.position);
        intent.putExtra("list", (Serializable) this.adapter.videos);
        this.adapter.context.startActivity(intent);
    }
}
