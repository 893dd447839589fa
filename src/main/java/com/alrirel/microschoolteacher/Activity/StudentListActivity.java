/*
 * Shows the signed-in user's grade list in an expandable list. onCreate shows a progress dialog,
 * reads the stored token and user id, and builds a GradeAdapter over the shared gradelist.
 * onResume then asks GetGradeListHttp for the grades and passes this activity as the callback.
 * onSucess or onError closes the dialog. A successful reply replaces the contents of gradelist in
 * place and tells the adapter to redraw.
 */
package com.alrirel.microschoolteacher.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alrirel.microschoolteacher.Adapter.GradeAdapter;
import com.alrirel.microschoolteacher.Http.GetGradeListHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.Utils.Utility;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.bean.GetGradeListBean;

import java.util.ArrayList;
import java.util.List;

public class StudentListActivity extends BaseActivity implements Interfacebace,View.OnClickListener{

    String token;
    String userId;
    private MProgressDialog mDialog;
    /**
     * The adapter is built over this exact list instance, so it is cleared and refilled rather
     * than reassigned; a new list would not reach the adapter.
     */
    List<GetGradeListBean.DatasBean.GradeListBean> gradelist = new ArrayList<>();
    GradeAdapter gradeAdapter;
    List<GetGradeListBean.DatasBean.GradeListBean> classlist = new ArrayList<>();
    ImageView back_iv;
    ExpandableListView grade_listview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentlist);
        setTitileColor(0);
        // The dialog stays up until the first reply reaches onSucess or onError, which both call
        // dissDialog.
        mDialog = MProgressDialog.show(this, "", "", true);
        mDialog.show();
        token = UsiApplication.getUisapplication().getSharedToken();
        userId = UsiApplication.getUisapplication().getSharedUseId();
        gradeAdapter = new GradeAdapter(this,gradelist,retrofit);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, so the first load and each return to this screen both
        // reload the grades.
        getGetGradeList();
    }

    private void initView(){
        back_iv = (ImageView)findViewById(R.id.back_iv);
        back_iv.setOnClickListener(this);
        grade_listview = (ExpandableListView) findViewById(R.id.grade_listview);
        Utility.setListViewHeightBasedOnChildren(grade_listview);
        grade_listview.setAdapter(gradeAdapter);
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color,this);
    }

    private void getGetGradeList() {
        GetGradeListHttp getGradeListHttp = new GetGradeListHttp();
        // The trailing 1 is a request code that comes back as num in onSucess and onError, where
        // the switch routes on it.
        getGradeListHttp.getGradeListService(token, userId, retrofit, this, 1);

    }

    private void dissDialog() {
        // dissDialog can run from a callback and again from onDestroy, so it only dismisses a
        // dialog that is still showing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onSucess(Object getLeaveBean, int num) {
        dissDialog();

        switch (num) {
            case 1:
                final GetGradeListBean gradeListBean = (GetGradeListBean) getLeaveBean;
                // Only code "0" updates the list; any other code shows the server message instead.
                // A null datas or grade list leaves the rows already shown unchanged.
                if (gradeListBean.getResult().getCode().equals("0")) {
                    if (gradeListBean.getDatas() != null) {

                        if (gradeListBean.getDatas().getGradeList() != null) {
                            gradelist.clear();
                            gradelist.addAll(gradeListBean.getDatas().getGradeList());
                            gradeAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showToast(gradeListBean.getResult().getMsg());
                }
                AppLog.e("  " + gradeListBean.getResult().getCode());
                break;
            default:
                break;

        }
    }

    @Override
    public void onError(Throwable e, int num) {
        dissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it does not outlive the activity if a
        // request is still pending.
        dissDialog();
        super.onDestroy();
    }
}
