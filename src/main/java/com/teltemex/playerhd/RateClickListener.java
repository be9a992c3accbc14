package com.teltemex.playerhd;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dialog handler that closes the dialog first and then hands control back to the activity through
 * rateApp().
 */
class RateClickListener implements DialogInterface.OnClickListener {
    final Pre_mainActivity activity;
    final AlertDialog dialog;

    RateClickListener(Pre_mainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before rateApp() opens the store. The activity itself stays open,
        // as the back test checks.
        this.dialog.dismiss();
        this.activity.rateApp();
    }
}
