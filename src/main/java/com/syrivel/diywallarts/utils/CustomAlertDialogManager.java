package com.syrivel.diywallarts.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

public class CustomAlertDialogManager {
    /**
     * Tells that there is no internet connection; OK closes the dialog.
     */
    public static void noInternetDialog(Activity activity) {
        // A null listener on OK still dismisses the dialog. The activity must still be showing.
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
