/*
 * Shows one student's name, sex, class and sn, and lets the user bind a new sn through
 * InputSNDialog. launchActivity puts the student bean into the intent under "StudentListBean", and
 * onCreate reads it back before initView fills the text views from it. The change icon opens the
 * dialog, which reports back through remindDialogClick. On confirmation, remindDialogClick sends a
 * binding request with the student id, the typed text and the shared school id, and the outcome is
 * shown as a toast.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.InputSNDialog;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.ClassInfoBean;
import com.alrirel.microschoolteacher.bean.MineSmallUBindingBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineSmallUStudentDetailActivity extends BaseActivity implements View.OnClickListener, InputSNDialog.OnRemindDialogClickListener {
    ClassInfoBean.DatasBean.StudentListBean bean;
    ImageView backIv;
    TextView studentnameTv, studentsixTv, classnameTv, snTv;
    ImageView changeSnIv;
    InputSNDialog inputSNDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minesmallustudentdetail);
        setTitileColor(Color.TRANSPARENT);
        // This must run before initView, which dereferences bean. If the activity is started
        // without this extra, getParcelableExtra returns null and initView throws.
        bean = getIntent().getParcelableExtra("StudentListBean");
        initView();
    }
    @Override
    public void setTitileColor(int colorID) {
        UsiApplication.getUisapplication().setTitileColor(colorID, MineSmallUStudentDetailActivity.this);
    }
    private void initView() {
        backIv = findViewById(R.id.back_iv);
        studentnameTv = findViewById(R.id.studentname_tv);
        studentsixTv = findViewById(R.id.studentsix_tv);
        classnameTv = findViewById(R.id.classname_tv);
        snTv = findViewById(R.id.sn_tv);
        changeSnIv = findViewById(R.id.change_sn_iv);
        backIv.setOnClickListener(this);
        changeSnIv.setOnClickListener(this);
        inputSNDialog = new InputSNDialog(MineSmallUStudentDetailActivity.this);
        // The dialog is created once and reused, so every tap on the change icon shows the same
        // instance.
        inputSNDialog.showAllButton();
        inputSNDialog.setOnRemindDialogClickListener(this);
        studentnameTv.setText("姓名：" + bean.getName());
        // Only a sex value of "1" shows male, and any other value, including null, shows female.
        // Calling equals on the literal keeps a null sex from throwing.
        if ("1".equals(bean.getSex())) {
            studentsixTv.setText("性别：" + "男");
        } else {
            studentsixTv.setText("性别：" + "女");
        }
        // The sn is written only here, so a successful binding later does not update this text.
        snTv.setText("sn:" + bean.getSn());
        classnameTv.setText("班级：" + bean.getClassName() );
    }
    public static void launchActivity(Activity activity, ClassInfoBean.DatasBean.StudentListBean bean) {
        Intent intent = new Intent(activity, MineSmallUStudentDetailActivity.class);
        // The key must match the one onCreate reads, or bean arrives null.
        intent.putExtra("StudentListBean", bean);
        activity.startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.change_sn_iv:
                inputSNDialog.show();
                break;
        }
    }

    @Override
    public void remindDialogClick(boolean arg, String inputTx) {
        AppLog.e(" " + inputTx + "    " + arg);
        // A request is sent only when arg is true. inputTx is passed through unchecked, so an
        // empty entry is still sent.
        if (arg) {
            // The call runs on the io scheduler, and results are delivered on the main thread so
            // the toasts can run from the callbacks.
            ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getMineSmallUBinding(bean.getStudentId(),inputTx,UsiApplication.getUisapplication().getSharedSchoolId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<MineSmallUBindingBean>() {
                        @Override
                        public void onSuccess(MineSmallUBindingBean mineSmallUBindingBean) {
                            // A result code of "0" counts as bound, and any other code shows the
                            // server's own message instead.
                            if ("0".equals(mineSmallUBindingBean.getResult().getCode())) {
                                ToastUtils.showToast("绑定成功！");
                            } else {
                                ToastUtils.showToast(mineSmallUBindingBean.getResult().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            AppLog.e("   "+t.toString());
                            ToastUtils.showToast("绑定失败！");
                        }
                    });
        }
    }


}
