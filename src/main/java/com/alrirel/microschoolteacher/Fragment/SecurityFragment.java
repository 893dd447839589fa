/*
 * Lists grades in an ExpandableListView through GradeAdapter, loaded with GetGradeListHttp using
 * the stored token and user id. initView registers on EventBus, shows a progress dialog, builds
 * the adapter and starts the first request. The "Switch_Teacher" and "binding_watch4g_succeed"
 * events start further reloads. Replies with request code 1 reach onSucess, which swaps the
 * contents of gradelist on result code "0" and otherwise shows the server message; onDestroy
 * unregisters from the bus.
 */
package com.alrirel.microschoolteacher.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.alrirel.microschoolteacher.Adapter.GradeAdapter;
import com.alrirel.microschoolteacher.Http.GetGradeListHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.Utils.Utility;
import com.alrirel.microschoolteacher.View.BaseFragment;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.bean.GetGradeListBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SecurityFragment extends BaseFragment  implements View.OnClickListener,Interfacebace{
    ExpandableListView grade_listview;
    GradeAdapter gradeAdapter;
    /**
     * Shared with GradeAdapter, so it is refilled in place rather than reassigned.
     */
    List<GetGradeListBean.DatasBean.GradeListBean> gradelist=new ArrayList<>();
    List<GetGradeListBean.DatasBean.GradeListBean> classlist=new ArrayList<>();
    String token,userId;
    private MProgressDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_security;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        mDialog = MProgressDialog.show(mActivity, "", "", true);
        mDialog.show();
        token = UsiApplication.getUisapplication().getSharedToken();
        userId= UsiApplication.getUisapplication().getSharedUseId();
        // The adapter receives the same Retrofit instance the fragment uses.
        gradeAdapter=new GradeAdapter(mActivity,gradelist,retrofit);
        mDialog.show();
        grade_listview =(ExpandableListView) root.findViewById(R.id.grade_listview);
        Utility.setListViewHeightBasedOnChildren(grade_listview);
        grade_listview.setAdapter(gradeAdapter);
        getGetGradeList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {



    }

    @Override
    public void onClick(View v) {
    }
    /**
     * Only the payload "Switch_Teacher" reloads. The list is cleared right after the request
     * starts; onSucess clears it again before adding, so the reply replaces whatever is present
     * when it arrives.
     */
    @Subscriber(tag = "Switch_Teacher")
    private void switchTeacher(String user) {
        if (("Switch_Teacher").equals(user)) {
            getGetGradeList();
            gradelist.clear();
            gradeAdapter.notifyDataSetChanged();
        }
    }
    /**
     * The token and user id are read from the application at call time, not from the fields cached
     * in initView.
     */
    private void getGetGradeList(){
        GetGradeListHttp getGradeListHttp=new GetGradeListHttp();
        getGradeListHttp.getGradeListService(UsiApplication.getUisapplication().getSharedToken(),UsiApplication.getUisapplication().getSharedUseId(),retrofit,SecurityFragment.this,1);
    }





    @Override
    public void onSucess(Object o, int num) {
        // Dismissed before the reply is examined, so the dialog closes on both success and
        // server-side failure.
        dissDialog();
        switch (num){
            case 1:
                GetGradeListBean gradeListBean = (GetGradeListBean) o;
                AppLog.e("gradeListBean "+gradeListBean.getResult().getCode());
                // Code "0" is success; a null datas or grade list then leaves the current grades
                // unchanged.
                if(gradeListBean.getResult().getCode().equals("0")){
                   if (gradeListBean.getDatas()!=null&&gradeListBean.getDatas().getGradeList()!=null){
                       gradelist.clear();
                       gradelist.addAll(gradeListBean.getDatas().getGradeList());
                       gradeAdapter.notifyDataSetChanged();
                   }
                }else {
                   ToastUtils.showToast(gradeListBean.getResult().getMsg());
                }
                AppLog.e("  "+gradeListBean.getResult().getCode());
                break;
        }
    }

    @Override
    public void onError(Throwable e, int num) {
        // A failed request only closes the dialog; the previously loaded grades remain.
        dissDialog();

    }
    private void dissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    // Reload the grade list after a watch binding event
    @Subscriber(mode = ThreadMode.MAIN,tag = "binding_watch4g_succeed")
    private void finishActivity(String str) {
        // Runs on the main thread per ThreadMode.MAIN; the payload is ignored and no dialog is
        // shown for this reload.
        getGetGradeList();
    }
}
