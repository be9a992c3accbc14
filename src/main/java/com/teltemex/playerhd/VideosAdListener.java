/*
 * Receives events for the interstitial that the videos button loads. It reaches the activity's tag
 * and ad through the VideosClickListener that created it. The displayed, dismissed, error, click
 * and impression events are only logged.
 */
package com.teltemex.playerhd;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class VideosAdListener implements InterstitialAdListener{
    final VideosClickListener owner;

    VideosAdListener(VideosClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(owner.activity.TAG, "Interstitial ad displayed.");
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(owner.activity.TAG, "Interstitial ad dismissed.");
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(owner.activity.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }


    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(owner.activity.TAG, "Interstitial ad is loaded and ready to be displayed!");
        // Shows the interstitial as soon as it reports loaded; loading and showing happen in one
        // pass with no further trigger.
        owner.activity.interstitialAd.show();
    }


    @Override
    public void onAdClicked(Ad ad) {
        Log.d(owner.activity.TAG, "Interstitial ad clicked!");
    }


    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(owner.activity.TAG, "Interstitial ad impression logged!");
    }
}
