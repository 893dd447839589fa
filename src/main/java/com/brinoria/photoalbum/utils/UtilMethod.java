package com.brinoria.photoalbum.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers of the photo picker.
 */
public class UtilMethod {

    /** {width, height} of the screen in pixels. */
    public static int[] getScreenWH(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
