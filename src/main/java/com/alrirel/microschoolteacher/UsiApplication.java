/*
 * Process-wide singleton that keeps the signed-in user's session values, sets up the Bluetooth,
 * WIFI, device SDK and Umeng helpers at start-up, and tracks open activities. Each setter stores
 * its value in a field and also writes it through the shared editor with a blocking commit. The
 * getters named Shared or Share read back from preferences and return an empty string when nothing
 * was saved. Only schoolId and schoolname also have plain getters that return the in-memory field,
 * which is null until set in this process. Other classes reach the instance through
 * getUisapplication once onCreate has run.
 */
package com.alrirel.microschoolteacher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.view.View;

import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.callback.InitCompletedCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.alrirel.microschoolteacher.Utils.BTUtils;
import com.alrirel.microschoolteacher.Utils.WIFIUtils;
import com.alrirel.microschoolteacher.bean.MessagecountBean;

import java.util.ArrayList;

public class UsiApplication extends Application {
    /**
     * Set in onCreate; static accessors return null before the application has been created.
     */
    private static UsiApplication uisapplication;
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_APP_KEY";
    public SharedPreferences sp;
    /**
     * Static registry of open activities, filled and emptied through addActivity and
     * removeActivity.
     */
    static ArrayList<Activity> activities = new ArrayList<>();
    private SharedPreferences.Editor editor;
    String token;
    String userId;
    String userName;
    String mobileNum;
    String avatarUrl;
    String id;

    String schoolId;
    String schoolname;

    /**
     * Held in memory only; unlike the string values it is never saved to preferences.
     */
    MessagecountBean messagecountBean;

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
        setSharedSchoolname(schoolname);
    }

    public String getSharedSchoolname() {
        String to = sp.getString("schoolname", "");
        return to;
    }
    private void setSharedSchoolname(String schoolname) {
        editor.putString("schoolname", schoolname);
        editor.commit();
    }
    public String getSchoolId() {
        return schoolId;
    }

    /**
     * Updates both the field and the stored copy; getSchoolId sees only the field,
     * getSharedSchoolId only the stored copy.
     */
    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
        setShareSchoolId(schoolId);
    }

    public String getSharedSchoolId() {
        String to = sp.getString("schoolId", "");
        return to;
    }
    private void setShareSchoolId(String schoolId) {
        editor.putString("schoolId", schoolId);
        editor.commit();
    }

    public MessagecountBean getMessagecountBean() {
        return messagecountBean;
    }

    public void setMessagecountBean(MessagecountBean messagecountBean) {
        this.messagecountBean = messagecountBean;
    }

    public String getSharedID() {
        String to = sp.getString("id", "");
        return to;
    }

    public void setID(String id) {
        this.id = id;
        setShareID();
    }
    private void setShareID() {
        editor.putString("id", id);
        editor.commit();
    }

    public String getSharedToken() {
        String to = sp.getString("token", "");
        return to;
    }

    public void setToken(String token) {
        this.token = token;
        setShareToken();
    }
    private void setShareToken() {
        editor.putString("token", token);
        editor.commit();
    }

    public String getSharedUseId() {
        String to = sp.getString("userId", "");
        return to;
    }
    public void setUserId(String userId) {
        this.userId = userId;
        setShareUserId();
    }
    private void setShareUserId() {
        editor.putString("userId", userId);
        editor.commit();
    }

    public String getShareUserName() {
        String to = sp.getString("userName", "");
        return to;
    }
    public void setUserName(String userName) {
        this.userName = userName;
        setShareUserName();
    }

    private void setShareUserName() {
        editor.putString("userName", userName);
        editor.commit();
    }

    public String getShareMobileNum() {
        String to = sp.getString("mobileNum", "");
        return to;
    }
    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
        setShareMobileNum();
    }
    private void setShareMobileNum() {
        editor.putString("mobileNum", mobileNum);
        editor.commit();
    }

    public String getShareAvatarUrl() {
        String to = sp.getString("avatarUrl", "");
        return to;
    }
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        setShareAvatarUrl();
    }
    private void setShareAvatarUrl() {
        editor.putString("avatarUrl", avatarUrl);
        editor.commit();
    }

    public String getShareRoleId() {
        return sp.getString("roleId", "");
    }

    /**
     * Writes only to preferences; there is no matching field, so getShareRoleId is the single way
     * to read it.
     */
    public void setShareRoleId(String roleId) {
        editor.putString("roleId", roleId);
        editor.commit();
    }

    /**
     * Stays an empty string until push registration succeeds and its callback fills it in.
     */
    private String mUmengDeviceToken = "";
    public String getUmengDeviceToken() {
        return mUmengDeviceToken;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uisapplication = this;
        // Each call replaces sp, so the editor created below comes from the file sp holds last,
        // and every key in this class is read and written in that one file.
        sp = getSharedPreferences("token", MODE_PRIVATE);
        sp = getSharedPreferences("userId", MODE_PRIVATE);
        sp = getSharedPreferences("userName", MODE_PRIVATE);
        sp = getSharedPreferences("mobileNum", MODE_PRIVATE);
        sp = getSharedPreferences("avatarUrl", MODE_PRIVATE);
        sp = getSharedPreferences("roleId", MODE_PRIVATE);
        sp = getSharedPreferences("id", MODE_PRIVATE);
        sp = getSharedPreferences("schoolId", MODE_PRIVATE);
        sp = getSharedPreferences("schoolname", MODE_PRIVATE);
        editor = sp.edit();
        // The helpers get the application context here, before any activity runs.
        BTUtils.getInstance().init(this);
        WIFIUtils.getInstance().init(this);
        QualerixMobileSDK.init(
                this,
                "qualerix-demo",
                "qualerix-demo-secret",
                "qualerix-demo-accessKey",
                new InitCompletedCallback() {
                    @Override
                    public void onInitSuccess() {
                    }
                    @Override
                    public void onInitFailed(String errorCode, String errorMessage) {
                    }
                });

        initUmeng();
    }

    private void initUmeng() {
        /**
         * 初始化
         */
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        // Turns off automatic per-activity duration tracking in the Umeng analytics agent.
        MobclickAgent.openActivityDurationTrack(false);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功会返回device token
                mUmengDeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
            }
        });
    }

    public static UsiApplication getUisapplication(){
        return uisapplication;
    }

    /**
     * color is a colour resource id. A non-zero id tints the status bar; 0 makes the bar
     * transparent and lays content out beneath it. Below Android 5.0 nothing changes.
     */
    public void setTitileColor(int color, Activity activity){
        // 5.0 以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            if (color != 0) {
                activity.getWindow().setStatusBarColor(getResources().getColor(color));
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Calls finish on each tracked activity but leaves the list as is; entries leave it only
     * through removeActivity.
     */
    public static void  removeAllAcitivity(){
        for (int i = 0; i < activities.size();i++){
            activities.get(i).finish();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //解决分包问题
        MultiDex.install(this);
    }

    /**
     * Removes every key in the preferences file behind the editor. The in-memory fields keep their
     * values, so the plain getters still return them until they are set again.
     */
    public void cleanShareSharedPreferences(){
        editor.clear();
        editor.commit();
    }
}
