/*
 * Splash screen that waits for a short countdown and, on API 23 and above, a permission request
 * before opening MainActivity. On older versions onResume opens MainActivity at once. On newer
 * versions the permission callbacks set isQuanxiang and the Handler countdown sets isThred.
 * tiaoZhuan navigates only when both flags are true. It is called when the countdown reaches zero,
 * so the permission flag must already be set at that moment.
 */
package com.alrirel.microschoolteacher.Activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.permission.PermissionsManager;
import com.alrirel.microschoolteacher.permission.PermissionsResultAction;

public class StartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Compared in onActivityResult against the request code of a write-settings screen.
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 1;
    /**
     * Ensures the permission request is made only once, even though onResume runs again after the
     * permission dialogs close.
     */
    private boolean isResumePermission = false;
    String token;
    private TextView time_tv;
    /**
     * The first tick fires immediately and takes this from 3 to 2, then the next ticks go 2 to 1
     * and 1 to 0 a second apart. Navigation therefore comes about 2 seconds after the start.
     */
    private int recLen = 3;//秒数
    /**
     * Set on both grant and denial, so a denied permission does not block moving on.
     */
    boolean isQuanxiang;
    boolean isThred;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setTitileColor(0);
        token = UsiApplication.getUisapplication().getSharedToken();
        AppLog.e(" token " + (TextUtils.isEmpty(token) ? "empty" : "set"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 permissions are granted at install, so MainActivity opens directly; the
        // countdown below still starts.
        if (Build.VERSION.SDK_INT < 23) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            requestPermissions();
        }
        //倒计时
        jiexi();
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(0, this);
    }

    private void requestPermissions() {
        if (!isResumePermission) {
            isResumePermission = true;
            PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    AppLog.e("---onGranted : true");
                    isQuanxiang = true;
                }

                @Override
                public void onDenied(String permission) {
                    AppLog.e("---onDenied : " + permission);
                    isQuanxiang = true;
                }
            });
        }
    }


    private void tiaoZhuan() {
        // Both values are booleans, so the non-short-circuit & gives the same result as &&.
        if (isQuanxiang & isThred) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionsManager so it can call the action registered in
        // requestPermissions.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @TargetApi(23)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_WRITE_SETTINGS && Settings.System.canWrite(this)) {
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void jiexi() {
        // Skips starting a second countdown when onResume repeats while one is pending.
        if (handler.hasMessages(1)) {
            return;
        }
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 0);
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each tick decrements the counter and schedules the next one a second later
                    // until it reaches zero.
                    recLen--;
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        isThred = true;
                        tiaoZhuan();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so no navigation fires after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
