// Stand-in for the ZXing scanner wrapper (cn.yipianfengye.android:zxing-library), which no registry serves: ZXingLibrary.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/** Keeps the screen's measures, from which the default scan screen sizes its frame. */
public class ZXingLibrary {

    static int screenWidth;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }
}
