package com.alrirel.microschoolteacher.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UISkipUtils {

    //打开拨号界面
    public static void startCallDIAL(Activity activity, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
