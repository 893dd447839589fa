/*
 * Screen that binds an sn value to one student, who arrives as a parcelable extra under the key
 * "StudentListBean" written by launchActivity. Tapping the input row opens InputSNDialog, and its
 * confirm callback sends the student id, the entered sn and the shared school id to the binding
 * service. A result code of "0" closes the screen. Tapping the achieve row starts BTStartActivity
 * with the same student. The screen also closes when an EventBus event tagged "Binding" arrives,
 * so registration in onCreate must be paired with unregistration in onDestroy.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.AchieveSNDialog;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.InputSNDialog;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.ClassInfoBean;
import com.alrirel.microschoolteacher.bean.MineSmallUBindingBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MineSmallUBindingActivity extends BaseActivity implements View.OnClickListener,
        AchieveSNDialog.OnRemindDialogClickListener, InputSNDialog.OnRemindDialogClickListener {

    ImageView backIv;
    TextView achieveSnTv;
    TextView inputSnTv;
    AchieveSNDialog achieveSNDialog;
    InputSNDialog inputSNDialog;
    LinearLayout achieveSnLay;
    LinearLayout inputSnLay;
    /**
     * Student read from the intent in onCreate; it is null when the activity is started without
     * the extra, yet onClick and remindDialogClick use it without a check.
     */
    ClassInfoBean.DatasBean.StudentListBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minesmallu_binding);
        setTitileColor(0);
        // The key must match the one launchActivity writes, or bean stays null.
        bean = getIntent().getParcelableExtra("StudentListBean");
        initView();
        // Registration lets updateUserWithTag receive "Binding" events while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding and calling a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    private void initView() {
        backIv = (ImageView) findViewById(R.id.back_iv);
        achieveSnTv = (TextView) findViewById(R.id.achieve_sn_tv);
        inputSnTv = (TextView) findViewById(R.id.input_sn_tv);
        achieveSnLay = (LinearLayout) findViewById(R.id.achieve_sn_lay);
        inputSnLay = (LinearLayout) findViewById(R.id.input_sn_lay);

        backIv.setOnClickListener(this);
        achieveSnLay.setOnClickListener(this);
        inputSnLay.setOnClickListener(this);

        achieveSNDialog = new AchieveSNDialog(this);
        achieveSNDialog.showOnlyButton(true);
        inputSNDialog = new InputSNDialog(this);
        inputSNDialog.showAllButton();

        achieveSNDialog.setOnRemindDialogClickListener(this);
        inputSNDialog.setOnRemindDialogClickListener(this);
    }


    /**
     * Single entry point that packs the student under the same key onCreate reads back.
     */
    public static void launchActivity(final Activity activity, ClassInfoBean.DatasBean.StudentListBean bean) {
        Intent intent = new Intent(activity, MineSmallUBindingActivity.class);
        intent.putExtra("StudentListBean", bean);
        activity.startActivity(intent);
    }


    /**
     * The request runs on the io scheduler and its result is observed on the main thread, so the
     * toasts and finish() below run on the UI thread.
     */
    private void getBinding(String studentId, String sn) {
        AppLog.e("  " + studentId + "   UsiApplication.getUisapplication().getSharedSchoolId() " + UsiApplication.getUisapplication().getSharedSchoolId());

        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class)
                .getMineSmallUBinding(studentId, sn, UsiApplication.getUisapplication().getSharedSchoolId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<MineSmallUBindingBean>() {
                    @Override
                    public void onSuccess(MineSmallUBindingBean mineSmallUBindingBean) {

                        // Only the string code "0" counts as success; any other code shows the
                        // server's msg and leaves the screen open for another try.
                        if ("0".equals(mineSmallUBindingBean.getResult().getCode())) {
                            ToastUtils.showToast("绑定成功！");
                            MineSmallUBindingActivity.this.finish();
                        } else {
                            ToastUtils.showToast(mineSmallUBindingBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Network failures are logged and shown, and the user stays on this screen.
                        AppLog.e("  " + t.toString());
                        ToastUtils.showToast("绑定失败！");
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.achieve_sn_lay:
                // This screen does not finish here; it closes later if a "Binding" event is
                // posted.
                BTStartActivity.launchActivity(this, true, true, bean);
                break;
            case R.id.input_sn_lay:
                inputSNDialog.show();
                break;
        }
    }

    /**
     * The one-argument callback has no sn, so it does nothing; binding is handled by the overload
     * below.
     */
    @Override
    public void remindDialogClick(boolean isEnterButton) {

    }

    @Override
    public void remindDialogClick(boolean isEnterButton, String sn) {
        AppLog.e("   " + isEnterButton + "  S" + sn);
        // Only the confirm button sends a request, for example confirming with sn "A1" calls
        // getBinding(bean.getStudentId(), "A1"); cancel does nothing.
        if (isEnterButton)
            getBinding(bean.getStudentId(), sn);
    }

    /**
     * EventBus calls this for String events posted with tag "Binding"; the payload is ignored and
     * the screen simply closes.
     */
    @Subscriber(tag = "Binding")
    private void updateUserWithTag(String user) {
        finish();

    }


}
