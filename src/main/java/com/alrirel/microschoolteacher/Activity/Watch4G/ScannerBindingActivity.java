/*
 * Scans a watch code with the zxing CaptureFragment and binds the decoded text, as an IMEI, to the
 * student passed in the Intent. Each decoded result goes to bindingDevice, which rejects text
 * shorter than 15 characters and then queries the device type. Type "1" goes to binding4GDevice,
 * which sends stuNo and schoolId; other types go to getBinding, which sends studentId through
 * BindingHttp and gets its answer in onSucess or onError under tag 1. When a scan is rejected,
 * fails to decode or is refused by the server, a new CaptureFragment replaces the old one in
 * scanner_view_fl so that scanning starts again. The user can also toggle the flashlight or switch
 * to manual IMEI entry.
 */
package com.alrirel.microschoolteacher.Activity.Watch4G;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

/**
 * 扫码界面
 */

public class ScannerBindingActivity extends BaseActivity implements Interfacebace {

    private ImageView mBackIv;
    private ImageView mInputImeiIv;
    private ImageView mOpenFlashlightIv;
    /**
     * Mirrors the flashlight state: false means off and true means on. Every place that calls
     * CodeUtils.isLightEnable also updates this flag and the icon, so the three stay in step.
     */
    private boolean mOpenFlashlight = false;
    private MProgressDialog mProgressDialog;
    private boolean isWatch4GDevice;//是否是4G设备
    /**
     * The current scanner fragment. It is replaced rather than reused each time scanning restarts.
     */
    private CaptureFragment mCaptureFragment;
    String studentId, schoolId, stuNo;

