package com.teltemex.playerhd;

import android.content.Intent;
import android.view.View;

//Bu On click fonksiyon listeler bizim reklamlarımızı kapattığımız ve açtığımız esnalarda
//reklamla ilgili işlemlerimizin geçekleştirildiği fonksiyonalitelerdir.
class FoldersClickListener implements View.OnClickListener {
    final Pre_mainActivity activity;

    FoldersClickListener(Pre_mainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity starts before the ad load, and an exception here is not caught.
        Intent intent = new Intent(activity, FoldersFragmnet.class);
        intent.putExtra("key", "folder");
        activity.startActivity(intent);

        activity.interstitialAd.setAdListener(new FoldersAdListener(this));
        activity.interstitialAd.loadAd();
    }
}
