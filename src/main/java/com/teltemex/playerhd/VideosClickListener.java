package com.teltemex.playerhd;

import android.content.Intent;
import android.view.View;

//Bu On click fonksiyon listeler bizim reklamlarımızı kapattığımız ve açtığımız esnalarda
//reklamla ilgili işlemlerimizin geçekleştirildiği fonksiyonalitelerdir.
class VideosClickListener implements View.OnClickListener {
    final Pre_mainActivity activity;

    VideosClickListener(Pre_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // A new listener is set on each click before loading.
            activity.interstitialAd.setAdListener(new VideosAdListener(this));
            activity.interstitialAd.loadAd();
            // The list opens at once without waiting for the ad; any error is swallowed.
            Intent intent = new Intent(activity, Pre_videoFragment.class);
            intent.putExtra("key", "videos");
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

}
