/*
 * Ad listener whose loaded callback does nothing; the constructor ignores the activity.
 */
package com.teltemex.playerhd;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

class NoOpAdListener extends AbstractAdListener {

    NoOpAdListener(Pre_mainActivity activity) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

   }

}
