/*
 * Handles a long press on a folder row. Returning true consumes the press, so the row's click
 * listener does not also fire.
 */
package com.teltemex.playerhd;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

class FolderLongClickListener implements View.OnLongClickListener {

    final FolderAdapter adapter;

    FolderLongClickListener( FolderAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public boolean onLongClick(View view) {
        new PopupMenu(adapter.context,view);
        return true;

    }
}
