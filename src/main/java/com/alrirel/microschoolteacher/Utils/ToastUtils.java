/*
 * Shows toasts through one shared static Toast, cancelling the previous one first so quick calls
 * replace each other instead of queueing, using the context returned by
 * UsiApplication.getUisapplication.
 */
package com.alrirel.microschoolteacher.Utils;

import android.widget.Toast;

import com.alrirel.microschoolteacher.UsiApplication;

public class ToastUtils {
    private static Toast toast = null;

    public static void showToast(String value) {
        if (toast != null) {
            toast.cancel();
        }
        toast=Toast.makeText(UsiApplication.getUisapplication(),value,Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showLongToast(String value) {
        if (toast != null) {
            toast.cancel();
        }
        toast=Toast.makeText(UsiApplication.getUisapplication(),value,Toast.LENGTH_LONG);
        toast.show();
    }

}
