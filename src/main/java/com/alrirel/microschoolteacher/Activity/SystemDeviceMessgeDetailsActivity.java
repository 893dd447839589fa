/*
 * Loads one device message by the messageId extra and shows its title, time and content. It also
 * lets the user send a help request tied to that message's alarm. The detail call runs through
 * ApiService on an io thread, and its result is observed on the main thread. A result whose code
 * equals the zero_code string fills the views and shows the help icon. Tapping that icon opens a
 * text dialog; confirming it sends requestSOS with the alarm id and the typed text. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy. It also posts a
 * "SetChoseInfoBean"-tagged event once the detail request is started.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.EditextDialog;
import com.alrirel.microschoolteacher.View.EditextQiuzhuDialog;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.SystemDeviceMessageDetailBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class SystemDeviceMessgeDetailsActivity extends BaseActivity {

    private TextView mContextTv, mCreateTimeTv, mTitleNameTv, mTitleTv;
    private ImageView mGoBackIv, mSeekHelpIv;
    /**
     * mMessageBean stays null until a successful detail reply. The help click checks it, so no SOS
     * request goes out without an alarm id.
     */
    private SystemDeviceMessageDetailBean.DatasBean.DeviceMessageBean mMessageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_device_messge_details);
        StatusBarUtils.setStatusLucency(this, true);
        EventBus.getDefault().register(this);
        // initView must run before initEvent and the setText below, because both use the view
        // fields it looks up.
        initView();
        initEvent();
        mTitleNameTv.setText(getString(R.string.details));
        // The dialog is final so the anonymous subscriber can dismiss it when the request ends,
        // whether it succeeds or fails.
        final MProgressDialog mProgressDialog = MProgressDialog.show(this, "", "", true);
        mProgressDialog.show();
        Map<String, Object> map = new HashMap<>();
        // The id comes from the extra that launchActivity puts in the intent. Started any other
        // way, the map carries null.
        map.put("messageId", getIntent().getStringExtra("messageId"));
        ApiManager.getInstance()
                .getApiService(ApiService.class)
                .getSystemDeviceMessageDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SystemDeviceMessageDetailBean>() {
                    @Override
                    public void onSuccess(SystemDeviceMessageDetailBean systemDeviceMessageDetailBean) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // A result counts as success only when it exists and its code matches the
                        // zero_code resource string. A null result just closes the dialog and
                        // shows nothing.
                        if (systemDeviceMessageDetailBean.getResult() != null
                                && getString(R.string.zero_code).equals(systemDeviceMessageDetailBean.getResult().getCode())) {
                            mMessageBean = systemDeviceMessageDetailBean.getDatas().getDeviceMessage();
                            mTitleTv.setText(mMessageBean.getTitle());
                            mCreateTimeTv.setText(mMessageBean.getCreateTime());
                            mContextTv.setText(mMessageBean.getContext());
                            // The help icon is made visible here, once mMessageBean holds the
                            // alarm id the SOS request needs.
                            mSeekHelpIv.setVisibility(View.VISIBLE);
                        } else if (systemDeviceMessageDetailBean.getResult() != null) {
                            ToastUtils.showToast(systemDeviceMessageDetailBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        ToastUtils.showToast(t.getMessage());
                    }
                });
        // This event is posted right after subscribe returns, so it goes out before the reply and
        // whatever the reply turns out to be.
        EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");
    }

    /**
     * Left empty; the status bar is set up by StatusBarUtils.setStatusLucency in onCreate instead.
     */
    @Override
    public void setTitileColor(int color) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Callers should open the screen through this method, so the messageId extra read in onCreate
     * is always set.
     */
    public static void launchActivity(Activity activity, String messageId) {
        Intent intent = new Intent(activity, SystemDeviceMessgeDetailsActivity.class);
        intent.putExtra("messageId", messageId);
        activity.startActivity(intent);
    }

    private void initEvent() {
        mGoBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSeekHelpIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so no input from an earlier dialog carries
                // over.
                final EditextQiuzhuDialog mEditextDialog = new EditextQiuzhuDialog(SystemDeviceMessgeDetailsActivity.this);
                mEditextDialog.showAllButton();
                mEditextDialog.show();
                mEditextDialog.setOnRemindDialogClickListener(new EditextDialog.OnRemindDialogClickListener() {
                    @Override
                    public void remindDialogClick(boolean isEnter, String inputText) {
                        // The keyboard is hidden whether the dialog was confirmed or dismissed.
                        KeyboardUtils.hideInputSoft(SystemDeviceMessgeDetailsActivity.this, mSeekHelpIv);
                        // Cancelling, or a message that has not loaded yet, sends nothing. The
                        // typed text is sent as entered.
                        if (isEnter && mMessageBean != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("alarmId", mMessageBean.getAlarmId());
                            map.put("content", inputText);
                            ApiManager.getInstance()
                                    .getApiService(ApiService.class)
                                    .requestSOS(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
                                        @Override
                                        public void onSuccess(ParcelResultBean parcelResultBean) {
                                            if (parcelResultBean.getResult() != null
                                                    && getResString(R.string.zero_code).equals(parcelResultBean.getResult().getCode())) {
                                                ToastUtils.showToast(getString(R.string.send_sos_succeed));
                                            } else if (parcelResultBean.getResult() != null) {
                                                ToastUtils.showToast(parcelResultBean.getResult().getMsg());
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable t) {
                                            // A transport failure shows the throwable's message as
                                            // a toast.
                                            ToastUtils.showToast(t.getMessage());
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    private void initView() {
        mGoBackIv = (ImageView) findViewById(R.id.back_iv);
        mTitleNameTv = (TextView) findViewById(R.id.title_name_tv);
        mContextTv = (TextView) findViewById(R.id.context_tv);
        mCreateTimeTv = (TextView) findViewById(R.id.crete_time_tv);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mSeekHelpIv = (ImageView) findViewById(R.id.seek_help_iv);
    }
}
