/*
 * Lists the students who have not read one homework and lets the teacher send them all a reminder.
 * The homework id and class name come from the launching Intent; onCreate shows a progress dialog,
 * builds the grid, then requests the unread list with request code 1. Tapping the remind label
 * shows the dialog again and sends the reminder with code 2, and a successful reminder closes the
 * screen. Every response or error first dismisses the dialog, and onSucess picks its branch by the
 * request code.
 */
package com.alrirel.microschoolteacher.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Adapter.HomeworkstudentGridViewAdapter;
import com.alrirel.microschoolteacher.Http.InsertAlertHomeworkMessageHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.ListNotReadStudentHttp;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.View.MyGridView;
import com.alrirel.microschoolteacher.bean.InsertAlertHomeworkMessageBean;
import com.alrirel.microschoolteacher.bean.ListNotReadStudentBean;

import java.util.ArrayList;
import java.util.List;

public class HomeworkWeiduStudentActivity extends BaseActivity implements View.OnClickListener, Interfacebace {
    MyGridView noReaadstudent_gv;
    TextView remind_tv;
    HomeworkstudentGridViewAdapter gridViewAdapter;
    /**
     * Backing list for the grid adapter, filled by the code-1 response.
     */
    List<ListNotReadStudentBean.DatasBean.StudentListBean> list = new ArrayList<>();
    ImageView back_iv;
    String homeworkId;
    String token;
    TextView classname_tv;
    private MProgressDialog mDialog;
    String className;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeworkweidustudent);
        setTitileColor(0);
        // The dialog stays up until the first response or error reaches dissDialog.
        mDialog = MProgressDialog.show(this, "", "", true);
        mDialog.show();
        token = UsiApplication.getUisapplication().getSharedToken();
        homeworkId = getIntent().getStringExtra("homeworkId");
        className=getIntent().getStringExtra("className");
        // Built before initeView so the grid gets a ready adapter.
        gridViewAdapter = new HomeworkstudentGridViewAdapter(this, list);
        AppLog.e(" homeworkId " + homeworkId + " token " + token);
        initeView();
        // Sent after initeView because the response writes into classname_tv and remind_tv.
        getListNotReadStudent();

    }

    private void initeView() {
        back_iv = (ImageView) findViewById(R.id.back_iv);
        remind_tv = (TextView) findViewById(R.id.remind_tv);
        classname_tv = (TextView) findViewById(R.id.classname_tv);
        noReaadstudent_gv = (MyGridView) findViewById(R.id.noReaadstudent_gv);
        noReaadstudent_gv.setAdapter(gridViewAdapter);
        back_iv.setOnClickListener(this);
        remind_tv.setOnClickListener(this);

    }

    private void getListNotReadStudent() {
        ListNotReadStudentHttp http = new ListNotReadStudentHttp();
        http.getListNotReadStudentService(token, homeworkId, retrofit, this, 1);
    }

    private void getInsertAlertHomeworkMessage() {
        InsertAlertHomeworkMessageHttp http = new InsertAlertHomeworkMessageHttp();
        http.getInsertAlertHomeworkMessage(token, homeworkId, retrofit, this, 2);
    }


    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.remind_tv:
                // Shown again for the reminder request; either callback dismisses it.
                mDialog.show();
                getInsertAlertHomeworkMessage();
                break;
        }
    }

    /**
     * Checks isShowing so it can be called from both callbacks and from onDestroy whether or not
     * the dialog is up.
     */
    private void dissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onSucess(Object o, int num) {
        dissDialog();
        switch (num) {
            case 1:
                ListNotReadStudentBean bean = (ListNotReadStudentBean) o;
                if (bean.getResult().getCode().equals("0")) {
                    if (bean.getDatas() != null && bean.getDatas().getStudentList() != null) {
                        // Appends to list; this branch runs once per screen, as the request is
                        // only sent from onCreate.
                        list.addAll(bean.getDatas().getStudentList());
                        gridViewAdapter.notifyDataSetChanged();
                        // The title shows the class name with the unread count, e.g. a class name
                        // of Class A with 4 students gives Class A(4).
                        classname_tv.setText(className+"("+bean.getDatas().getStudentList().size()+")");
                        // With nobody unread there is no one to remind, so the remind label is
                        // hidden.
                        if (bean.getDatas().getStudentList().size()==0){
                            remind_tv.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // A code other than "0" shows the server's message and leaves the grid empty.
                    ToastUtils.showToast(bean.getResult().getMsg());

                }
                break;
            case 2:
                InsertAlertHomeworkMessageBean valen = (InsertAlertHomeworkMessageBean) o;
                if (valen.getResult().getCode().equals("0")) {
                    ToastUtils.showToast("一键提醒成功！");
                    // Closes the screen after a successful reminder; a failure keeps it open and
                    // shows the server's message.
                    finish();
                } else {
                    ToastUtils.showToast(valen.getResult().getMsg());

                }
                break;
        }
    }

    @Override
    public void onError(Throwable e, int num) {
        dissDialog();
        // The same message covers both request codes.
        ToastUtils.showToast("网络错误，请稍后重试");
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the dialog is not left attached to a
        // closing window.
        dissDialog();
        super.onDestroy();
    }
}
