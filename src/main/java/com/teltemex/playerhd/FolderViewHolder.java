/*
 * Holds the views of one folder_item row: the clickable layout and the two text views that
 * FolderAdapter fills with the folder name and video count. The lookups run once for each created
 * holder.
 */
package com.teltemex.playerhd;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class FolderViewHolder extends RecyclerView.ViewHolder {
     TextView nameView,totalView;
     RelativeLayout layout;

     FolderViewHolder(View view) {
        super(view);
        this.layout = (RelativeLayout) view.findViewById(R.id.folder_item_layout);
        this.nameView = (TextView) view.findViewById(R.id.tv_folder_name);
        this.totalView = (TextView) view.findViewById(R.id.tv_total_videos);
    }
}
