/*
 * Shows the teacher's homework list in a pull-to-refresh list and lets rows be opened, published
 * or deleted. Pages are requested with request code 1, passing an empty time for the first page
 * and the last row's creation time to page further; onSucess appends each page to list, which the
 * adapter displays. Delete requests use code 2 and are matched to rows through pendingDelete in
 * request order. Both kinds of response come back through onSucess and onError, which tell them
 * apart by the code.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Adapter.HomeWorkItemAdapter;
import com.alrirel.microschoolteacher.Http.DeleteHomeworkHttp;
import com.alrirel.microschoolteacher.Http.GetHomeworkListHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshBase;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.bean.DeleteHomeworkBean;
import com.alrirel.microschoolteacher.bean.GetHomeworkListBean;

import java.util.ArrayList;
import java.util.List;

/*

作业列表界面
 */


public class HomeWorkAcitivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, Interfacebace, HomeWorkItemAdapter.DeleteClickListener {
    ImageView back_iv;
    HomeWorkItemAdapter adapter;
    PullToRefreshListView pullto_listview;
    TextView zhanwushuju_tv;
    TextView addhomework_iv;

    String token;

    /**
     * Backing list handed to the adapter in initView; it must be changed in place and followed by
     * notifyDataSetChanged, since replacing the reference would leave the adapter showing the old
     * list.
     */
    List<GetHomeworkListBean.DatasBean.HomeworkListBean> list = new ArrayList<>();
    /**
     * Scratch buffer that initeAdapterDate refills from each response page before appending it to
     * list.
     */
    List<GetHomeworkListBean.DatasBean.HomeworkListBean> list1 = new ArrayList<>();
    /**
     * Paging cursor: creation time of the last loaded row in dash form, or empty when list is
     * empty once a page has loaded; sent on pull-up to fetch the rows after it.
     */
    String dataTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework);
        setTitileColor(0);
        token = UsiApplication.getUisapplication().getSharedToken();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes back, including after the publish
        // and detail screens started here; list is emptied so the page, which initeAdapterDate
        // appends, is not added after old rows.
        getHomeworkList( "");
        list.clear();
        adapter.notifyDataSetChanged();

    }

    private void initView() {
        back_iv = (ImageView) findViewById(R.id.back_iv);
        zhanwushuju_tv=(TextView) findViewById(R.id.zhanwushuju_tv);
        pullto_listview = (PullToRefreshListView) findViewById(R.id.pullto_listview);
        // The adapter keeps this list reference, so later changes to list show up after
        // notifyDataSetChanged.
        adapter = new HomeWorkItemAdapter(this, list);
        // Delete taps inside a row come back through oNdelete.
        adapter.setDeleteClickListener(this);
        back_iv.setOnClickListener(this);
        pullto_listview.setAdapter(adapter);
        addhomework_iv = (TextView) findViewById(R.id.addhomework_iv);
        addhomework_iv.setOnClickListener(this);
        pullto_listview.setOnItemClickListener(this);
        pullto_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from the first page: clear, then request with an empty time.
                list.clear();
                adapter.notifyDataSetChanged();
                getHomeworkList( "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                AppLog.e(" dataTime "+dataTime);
                // Pull-up asks for the rows after dataTime; when the last page left list empty,
                // dataTime is empty and this requests the first page again.
                getHomeworkList(dataTime);

            }
        });
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color,this);
    }

    //获取作业详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used directly as the index into list; the homework id and class name go to
        // the detail screen as extras.
        String homeworkId=list.get((int)id).getId();
        String className=list.get((int)id).getClassName();
        Intent intent=new Intent(HomeWorkAcitivity.this,HomeWorkDetaileActivity.class);
        intent.putExtra("className",className);
        intent.putExtra("homeworkId",homeworkId);
        startActivity(intent);
        AppLog.e(" ID  "+homeworkId);

    }
    private void getHomeworkList( String dataTime) {
        GetHomeworkListHttp http = new GetHomeworkListHttp();
        // Request code 1 routes the response to the list branch of onSucess.
        http.getHomeworkListService(token,dataTime,retrofit,this,1);

    }
    private void getDeleteHomework( String homeworkId) {
        DeleteHomeworkHttp http = new DeleteHomeworkHttp();
        // Request code 2 routes the response to the delete branch of onSucess and to the
        // pendingDelete cleanup in onError.
        http.getDeleteHomeworkService(token,homeworkId,retrofit,this,2);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.addhomework_iv://发布作业
                Intent intent01 = new Intent(HomeWorkAcitivity.this, PublishHomeWorkAcitivity.class);
                startActivity(intent01);

                break;
        }
    }

    private void initeAdapterDate(GetHomeworkListBean.DatasBean bean) {
        list1.clear();
        // Copies the page into list1 and then appends it, so list grows by one page per successful
        // response; callers clear list first when a fresh start is wanted.
        for (int i = 0; i < bean.getHomeworkList().size(); i++) {
            list1.add(bean.getHomeworkList().get(i));
        }
        list.addAll(list1);
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh spinner for both pull directions.
        pullto_listview.onRefreshComplete();
        AppLog.e("====  "+list.size());
        if (list.size()>0){
            // Turns a time written as Y年M月D日 into Y-M-D by swapping 年 and 月 for dashes and
            // dropping 日; the rest of the string is kept.
            dataTime = list.get(list.size() - 1).getCreateTime().replace("年", "-").replace("月", "-").replace("日", "");//上拉刷新传给服务器的最后一条数据的时间
            AppLog.e("  "+dataTime);
        }else{
            dataTime="";
        }
        // The empty-data label is shown only when no rows are loaded.
        if (list.size()<1){
            zhanwushuju_tv.setVisibility(View.VISIBLE);
        }else{
            zhanwushuju_tv.setVisibility(View.GONE);
        }


    }


    @Override
    public void onSucess(Object o, int num) {
        switch (num){
            case 1:
                GetHomeworkListBean getHomeworkListBean= (GetHomeworkListBean) o;
                AppLog.e("getCode  "+getHomeworkListBean.getResult().getCode()+"  ");
                // Any result code other than "0" skips initeAdapterDate, so the list stays as it
                // was.
                if (getHomeworkListBean.getResult().getCode().equals("0")){
                    initeAdapterDate(getHomeworkListBean.getDatas());
                }

                break;
            case 2:
                DeleteHomeworkBean deleteHomeworkBean= (DeleteHomeworkBean) o;
                AppLog.e("getCode  "+deleteHomeworkBean.getResult().getCode()+"  ");
                // Each delete response consumes the oldest pending entry whether or not it
                // succeeded, keeping the queue aligned with later responses; the pairing relies on
                // responses arriving in request order.
                GetHomeworkListBean.DatasBean.HomeworkListBean deleted = pendingDelete.isEmpty() ? null : pendingDelete.remove(0);
                if (deleteHomeworkBean.getResult().getCode().equals("0")){
                    // Removes the item recorded by the oldest pending oNdelete call.
                    list.remove(deleted);
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast("成功删除作业！！！");
                }

                break;

        }

    }

    @Override
    public void onError(Throwable e, int num) {
        // A failed delete also drops its pending entry so later responses stay paired with the
        // right rows.
        if (num == 2 && !pendingDelete.isEmpty()) {
            pendingDelete.remove(0);
        }
        adapter.notifyDataSetChanged();
        // Stops the refresh spinner so a failed page load does not leave it running.
        pullto_listview.onRefreshComplete();
        ToastUtils.showToast("网络请求失败");
    }
    /**
     * Items whose delete requests are awaiting a response, in request order, because the response
     * bean does not say which row it was for.
     */
    private List<GetHomeworkListBean.DatasBean.HomeworkListBean> pendingDelete = new ArrayList<>();
    @Override
    public void oNdelete(int num,String homeworkId) {
        // Records the row at position num before sending the request, since the delete response
        // carries no row identity.
        pendingDelete.add(list.get(num));
        getDeleteHomework(homeworkId);

    }



}
