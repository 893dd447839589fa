/*
 * Shows the current teacher's task list as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, wires both gestures and requests the first page with an empty cursor.
 * Refresh empties allList and repeats that request, while load-more passes the createTime of the
 * last row received. Every response lands in getTaskList's callback, which hides the progress
 * dialog, stops both swipe indicators and, on code "0" with non-null data, hands the page to
 * setDateView. allList is shared by reference with MyTaskAdapter, so it is changed in place and
 * followed by notifyDataSetChanged rather than replaced.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alrirel.microschoolteacher.Adapter.MyTaskAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView.OnLoadMoreListener;
import com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView.OnRefreshListener;
import com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView.SwipeToLoadLayout;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.bean.GetTaskListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UnionCareforLoveMyTaskActivity extends BaseActivity {
    private ImageView backIv;
    private RecyclerView taskRv;
    /**
     * MyTaskAdapter is built with this same list object in initView, so reassigning the field
     * would leave the adapter showing the old list.
     */
    private List<GetTaskListBean.DatasBean> allList = new ArrayList<>();
    private SwipeToLoadLayout mSwipeRefreshView;
    private MyTaskAdapter myTaskAdapter;
    private MProgressDialog dialog;

    /**
     * Paging cursor: empty asks for the first page. Refresh does not reset it, but the refresh
     * request passes "" directly instead of reading it.
     */
    private String createTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unioncareforlovemytask);
        // The dialog must exist before getTaskList runs, since that method and dissDialog both
        // call it without a null check.
        dialog = MProgressDialog.show(this, "", "", true);
        setTitileColor(0);
        initView();
        initEvent();
        // First page, requested with an empty createTime cursor.
        getTaskList(UsiApplication.getUisapplication().getSharedID(), "");
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    private void initView() {
        backIv = (ImageView) findViewById(R.id.back_iv);
        taskRv = (RecyclerView) findViewById(R.id.content_list_rv);
        mSwipeRefreshView = (SwipeToLoadLayout) findViewById(R.id.swipe_refresh_view);

        myTaskAdapter = new MyTaskAdapter(UnionCareforLoveMyTaskActivity.this, allList);
        taskRv.setAdapter(myTaskAdapter);
    }

    private void initEvent() {

        mSwipeRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter told at once, before the request, so no
                // removed row is drawn while waiting; the new first page is then appended to the
                // empty list.
                allList.clear();
                myTaskAdapter.notifyDataSetChanged();
                getTaskList(UsiApplication.getUisapplication().getSharedID(), "");
            }
        });

        mSwipeRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is cleared here; the page after createTime is appended after the
                // existing rows.
                getTaskList(UsiApplication.getUisapplication().getSharedID(), createTime);
            }
        });
    }

    /**
     * Starts the screen with no extras; the teacher id is read from the application instead.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, UnionCareforLoveMyTaskActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 根据老师的id查看老师发布的任务
     *
     * @param teacherId
     */
    private void getTaskList(String teacherId, String createTime) {

        // Shown for every request, including refresh and load-more; both callbacks close it
        // through dissDialog.
        dialog.show();
        JointCareService jointCareService = ApiManager.getInstance().getApiService(JointCareService.class);
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // callbacks may touch views and allList.
        jointCareService.getTaskList(teacherId, createTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GetTaskListBean>() {
                    @Override
                    public void onSuccess(GetTaskListBean getTaskListBean) {
                        dissDialog();
                        // Both indicators are stopped whichever gesture started the request, on
                        // success and on failure alike.
                        mSwipeRefreshView.setRefreshing(false);
                        mSwipeRefreshView.setLoadingMore(false);
                        // Only code "0" counts as success; any other code shows the server message
                        // and leaves the list unchanged. Code "0" with null data changes nothing.
                        if ("0".equals(getTaskListBean.getResult().getCode())) {
                            if (getTaskListBean.getDatas() != null) {
                                setDateView(getTaskListBean.getDatas());
                            }
                        } else {
                            ToastUtils.showToast(getTaskListBean.getResult().getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dissDialog();
                        mSwipeRefreshView.setRefreshing(false);
                        mSwipeRefreshView.setLoadingMore(false);
                        // Failures are only logged; the list and the cursor stay as they were, so
                        // the next load-more sends the same cursor again.
                        AppLog.e("  DD   " + t.toString());
                    }
                });
    }


    /**
     * Appends one page and redraws the whole list. createTime comes from the last item of the page
     * just received, not from allList; an empty page keeps it.
     */
    private void setDateView(List<GetTaskListBean.DatasBean> list) {
        allList.addAll(list);
        if (list.size() >= 1) {
            createTime = list.get(list.size() - 1).getCreateTime();
        }
        myTaskAdapter.notifyDataSetChanged();

    }

    /**
     * The isShowing check lets this be called when the dialog is already hidden, as happens from
     * onDestroy after a finished request.
     */
    private void dissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a window that is
        // being destroyed.
        dissDialog();
        super.onDestroy();
    }
}
