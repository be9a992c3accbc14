/*
 * Activity screen showing the folder list in a vertical RecyclerView, built from
 * Pre_mainActivity's static folders list as it stands at creation.
 */
package com.teltemex.playerhd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists the folders that hold videos, from the static list filled by Pre_mainActivity.
 */
public class FoldersFragmnet extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folders_fragment);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_folders);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The static list is read once here, so it has to be loaded before this screen opens.
        recyclerView.setAdapter(new FolderAdapter(this, Pre_mainActivity.folders));
    }
}