    /**
     * The last decoded scan text, set in onAnalyzeSuccess before bindingDevice runs.
     * binding4GDevice and getBinding read this field.
     */
    String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        StatusBarUtils.setStatusLucency(this, false);
        studentId = getIntent().getStringExtra("studentId");
        schoolId = getIntent().getStringExtra("schoolId");
        stuNo = getIntent().getStringExtra("stuNo");
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
    }


    /**
     * 启动本activity的方法
     */
    public static void launchActivity(Activity ac, String studentId, String schoolId, String stuNo) {
        Intent intent = new Intent(ac, ScannerBindingActivity.class);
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
        EventBus.getDefault().unregister(this);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
        super.onDestroy();

    }

    private void initView() {
        // The dialog is created once and reused: bindingDevice shows it, and each result path
        // dismisses it.
        mProgressDialog = MProgressDialog.show(this, "", "", true);
        mBackIv = (ImageView) findViewById(R.id.back_iv);
        mInputImeiIv = (ImageView) findViewById(R.id.input_imei_iv);
        mOpenFlashlightIv = (ImageView) findViewById(R.id.open_flashlight_iv);
        mCaptureFragment = new CaptureFragment();
        // The fragment arguments are set before the fragment is attached, giving it the
        // scanner_camera layout. Every restart path below repeats this step, the callback
        // assignment and the replace.
        CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.scanner_camera);
        mCaptureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.scanner_view_fl, mCaptureFragment).commit();
    }


    private void initEvent() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mInputImeiIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens manual entry without finishing this screen. The light is switched off and
                // the flag and icon are reset, so they agree if the user comes back.
                InputIMEIBindingActivity.launchActivity(ScannerBindingActivity.this, studentId, schoolId, stuNo);
                CodeUtils.isLightEnable(false);
                mOpenFlashlight = false;
                mOpenFlashlightIv.setImageResource(R.drawable.icon_light_selector);
            }
        });

        mOpenFlashlightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOpenFlashlight 为 false : 关闭闪光灯状态, true : 打开闪光灯状态
                if (!mOpenFlashlight) {
                    CodeUtils.isLightEnable(true);
                    mOpenFlashlightIv.setImageResource(R.drawable.icon_light_selected_selector);

                } else {
                    CodeUtils.isLightEnable(false);
                    mOpenFlashlightIv.setImageResource(R.drawable.icon_light_selector);
                }
                // Flips the flag after the light and icon have been switched, so the next tap
                // takes the other branch.
                mOpenFlashlight = mOpenFlashlight ? false : true;
            }
        });

    }

    /**
     * A single callback shared by every CaptureFragment this Activity creates, including the ones
     * made on restart.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Stored before bindingDevice is called because both binding methods read imei, not
            // the result argument.
            imei = result;
            bindingDevice(result);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode shows a toast and then attaches a new CaptureFragment so the user
            // can scan again.
            ToastUtils.showToast(getString(R.string.scan_fail));

            if (mCaptureFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mCaptureFragment);
            }
            mCaptureFragment = new CaptureFragment();
            CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.scanner_camera);
            mCaptureFragment.setAnalyzeCallback(analyzeCallback);
            getSupportFragmentManager().beginTransaction().replace(R.id.scanner_view_fl, mCaptureFragment).commit();
        }
    };

    /**
     * 查询设备类型后绑定设备
     */
    private void bindingDevice(String result) {
        // Accept rule: the text is non-empty and at least 15 characters long. For example, a
        // 12-character code goes to the else branch and restarts the scanner. There is no upper
        // limit and no check for digits.
        if (!TextUtils.isEmpty(result) && result.length() >= 15) {
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
            AppLog.e("result  " + result);
            ApiManager.getInstance().getApiWatch4GService(MineSmallUService.class)
                    .getWatchDeviceType(result).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<WatchDeviceTypeBean>() {
                        @Override
                        public void onSuccess(WatchDeviceTypeBean watchDeviceTypeBean) {
                            // A "0" code means the query succeeded. Type "1" in datas picks the 4G
                            // binding, and anything else, including null datas, picks BindingHttp.
                            if ("0".equals(watchDeviceTypeBean.getResult().getCode())) {
                                if (watchDeviceTypeBean.getDatas() != null && "1".equals(watchDeviceTypeBean.getDatas().getType())) {
                                    binding4GDevice();
                                } else {
                                    getBinding();
                                }
                            } else {
                                ToastUtils.showToast(watchDeviceTypeBean.getResult().getMsg());
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog.cancel();
                                }
                                // When the server refuses the code, the scanner is rebuilt for
                                // another attempt. commitAllowingStateLoss lets the commit go
                                // through even after the Activity state has been saved, where a
                                // plain commit would throw.
                                mCaptureFragment = new CaptureFragment();
                                CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.scanner_camera);
                                mCaptureFragment.setAnalyzeCallback(analyzeCallback);
                                getSupportFragmentManager().beginTransaction().replace(R.id.scanner_view_fl, mCaptureFragment).commitAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // A network failure only closes the dialog. The scanner is not rebuilt
                            // on this path.
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                                mProgressDialog.cancel();
                            }
                        }
                    });
        } else {
            // Rejected text shows a format-error toast and restarts scanning with a new fragment.
            ToastUtils.showToast("扫码结果格式不对！");
            if (mCaptureFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mCaptureFragment);
            }
            mCaptureFragment = new CaptureFragment();
            CodeUtils.setFragmentArgs(mCaptureFragment, R.layout.scanner_camera);
            mCaptureFragment.setAnalyzeCallback(analyzeCallback);
            getSupportFragmentManager().beginTransaction().replace(R.id.scanner_view_fl, mCaptureFragment).commit();
        }


    }


    /**
     * 4G设备绑定
     */
    private void binding4GDevice() {
        // Logs every value sent in the 4G binding request, including the stored mobile number and
        // user name.
        AppLog.e("stuNo  " + stuNo + "  imei " + imei + " getShareMobileNum " + UsiApplication.getUisapplication().getShareMobileNum()
                + " getShareUserName " + UsiApplication.getUisapplication().getShareUserName() + " schoolId " + schoolId);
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
                        // A "0" code opens the student list, posts the "binding_watch4g_succeed"
                        // event and finishes. Any other code shows the server message and leaves
                        // the screen open.
                        if ("0".equals(parcelResultBean.getResult().getCode())) {
                            ToastUtils.showToast("绑定设备成功！");
                            Intent intent = new Intent(ScannerBindingActivity.this, StudentListActivity.class);
                            startActivity(intent);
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
                        // A network failure during binding is only logged; no toast is shown.
                        AppLog.e(" " + t.toString());
                    }
                });
    }

    /**
     * 绑定手表设备
     */
    private void getBinding() {
        // Only studentId is checked here, because bindingDevice has already required imei to be
        // non-empty and at least 15 characters long.
        boolean isPhoneOrStuId = !TextUtils.isEmpty(studentId);
        if (isPhoneOrStuId) {
            BindingHttp http = new BindingHttp();
            // Tag 1 marks this request for the switch in onSucess. The retrofit object is an
            // inherited field.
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
            ToastUtils.showToast("缺少学生信息！");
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
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
        // Every error, whatever its tag, closes the dialog and shows a generic binding-failed
        // toast. Unlike the manual-entry screen, nothing is logged.
        ToastUtils.showToast("绑定设备失败！");
    }
}
