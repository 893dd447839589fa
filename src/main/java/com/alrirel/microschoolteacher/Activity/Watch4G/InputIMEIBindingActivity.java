/*
 * Lets the user type a watch IMEI and binds it to the student passed in the Intent. The confirm
 * button is enabled once the text reaches 15 characters. Tapping it calls bindingDevice, which
 * asks the watch service for the device type and then branches. Type "1" goes to binding4GDevice,
 * which sends stuNo and schoolId; any other type goes to getBinding, which sends studentId through
 * BindingHttp and gets its answer in onSucess or onError under request tag 1. Both success paths
 * open StudentListActivity, post the "binding_watch4g_succeed" EventBus event and finish. The
 * progress dialog shown by bindingDevice is dismissed at every end of this chain.
 */
package com.alrirel.microschoolteacher.Activity.Watch4G;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alrirel.microschoolteacher.Activity.StudentListActivity;
import com.alrirel.microschoolteacher.Http.BindingHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.BindingBean;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.WatchDeviceTypeBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 输入IMEI界面
 */


public class InputIMEIBindingActivity extends BaseActivity implements Interfacebace {

    private EditText mInputImeiEt;
    private ImageView mAffirmBindingIv;
    private MProgressDialog mProgressDialog;
    private boolean isWatch4GDevice;//是否是4G设备
    /**
     * Holds the full text of the IMEI box and is reset on every edit by afterTextChanged.
     * binding4GDevice and getBinding read this field, not a parameter, so it must match the value
     * the device-type query was made for.
     */
    String imei;
    private ImageView mGoBackIm;
    /**
     * studentId is used only by getBinding, and stuNo and schoolId only by binding4GDevice. Which
     * of them matters depends on the device type the server reports.
     */
    String studentId, schoolId, stuNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_imei);
        StatusBarUtils.setStatusLucency(this, true);
        // Registration with the default EventBus; onDestroy unregisters it, and the two calls must
        // stay paired.
        EventBus.getDefault().register(this);
        studentId = getIntent().getStringExtra("studentId");
        schoolId = getIntent().getStringExtra("schoolId");
        stuNo = getIntent().getStringExtra("stuNo");
        initView();
        initEvent();
    }


    /**
     * 启动本activity的方法
     */
    public static void launchActivity(Activity ac, String studentId, String schoolId, String stuNo) {
        Intent intent = new Intent(ac, InputIMEIBindingActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("stuNo", stuNo);
        ac.startActivity(intent);
    }

    @Override
    public void setTitileColor(int code) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters and dismisses the dialog before super.onDestroy, so neither outlives the
        // Activity.
        EventBus.getDefault().unregister(this);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // The dialog is created once here and reused: bindingDevice shows it, and each result path
        // dismisses it.
        mProgressDialog = MProgressDialog.show(this, "", "", true);
        mGoBackIm = (ImageView) findViewById(R.id.go_back_iv);
        mInputImeiEt = (EditText) findViewById(R.id.input_imei_et);
        mAffirmBindingIv = (ImageView) findViewById(R.id.affirm_binding_iv);
    }


    private void initEvent() {
        mGoBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mInputImeiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enable rule: a length of at least 15. With 14 characters the button stays
                // disabled and the 15th enables it. Longer text stays enabled, and nothing is
                // trimmed or checked to be digits.
                boolean isEnabled = s.toString().length() >= 15;
                mAffirmBindingIv.setEnabled(isEnabled);
                imei = s.toString();
            }
        });

        mAffirmBindingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the imei field captured by the watcher, which is the current text of the
                // box.
                bindingDevice(imei);
            }
        });
        // Starts disabled because the box begins empty and the watcher runs only on changes.
        mAffirmBindingIv.setEnabled(false);
    }


    /**
     * 查询设备类型后绑定设备
     */
    private void bindingDevice(String result) {
        // Null or empty input sends no request and shows no message. Normally the button, disabled
        // under 15 characters, keeps this from happening.
        if (!TextUtils.isEmpty(result)) {
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
            ApiManager.getInstance().getApiWatch4GService(MineSmallUService.class)
                    .getWatchDeviceType(result).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<WatchDeviceTypeBean>() {
                        @Override
                        public void onSuccess(WatchDeviceTypeBean watchDeviceTypeBean) {
                            // A code of "0" means the query succeeded. Any other code ends the
                            // flow with the server's message.
                            if ("0".equals(watchDeviceTypeBean.getResult().getCode())) {
                                // Only type "1" counts as a 4G device. Missing datas or any other
                                // type falls through to the BindingHttp path.
                                if (watchDeviceTypeBean.getDatas() != null && "1".equals(watchDeviceTypeBean.getDatas().getType())) {
                                    binding4GDevice();
                                } else {
                                    getBinding();
                                }
                            } else {
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog.cancel();
                                }
                                ToastUtils.showToast(watchDeviceTypeBean.getResult().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                                mProgressDialog.cancel();
                            }
                        }
                    });
        }


    }


    /**
     * 4G设备绑定
     */
    private void binding4GDevice() {
        // Sends stuNo, the typed imei, and the stored mobile number and user name, plus schoolId.
        // The dialog opened in bindingDevice stays up until one of the callbacks below.
        ApiManager.getInstance().getApiWatch4GService(MineSmallUService.class)
                .getWatch4GDeviceBingdiing(stuNo, imei, UsiApplication.getUisapplication().getShareMobileNum(),
                        UsiApplication.getUisapplication().getShareUserName(), schoolId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
                    @Override
                    public void onSuccess(ParcelResultBean parcelResultBean) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog.cancel();
                        }
                        // On a non-"0" code the user stays on this screen with the text intact and
                        // can edit it and retry.
                        if ("0".equals(parcelResultBean.getResult().getCode())) {
                            ToastUtils.showToast("绑定设备成功！");
                            Intent intent = new Intent(InputIMEIBindingActivity.this, StudentListActivity.class);
                            startActivity(intent);
                            // Posted under the "binding_watch4g_succeed" tag so that subscribers
                            // registered for that tag can react. The list screen has already been
                            // started at this point.
                            EventBus.getDefault().post("绑定设备成功","binding_watch4g_succeed");
                            finish();
                        } else {
                            ToastUtils.showToast(parcelResultBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog.cancel();
                        }
                        // A network failure is only logged; the user gets no toast.
                        AppLog.e(" " + t.toString());
                    }
                });
    }

    /**
     * 绑定手表设备
     */
    private void getBinding() {
        // Both imei and studentId must be non-empty. Otherwise the dialog closes and the toast
        // asks for the IMEI if it is empty, or else reports missing student information.
        boolean isPhoneOrStuId = !TextUtils.isEmpty(imei) & !TextUtils.isEmpty(studentId);
        if (isPhoneOrStuId) {
            BindingHttp http = new BindingHttp();
            // Tag 1 marks this request so that onSucess can recognise its result. The retrofit
            // object is an inherited field.
            http.getBindingBean(UsiApplication.getUisapplication().getSharedToken(),
                    UsiApplication.getUisapplication().getSharedUseId(),
                    studentId, imei,
                    UsiApplication.getUisapplication().getShareMobileNum(),
                    retrofit, this, 1);
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
            }
            ToastUtils.showToast(TextUtils.isEmpty(imei) ? "请输入IMEI!!!" : "缺少学生信息!!!");
        }


    }


    @Override
    public void onSucess(Object object, int num) {

        // Only results tagged 1 are handled; results with any other tag are ignored.
        switch (num) {
            case 1:
                BindingBean bindingBean = (BindingBean) object;
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog.cancel();
                }
                // Same outcome as the 4G path: a "0" code opens the list, posts the event and
                // finishes, and anything else shows the server message.
                if (bindingBean.getResult().getCode().equals("0")) {
                    ToastUtils.showToast("绑定设备成功！！！");
                    Intent intent = new Intent(this, StudentListActivity.class);
                    startActivity(intent);
                    EventBus.getDefault().post("绑定设备成功","binding_watch4g_succeed");
                    finish();
                } else {
                    ToastUtils.showToast(bindingBean.getResult().getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable, int num) {
        // Every error, whatever its tag, only closes the dialog and logs the error.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
        AppLog.e(" " + throwable);
    }
}
