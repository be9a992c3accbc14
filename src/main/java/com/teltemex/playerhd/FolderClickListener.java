package com.teltemex.playerhd;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

//FolderClickListener Sınıfı
class FolderClickListener implements View.OnClickListener {
    /**
     * Opens the video list for one folder.
     */
    final FolderAdapter adapter;
    final VideoFolder folder;

    FolderClickListener(FolderAdapter adapter,VideoFolder folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    //Klasör tıklanınca çalışacak olan fonksiyon
    @Override
    public void onClick(View view) {
        // A failure starting the activity is reported.
        try {
            Intent intent = new Intent(adapter.context, Pre_videoFragment.class);
            intent.putExtra("key", "folder");
            intent.putExtra("folder_path", folder.getPath());
            intent.putExtra("folder_name", folder.getName());
            // Log.d throws on a null message, so a folder with no path ends in the catch.
            Log.d("folder_path",folder.getPath());
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(adapter.context, "cannot open this folder", Toast.LENGTH_SHORT).show();
        }
    }
}
