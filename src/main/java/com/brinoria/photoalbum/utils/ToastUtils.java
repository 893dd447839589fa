package com.brinoria.photoalbum.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the photo picker.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
