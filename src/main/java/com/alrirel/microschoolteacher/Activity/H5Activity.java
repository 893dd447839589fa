/*
 * Hosts a WebView page whose title and address come from intent extras. The address is either a
 * path on the app server or a full URL, and the session token is always appended to it; a
 * non-empty "html" extra is passed along to setWebView and skips the title-based routing.
 * JavaScript calls into MyJsHandlerAbs can open IssueDynamicActivity, open nested H5Activity
 * screens, reload this screen with a new page, store a mobile number, close the screen, or start
 * the dialer. On the page titled "设置", a sign-out button is shown except while the soft keyboard
 * is up. Confirming sign-out posts a "Switch_Teacher" event, wipes local data and opens
 * LoginActivity. onDestroy destroys the WebView and releases the EventBus registration and the Rx
 * request.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AccountValidatorUtil;
import com.alrirel.microschoolteacher.Utils.FileCacheUtils;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.Utils.UISkipUtils;
import com.alrirel.microschoolteacher.View.SureDialog;
import com.alrirel.microschoolteacher.View.WebViewBaseActivity;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.H5UrlBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class H5Activity extends WebViewBaseActivity implements View.OnClickListener {

    View dividerV;
    ImageView educationIm;
    TextView educationIv;
    LinearLayout educationLay;
    ImageView elseIm;
    TextView elseIv;
    LinearLayout elseLay;
    ImageView emotionIm;
    TextView emotionIv;
    LinearLayout emotionLay;
    ImageView healthIm;
    TextView healthIv;
    LinearLayout healthLay;
    LinearLayout parentLl;
    ImageView psychologyIm;
    TextView psychologyIv;
    LinearLayout psychologyLay;
    ImageView schoolIm;
    TextView schoolIv;
    LinearLayout schoolLay;
    ImageView subjectIm;
    TextView subjectIv;
    LinearLayout subjectLay;

    private ImageView mBackIv;
    private TextView mTitleNameTv;
    private String mTitleName;
    private String mWebUrl;
    private RelativeLayout mContentWebRl;

    SureDialog sureDialog;
    private TextView signOutTv;
    private boolean mInner;
    private Disposable mUIDisposable;
    String url5;
    String html;

    /**
     * Set only when the page's "添加" click opened IssueDynamicActivity; refreshWebView reloads the
     * page only while this is true.
     */
    private boolean mIsRefreshWebViewUrl;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        StatusBarUtils.setStatusLucency(this, true);
        mTitleName = getIntent().getStringExtra("titleName");
        mWebUrl = getIntent().getStringExtra("webUrl");
        // Defaults to true, so without the extra webUrl is treated as a path relative to the
        // server base.
        mInner = getIntent().getBooleanExtra("mInner", true);
        html = getIntent().getStringExtra("html");
        // Runs asynchronously with type "5"; the returned address lands in url5 later, independent
        // of the page load below.
        requestH5Url(UsiApplication.getUisapplication().getShareMobileNum(),"5");
        initView();
        initEvent();

        //dialog提示框
        sureDialog=new SureDialog(this);
        sureDialog.setOnRemindDialogClickListener(new SureDialog.OnRemindDialogClickListener() {
            @Override
            public void remindDialogClick(boolean isEnterButton) {
                if (isEnterButton) {
                    // Posted before cleanApp clears stored data and opens the login screen.
                    EventBus.getDefault().post("Switch_Teacher","Switch_Teacher");
                    cleanApp(H5Activity.this);
                }
            }

        });
        sureDialog.showAllButton();
        sureDialog.setMessage("退出后，将不能查看相关数据,确定要退出吗!");
        // Must come after initView because it writes to mTitleNameTv and loads into mWebView.
        setData(mTitleName, mWebUrl);

        EventBus.getDefault().register(this);
    }

    private void initView() {
        signOutTv= (TextView) findViewById(R.id.sign_out_tv);
        if ("设置".equals(mTitleName)) {
            signOutTv.setVisibility(View.VISIBLE);
        }
        mBackIv = (ImageView) findViewById(R.id.back_iv);
        mTitleNameTv = (TextView) findViewById(R.id.title_name_tv);
        mContentWebRl = (RelativeLayout) findViewById(R.id.content_web_Rl);

        // Built on the application context and added to the container in code rather than through
        // the layout.
        mWebView = new WebView(UsiApplication.getUisapplication().getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentWebRl.addView(mWebView, lp);

        signOutTv.setOnClickListener(this);
    }

    private void initEvent() {
        mBackIv.setOnClickListener(this);
        // The listener is never removed and fires on every layout pass, so visibility is reapplied
        // repeatedly, not only when the keyboard state changes.
        addOnSoftKeyBoardVisibleListener(this, new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean isVisible, int windowBottom) {
                if (isVisible) {
                    if ("设置".equals(mTitleName)) {
                        signOutTv.setVisibility(View.GONE);
                    }
                } else {
                    if ("设置".equals(mTitleName)) {
                        signOutTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Treats the keyboard as shown when the visible frame is under 80% of the decor height. For
     * example, a decor height of 2000 and a frame of 1200 gives 0.6, so isVisible is true and
     * windowBottom is 800.
     */
    public void addOnSoftKeyBoardVisibleListener(Activity activity, final IKeyBoardVisibleListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHight = rect.bottom - rect.top;
                int hight = decorView.getHeight();
                int bottom = hight - displayHight;
                boolean isVisible;
                double visibleRate = (double) displayHight / hight;
                isVisible = visibleRate < 0.8;
                listener.onSoftKeyBoardVisible(isVisible, bottom);
            }
        });
    }

    interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean isVisible, int windowBottom);
    }

    @Override
    public void setTitileColor(int type) {
    }

    public static void launchActivity(Activity activity, String titleName, String webUrl, Boolean inner) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("mInner", inner);
        activity.startActivity(intent);
    }

    /**
     * The second argument goes into the "html" extra, not "webUrl", so setData takes its html
     * branch.
     */
    public static void launchdetailActivity(Activity activity, String titleName, String webUrl, Boolean inner) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("html", webUrl);
        intent.putExtra("mInner", inner);
        activity.startActivity(intent);
    }

    private void setData(String titleName, String webUrl) {
        mWebUrl = webUrl;
        mTitleName = titleName;
        mTitleNameTv.setText(titleName);
        if (!TextUtils.isEmpty(html)) {
            setWebView(mWebView, getWebUrl(webUrl, mInner), new MyJsHandlerAbs(),html);
            return;
        }
        // This title ignores the passed URL and always loads a fixed jiaxiao page as a
        // server-relative path.
        if (getString(R.string.parent_school).equals(mTitleName)) {
            String url0 = "teacher/pages/jiaxiao/index.html?type=1&";
            setData(url0, true);
        } else {
            setWebView(mWebView, getWebUrl(webUrl, mInner), new MyJsHandlerAbs(),html);
        }

    }

    private void setData(String webUrl, boolean isH5) {
        mWebUrl = webUrl;
        setWebView(mWebView, getWebUrl(webUrl, isH5), new MyJsHandlerAbs(),html);
    }

    /**
     * Inner paths get the server base, then the token, then an extra parameter for some titles.
     * For example, "a.html" becomes base + "a.html?token=T", and on the setting page "&mobile=M"
     * is added. The "&" appends work because setUrlToken always leaves a "?" in the URL.
     */
    private String getWebUrl(String webUrl, boolean inner) {
        String url;
        if (inner) {
            url = ApiManager.serverUrl("http://203.0.113.10:8883/usi/") + webUrl;
            url = setUrlToken(url);
            if (this.getString(R.string.setting).equals(mTitleName)) {
                url += "&mobile=" + UsiApplication.getUisapplication().getShareMobileNum();
            }
            if (this.getString(R.string.the_campus).equals(mTitleName)) {
                url += "&userId=" + UsiApplication.getUisapplication().getSharedUseId();
            }
        } else {
            url = webUrl;
            url = setUrlToken(url);
        }
        return url;
    }

    /**
     * Picks the separator by whether a query string already exists: "p?x=1" becomes
     * "p?x=1&token=T", and "p" becomes "p?token=T".
     */
    private String setUrlToken(String url) {
        if (url.contains("?")) {
            url += "&token=" + UsiApplication.getUisapplication().getSharedToken();
        } else {
            url += "?token=" + UsiApplication.getUisapplication().getSharedToken();
        }
        return url;
    }

    class MyJsHandlerAbs extends JsHandlerAbs {

        /**
         * JavascriptInterface methods are called off the UI thread, which is why the branches that
         * touch views go through runOnUiThread.
         */
        @JavascriptInterface
        @Override
        public void setClickUrl(final String title, final String url) {
            if ("添加".equals(title) && url.contains("type=")) {
                mIsRefreshWebViewUrl = true;
                String typeStr = "type=";
                // Takes the single character after "type="; for "list?type=3&id=9" the type is 3.
                int startIndex = url.indexOf(typeStr) + typeStr.length();
                String type = url.substring(startIndex, startIndex + 1);
                IssueDynamicActivity.launchActivity(H5Activity.this, Integer.valueOf(type));
            } else {
                mIsRefreshWebViewUrl = false;
                // A title in mobile-number format is stored as the user's mobile number and does
                // not navigate anywhere.
                if (AccountValidatorUtil.isMobile(title)) {
                    UsiApplication.getUisapplication().setMobileNum(title);
                } else if ("unbindSuccess".equals(title)) {
                    finish();
                } else if (title.equals("校园风采") || title.equals("留言反馈") || title.equals("用户服务")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reloads this same activity with the new title and URL instead of
                            // opening another screen.
                            setData(title, url);
                        }
                    });
                } else {
                    // Opens a nested H5Activity that treats the URL as a server-relative path.
                    launchActivity(H5Activity.this, title, url, true);
                }
            }
        }

        @JavascriptInterface
        @Override
        public void makingCall(String num) {
            final String finalNumber = num;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UISkipUtils.startCallDIAL(H5Activity.this, finalNumber);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Clears the window's view tree before destroying the WebView itself.
            ViewGroup view = (ViewGroup) getWindow().getDecorView();
            view.removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
        // Disposing the request stops onSuccess from running after the activity is gone.
        if (mUIDisposable != null) {
            if (!mUIDisposable.isDisposed()) {
                mUIDisposable.dispose();
            }
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                KeyboardUtils.hideInputSoft(this, v);
                finish();
                break;
            case R.id.sign_out_tv:
                sureDialog.show();
                break;
            default:
                break;
        }
    }


    //清除所以数据
    private void cleanApp(Context mContext) {
        //清除数据
        FileCacheUtils.cleanInternalCache(mContext);
        // Removes cached files, shared preferences, databases and the app's stored session. The
        // activity then opens the login screen and finishes.
        FileCacheUtils.cleanSharedPreference(mContext);
        FileCacheUtils.cleanExternalCache(mContext);
        FileCacheUtils.cleanExternalCache(mContext);
        FileCacheUtils.cleanDatabases(mContext);
        UsiApplication.getUisapplication().cleanShareSharedPreferences();
        //跳转登陆界面
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 请求网址路由
     */
    private void requestH5Url(String mobileNum, String type) {
        // The mobile number, type and token go into the request body. The call runs on the io
        // scheduler and delivers its result on the main thread.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobileNum);
        map.put("type", type);
        map.put("token", UsiApplication.getUisapplication().getSharedToken());
        mUIDisposable = ApiManager.getInstance()
                .getApiService(ApiService.class)
                .getH5Url(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiSubscriberCallBack<H5UrlBean>() {
                    @Override
                    public void onSuccess(H5UrlBean bean) {
                        // A success is recognized by R.string.zero_code. Failures and responses
                        // with a null result leave url5 unset without showing anything.
                        if (bean.getResult() != null && getString(R.string.zero_code).equals(bean.getResult().getCode())) {
                            if (null != bean.getDatas()) {
                                url5 = bean.getDatas().getUrl();
                            }
                        } else if (bean.getResult() != null) {
                            ToastUtils.showToast(bean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "publish_h5_dynamic_success")
    private void refreshWebView(String  str) {
        // A publish success only reloads the page when the last JavaScript click was the "添加"
        // action.
        if (mIsRefreshWebViewUrl) {
            mWebView.reload();
        }
    }
}
