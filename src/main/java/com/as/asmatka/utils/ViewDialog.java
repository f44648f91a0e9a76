/*
 * Wraps one progress Dialog for an activity, built lazily and reused on later calls. Both methods
 * check isShowing, so repeated calls do not stack windows and hiding before any show does nothing.
 */
package com.as.asmatka.utils;

import android.app.Dialog;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.as.asmatka.R;

/**
 * One progress dialog per owner that the user cannot cancel. Showing it twice shows it once, and
 * hiding it when it is hidden does nothing.
 */
public class ViewDialog {
    AppCompatActivity activity;
    Dialog dialog;

    public ViewDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        if (dialog == null) {
            // Built on first show, so an owner that never shows it creates no dialog.
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelable false, the back key does not dismiss it; only hideDialog does.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.progress);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
