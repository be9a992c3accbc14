package com.teltemex.playerhd;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Holds a row's file Uri, thumbnail view and path for its loaders.
 */
class ThumbnailInfo {
    Uri uri;
    ImageView thumbView;
    String path;

    ThumbnailInfo(VideoAdapter videoAdapter) {
    }
}
