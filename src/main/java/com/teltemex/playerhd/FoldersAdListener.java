/*
 * Receives events for the interstitial that the folders button loads. It reaches the activity's
 * tag and ad through the FoldersClickListener that created it. The displayed, dismissed, error,
 * click and impression events are only logged.
 */
package com.teltemex.playerhd;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FoldersAdListener implements InterstitialAdListener {
    final FoldersClickListener owner;

    FoldersAdListener(FoldersClickListener owner) {
        this.owner = owner;
    }

    public void onInterstitialDismissed(Ad ad) {
        Log.e(owner.activity.TAG, "Interstitial ad dismissed.");
    }

    public void onError(Ad ad, AdError adError) {
        Log.e(owner.activity.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    public void onAdLoaded(Ad ad) {
        Log.d(owner.activity.TAG, "Interstitial ad is loaded and ready to be displayed!");
        // The same interstitial is shown as soon as it reports loaded, with no other trigger
        // awaited.
        owner.activity.interstitialAd.show();
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e(owner.activity.TAG, "Interstitial ad displayed.");
    }

    public void onAdClicked(Ad ad) {
        Log.d(owner.activity.TAG, "Interstitial ad clicked!");
    }

    public void onLoggingImpression(Ad ad) {
        Log.d(owner.activity.TAG, "Interstitial ad impression logged!");
    }
}
