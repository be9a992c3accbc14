// Stand-in for the Audience Network ad service (com.facebook.ads), which is not rebuilt here:
// no network and no ad is shown.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
