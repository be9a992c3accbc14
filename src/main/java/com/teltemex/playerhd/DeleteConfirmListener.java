/*
 * Handles the yes button of a delete confirmation: passes the row's file Uri to the adapter's
 * settings deleteVideo, removes the item at the stored position, then redraws every row.
 */
package com.teltemex.playerhd;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PopupMenuListener handler;

    DeleteConfirmListener(PopupMenuListener handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.listener.adapter.settings.deleteVideo(this.handler.listener.thumbnail.uri);
        this.handler.listener.adapter.videos.remove(this.handler.listener.position);
        this.handler.listener.adapter.notifyDataSetChanged();
    }
}
