/*
 * Acts on the item chosen in a row's long-press menu, reading the row's adapter, item and position
 * through the VideoLongClickListener that made it. R.id.two asks for confirmation, and its yes
 * button runs DeleteConfirmListener. R.id.one starts VideoPlayerActivity at this row within the
 * adapter's full list. R.id.three shows a dialog of title, duration, resolution and date added.
 */
package com.teltemex.playerhd;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import java.io.Serializable;

class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final VideoLongClickListener listener;

    PopupMenuListener(VideoLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.two) {
            // A null no listener only closes the dialog and leaves the list as it is.
            new AlertDialog.Builder(this.listener.adapter.context).setTitle("Delete Video?").setMessage("Do you really want to delete " + this.listener.video.getTitle()).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(R.string.yes, new DeleteConfirmListener(this)).setNegativeButton(android.R.string.no, null).show();
        }
        if (item.getItemId() == R.id.one) {
            Intent intent = new Intent(this.listener.adapter.context, VideoPlayerActivity.class);
            intent.putExtra("index", this.listener.position);
            // The cast fails at run time unless the list is Serializable.
            intent.putExtra("list", (Serializable) this.listener.adapter.videos);
            this.listener.adapter.context.startActivity(intent);
        }
        if (item.getItemId() == R.id.three) {
            new AlertDialog.Builder(this.listener.adapter.context).setTitle("Details").setMessage("Name :  " + this.listener.video.getTitle() + "\n\nLength : " + this.listener.video.getDuration() + "\nResolution : " + this.listener.video.getResolution() + "\nDate Added : " + this.listener.video.getDateAdded()).show();
        }
        // Reports the click as not consumed, whichever item was chosen.
        return false;
    }
}
