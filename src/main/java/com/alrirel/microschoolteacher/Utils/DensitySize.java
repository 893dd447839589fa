package com.alrirel.microschoolteacher.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class DensitySize {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //{宽, 高}
    public static int[] getScreenWH(Context context) {
        return new int[]{getScreenWidth(context), getScreenHeight(context)};
    }

    //整个屏幕的高度(含底部虚拟按键)
    public static int getDpi(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    //底部虚拟按键的高度
    public static int getBottomStatusHeight(Activity activity) {
        return getDpi(activity) - getScreenHeight(activity);
    }
}
