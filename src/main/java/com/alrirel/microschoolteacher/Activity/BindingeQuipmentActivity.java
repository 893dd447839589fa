/*
 * Binds a watch device to a student by IMEI. The IMEI comes from either the QR CaptureActivity
 * result or manual entry in EditextDialog, and manual entry is checked against a pattern first.
 * bindingDevice then asks the 4G watch service for the device type: type "1" goes through
 * binding4GDevice, and any other answer goes through getBinding. getBinding's BindingHttp request
 * answers through the Interfacebace callbacks tagged with number 1. On result code "0", both paths
 * open StudentListActivity and finish. The imei field is shared between the steps. One progress
 * dialog is shown for each bind attempt and dismissed on every result path and in onDestroy.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Http.BindingHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.EditextDialog;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.BindingBean;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.WatchDeviceTypeBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定设备
 */

public class BindingeQuipmentActivity extends BaseActivity implements View.OnClickListener,
        EditextDialog.OnRemindDialogClickListener, Interfacebace {
    /**
     * Request code for the scanner; onActivityResult handles only results carrying this value.
     */
    static int REQUEST_CODE = 1100;
    ImageView back_iv;
    TextView imei_tv;
    LinearLayout saoyisao_lay, shuru_lay;
    String stuNo;

    private MProgressDialog mProgressDialog;

    String token, userId, schoolId, studentId, mobileNum;

    /**
     * Set by the scan result or by manual entry before bindingDevice runs; getBinding and
     * binding4GDevice read this field rather than the parameter.
     */
    String imei;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingequipment);

        // The one dialog instance reused by every request; bindingDevice shows it and the result
        // callbacks dismiss it.
        mProgressDialog = MProgressDialog.show(this, "", "", true);

        token = UsiApplication.getUisapplication().getSharedToken();
        userId = UsiApplication.getUisapplication().getSharedUseId();
        mobileNum = UsiApplication.getUisapplication().getShareMobileNum();
        // These extras may be null; getBinding checks studentId for emptiness, but stuNo and
        // schoolId go into the 4G request unchecked.
        studentId = getIntent().getStringExtra("studentId");
        schoolId = getIntent().getStringExtra("schoolId");
        stuNo = getIntent().getStringExtra("stuNo");

        setTitileColor(0);
        //初始化二维码扫描
        ZXingLibrary.initDisplayOpinion(this);
        initView();
    }

    private void initView() {
        back_iv = findViewById(R.id.back_iv);
        back_iv.setOnClickListener(this);
        imei_tv = findViewById(R.id.imei_tv);
        saoyisao_lay = findViewById(R.id.saoyisao_lay);
        shuru_lay = findViewById(R.id.shuru_lay);
        saoyisao_lay.setOnClickListener(this);
        shuru_lay.setOnClickListener(this);
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    //手动输入设备号和扫一扫添加设备的绑定请求
    private void getBinding() {
        // All five values must be non-empty to send the request. The non-short-circuit & evaluates
        // every flag, but the outcome equals &&. If any value is empty, for example an empty token
        // with a valid IMEI, the dialog is dismissed and the same "enter IMEI" toast appears.
        boolean a = TextUtils.isEmpty(token);
        boolean b = TextUtils.isEmpty(imei);
        boolean c = TextUtils.isEmpty(userId);
        boolean e = TextUtils.isEmpty(mobileNum);
        boolean f = TextUtils.isEmpty(studentId);
        if (!a & !b & !c & !e & !f) {
            BindingHttp bindingHttp = new BindingHttp();
            // Request number 1 is the tag that onSucess switches on; this activity receives both
            // the success and the error callback.
            bindingHttp.getBindingBean(token, userId, studentId, imei, mobileNum, retrofit, this, 1);
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
            }
            ToastUtils.showToast("请输入IMEI!!!");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.saoyisao_lay://二维码
                Intent intent = new Intent(BindingeQuipmentActivity.this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.shuru_lay://手动输入
                final EditextDialog editextDialog = new EditextDialog(this);
                editextDialog.setOnRemindDialogClickListener(this);
                editextDialog.setTitle("添加设备");
                editextDialog.show();
                break;
        }
    }

    //查询设备类型后发出绑定请求
    private void bindingDevice(String imei) {
        // An empty IMEI returns silently, with no dialog and no toast.
        if (!TextUtils.isEmpty(imei)) {
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
            ApiManager.getInstance()
                    .getApiWatch4GService(MineSmallUService.class)
                    .getWatchDeviceType(imei)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<WatchDeviceTypeBean>() {
                        @Override
                        public void onSuccess(WatchDeviceTypeBean watchDeviceTypeBean) {
                            // Code "0" with type "1" takes the 4G binding; code "0" with null data
                            // or any other type falls back to getBinding. A non-zero code shows
                            // the server message.
                            if ("0".equals(watchDeviceTypeBean.getResult().getCode())) {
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
     * Sends stuNo and schoolId from the intent, plus the mobile number and user name stored in the
     * application, along with the shared imei field.
     */
    private void binding4GDevice() {
        ApiManager.getInstance()
                .getApiWatch4GService(MineSmallUService.class)
                .getWatch4GDeviceBingdiing(stuNo, imei, UsiApplication.getUisapplication().getShareMobileNum(), UsiApplication.getUisapplication().getShareUserName(), schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
                    @Override
                    public void onSuccess(ParcelResultBean parcelResultBean) {

                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog.cancel();
                        }

                        // The dialog is already hidden at this point; code "0" opens the student
                        // list and closes this screen, and any other code shows the server message
                        // and stays.
                        if ("0".equals(parcelResultBean.getResult().getCode())) {
                            ToastUtils.showToast("绑定设备成功！");
                            Intent intent = new Intent(BindingeQuipmentActivity.this, StudentListActivity.class);
                            startActivity(intent);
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

                        AppLog.e(" " + t.toString());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and non-null data are checked, not resultCode. A result_type of 1
        // carries the scanned string; 2 and every other value do nothing.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                imei = bundle.getString("result_string");
                bindingDevice(imei);
            } else if (bundle.getInt("result_type") == 2) {

            }
        }
    }

    @Override
    public void remindDialogClick(boolean isEnterButton, String deviceCode) {
        AppLog.e("  " + isEnterButton + deviceCode);
        // A cancel tap or empty text is ignored; otherwise the field is overwritten before
        // validation, so an invalid entry still replaces the previous imei.
        if (isEnterButton && !TextUtils.isEmpty(deviceCode)) {
            imei = deviceCode;
            // Accepts exactly 14 or 15 characters, each a digit, an uppercase A–F or a lowercase
            // a–z. For example, "123456789012345" passes, while "12345678901234G" (G is outside
            // A–F) and a 13-digit string fail.
            final String BOOLEX = "^[A-Fa-z0-9]{14,15}$";
            Pattern p = Pattern.compile(BOOLEX);
            Matcher m = p.matcher(imei);
            boolean isValid = m.matches();
            if (isValid) {
                bindingDevice(imei);
            } else {
                ToastUtils.showToast("请输入正确的IMEI号码!!!");
            }
        }
    }

    @Override
    public void onSucess(Object o, int num) {
        // Only request 1 is handled; any other number falls through without dismissing the dialog.
        switch (num) {
            case 1:
                BindingBean bindingBean = (BindingBean) o;
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog.cancel();
                }
                // The result code is compared with "0"; success opens the student list and
                // finishes, and failure shows the server message.
                if (bindingBean.getResult().getCode().equals("0")) {

                    ToastUtils.showToast("绑定设备成功！！！");
                    Intent intent = new Intent(BindingeQuipmentActivity.this, StudentListActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(bindingBean.getResult().getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e, int num) {

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed again here so the dialog does not outlive the window if a request is still
        // pending.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
    }
}
