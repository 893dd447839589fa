/*
 * Shows the teacher's homework notices as a list that pages by time, with pull-to-refresh.
 * onResume and pull-down clear the list and request the first page with an empty cursor. Pull-up
 * requests the page after lastTime, which holds the createTime of the last row loaded. Every reply
 * arrives in onSucess under request code 1. initDateView then appends the page and moves the
 * cursor forward. Tapping a row opens HomeWorkMessageDetaileActivity with that row's ids.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alrirel.microschoolteacher.Adapter.StudentTaskNoticeAdapter;
import com.alrirel.microschoolteacher.Http.HomeworkHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshBase;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.bean.HomeworkBean;

import java.util.ArrayList;
import java.util.List;

public class StudentTaskNoticeActivity extends BaseActivity implements Interfacebace,View.OnClickListener {

    ImageView back_iv;
    PullToRefreshListView pullto_listview;
    /**
     * list backs the adapter and holds every page loaded so far. list1 is a scratch buffer that
     * holds only the latest page before it is appended.
     */
    List<HomeworkBean.DatasBean.HomeworkMessageListBean> list = new ArrayList<>();
    List<HomeworkBean.DatasBean.HomeworkMessageListBean> list1 = new ArrayList<>();
    StudentTaskNoticeAdapter adapter;
    private MProgressDialog mDialog;
    String token;
    /**
     * This is the paging cursor. It holds the createTime of the last row in list, or "" when list
     * is empty. It is still null until the first reply is handled.
     */
    String lastTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studenttasknotice);
        setTitileColor(0);
        mDialog = MProgressDialog.show(this, "", "", true);
        mDialog.show();
        token = UsiApplication.getUisapplication().getSharedToken();
        adapter = new StudentTaskNoticeAdapter(this,list);
        initView();
        // onResume requests the first page.
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied before the first-page request, so the fresh page is not appended
        // after stale rows. Each resume therefore restarts paging from the top.
        list.clear();
        adapter.notifyDataSetChanged();
        getSystemMessga("");
    }

    private void initView(){
        back_iv = (ImageView)findViewById(R.id.back_iv);
        pullto_listview = (PullToRefreshListView)findViewById(R.id.pullto_listview);
        pullto_listview.setAdapter(adapter);
        back_iv.setOnClickListener(this);
        pullto_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                list.clear();
                adapter.notifyDataSetChanged();
                getSystemMessga("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getSystemMessga(lastTime);
            }
        });

        pullto_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentTaskNoticeActivity.this, HomeWorkMessageDetaileActivity.class);
                // The row is looked up through the id cast to int. The three extras together
                // identify the notice for the detail screen.
                intent.putExtra("studentId", list.get((int) id).getStudentId());
                intent.putExtra("homeworkId", list.get((int) id).getHomeworkId());
                intent.putExtra("id",list.get((int) id).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is released and nulled here. That is why dissDialog checks for null: a reply
        // may still arrive after this point.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
        super.onDestroy();
    }

    private void getSystemMessga(String lastTime) {
        HomeworkHttp http = new HomeworkHttp();
        // Request code 1 is echoed back as num, and onSucess only handles that value.
        http.getHomeworklist(token,lastTime,retrofit,this,1);
    }

    /**
     * Appends one page and recomputes the cursor. For example, with 20 rows shown and a 10-row
     * reply, list grows to 30 and lastTime becomes row 30's createTime, which the next pull-up
     * sends. An empty reply shows a toast and leaves list and lastTime as they were.
     */
    private void initDateView(HomeworkBean.DatasBean bean){
        list1.clear();
        for (int i = 0; i<bean.getHomeworkMessageList().size(); i++){
            list1.add(bean.getHomeworkMessageList().get(i));
        }
        if (bean.getHomeworkMessageList().size() == 0){
            ToastUtils.showToast("没有数据了！！！");
        }
        list.addAll(list1);
        adapter.notifyDataSetChanged();
        AppLog.e("====  " + list.size());
        if (list.size() > 0){
            lastTime = list.get(list.size()-1).getCreateTime();
        }else {
            // With no rows the cursor resets to "", so a pull-up asks for the first page.
            lastTime = "";
        }
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }

    private void initDateView() {
        getSystemMessga("");
    }

    private void dissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

    @Override
    public void onSucess(Object getLeaveBean, int num) {
        dissDialog();
        switch (num) {
            case 1:
                HomeworkBean value = (HomeworkBean) getLeaveBean;
                // The refresh indicator is stopped before the result code is checked, so it also
                // stops on error codes; onError does the same.
                pullto_listview.onRefreshComplete();
                if (value.getResult().getCode().equals("0")) {
                    // A null datas leaves both the rows and the cursor untouched.
                    if (value.getDatas() != null) {
                        initDateView(value.getDatas());
                    }
                } else {
                    ToastUtils.showToast(value.getResult().getMsg());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onError(Throwable e, int num) {
        pullto_listview.onRefreshComplete();
        dissDialog();
    }
}
