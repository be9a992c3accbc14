/*
 * Shows a list of video folders in a RecyclerView. Each row is inflated from folder_item into a
 * FolderViewHolder and filled with the folder's name and video count. Each row also gets click and
 * long-click listeners, which keep this adapter to reach its context. Items are cast to
 * VideoFolder, so the list must hold only those.
 */
package com.teltemex.playerhd;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

//Foldeleri tutmak için FolderAdapter Sınıfımız
public class FolderAdapter  extends RecyclerView.Adapter{
    public Context context;
    /**
     * Flags per position. An absent position reads false, and listeners are attached only to
     * positions that read false.
     */
    private SparseBooleanArray selection = new SparseBooleanArray();
    private List folders;

    public FolderAdapter(Context context,List folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false));
    }


    @Override //Bir görünümü belirtilen pozisyonda gösterir.
    public void onBindViewHolder(RecyclerView.ViewHolder aHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder)aHolder;
        VideoFolder folder = (VideoFolder) folders.get(position);
        holder.nameView.setText(folder.getName());
        // The count is appended directly after the label string, and no separator is added here.
        holder.totalView.setText(context.getString(R.string.total_videos) + folder.getVideoCount());
        if (!selection.get(position, false)) {
            holder.layout.setOnClickListener(new FolderClickListener(this, folder));
            holder.layout.setOnLongClickListener(new FolderLongClickListener(this));
        }
    }

    @Override //Bekletilen veri kümesindeki öğe sayısını döndürür.
    public int getItemCount() {
        return folders.size();
    }
}
