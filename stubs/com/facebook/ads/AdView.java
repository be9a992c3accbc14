// Stand-in for the Audience Network ad service (com.facebook.ads), which is not rebuilt here:
// no network and no ad is shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
