/*
 * Dialog button handler that dismisses the dialog it was built with, then finishes the
 * Pre_mainActivity it holds.
 */
package com.teltemex.playerhd;

import android.app.AlertDialog;
import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final Pre_mainActivity activity;
    final AlertDialog dialog;

    FinishClickListener(Pre_mainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the stored dialog, not the one passed to onClick.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
