/*
 * Shows school notices in a pull-to-refresh list, loaded page by page through SchoolNoticeHttp.
 * initView builds the progress dialog, the adapter over the shared list and the refresh listeners.
 * A full reload clears the list and requests with an empty lastTime; it runs on onResume, on
 * pull-down, and on the "SetChoseInfoBean" event carrying "xiaoxi". Pull-up requests the next page
 * with lastTime. Replies come back to onSucess or onError with request code 1, which append items,
 * keep lastTime current and dismiss the dialog; EventBus registration made in initData is undone
 * in onDestroy.
 */
package com.alrirel.microschoolteacher.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.SchoolMessageDetailsActivity;
import com.alrirel.microschoolteacher.Adapter.SchoolNoticeItemAdapter;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.SchoolNoticeHttp;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshBase;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseFragment;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.bean.SchoolNoticeBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SchoolmessageFragment extends BaseFragment implements Interfacebace{

    String token;
    /**
     * Backs the adapter directly, so it is always changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    List<SchoolNoticeBean.DatasBean.SchoolMessageListBean> list = new ArrayList<>();
    SchoolNoticeItemAdapter adapter;
    PullToRefreshListView pullto_listview;
    TextView mNoContentTv;
    /**
     * Paging cursor: the create time of the last loaded notice, or "" when a load left the list
     * empty; null until the first successful load.
     */
    String lastTime;
    private MProgressDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schoolmessage;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * Each return to the fragment drops loaded pages and starts again from the first page; this
     * needs the adapter that initView creates.
     */
    @Override
    public void onResume() {
        list.clear();
        adapter.notifyDataSetChanged();
        getSchoolNotice("");
        super.onResume();
    }


    /**
     * Only the payload "xiaoxi" triggers a reload; any other string on this tag is ignored.
     */
    @Subscriber(tag = "SetChoseInfoBean")
    private void updateUserWithTag(String user) {
        if (("xiaoxi").equals(user)){
            list.clear();
            adapter.notifyDataSetChanged();
            getSchoolNotice("");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (mDialog != null) {
            dissDialog();
        }
        super.onDestroy();
    }

    @Override
    protected void initView(View inflate,Bundle savedInstanceState) {
        // Stays visible until the first onSucess or onError dismisses it.
        mDialog = MProgressDialog.show(mActivity, "", "", true);
        mDialog.show();
        token = UsiApplication.getUisapplication().getSharedToken();

        adapter = new SchoolNoticeItemAdapter(mActivity,list);
        pullto_listview=(PullToRefreshListView) inflate.findViewById(R.id.pullto_listview);
        mNoContentTv = (TextView) inflate.findViewById(R.id.no_content_tv);
        pullto_listview.setAdapter(adapter);
        pullto_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                list.clear();
                adapter.notifyDataSetChanged();
                getSchoolNotice("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up appends a page after the last loaded notice by sending lastTime; the
                // list is not cleared, so initDateView adds to what is shown.
                getSchoolNotice(lastTime);
            }
        });

        pullto_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The read marker on the tapped row is hidden at once, before the details screen
                // opens; the row id is used as the list index.
                view.findViewById(R.id.yuedu_iv).setVisibility(View.GONE);
                SchoolMessageDetailsActivity.launchActivity(mActivity, list.get((int) id));
            }
        });
    }
    /**
     * The parameter shadows the lastTime field, so pull-down can pass "" without resetting the
     * cursor. The token is read fresh from the application on each call, and request code 1 routes
     * the reply to case 1 in onSucess.
     */
    private void getSchoolNotice(String lastTime) {
        SchoolNoticeHttp schoolNoticeHttp=new SchoolNoticeHttp();
        schoolNoticeHttp.getSchoolNotice(UsiApplication.getUisapplication().getSharedToken(),lastTime,retrofit,this,1);
    }

    /**
     * Appends, never replaces: with 20 notices shown and a page of 10 returned, the list holds 30
     * and lastTime becomes the create time of the 30th. A null datas object or null list leaves
     * the list, cursor and no-content view unchanged.
     */
    private void initDateView (SchoolNoticeBean.DatasBean schoolNoticeBean){
        if (schoolNoticeBean != null && schoolNoticeBean.getSchoolMessageList() != null){
            list.addAll(schoolNoticeBean.getSchoolMessageList());
            mNoContentTv.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
            if (list.size() > 0) {
                lastTime = list.get(list.size() - 1).getCreateTime();
            } else {
                lastTime = "";
            }
        }
    }

    private void dissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onSucess(Object t, int num) {
        // The dialog is dismissed whatever the outcome. Result code "0" means success; any other
        // code shows the server message and leaves the list as it is.
        dissDialog();
        switch (num){
            case 1:
                SchoolNoticeBean schoolNoticeBean = (SchoolNoticeBean) t;
                pullto_listview.onRefreshComplete();
                if(schoolNoticeBean.getResult() != null && "0".equals(schoolNoticeBean.getResult().getCode())){
                    pullto_listview.onRefreshComplete();
                    // An empty page shows a toast, refreshes the adapter and no-content view for
                    // the current list, and returns.
                    if (schoolNoticeBean.getDatas() != null && schoolNoticeBean.getDatas().getSchoolMessageList()!=null && schoolNoticeBean.getDatas().getSchoolMessageList().size()<=0){
                        ToastUtils.showToast("没有新数据了");
                        initDateView(schoolNoticeBean.getDatas());
                        return;
                    }
                    initDateView(schoolNoticeBean.getDatas());
                }else {
                    if (schoolNoticeBean.getResult() != null){
                        ToastUtils.showToast(schoolNoticeBean.getResult().getMsg());
                    }
                }
                break;
        }
    }
    @Override
    public void onError(Throwable e,int num) {
        // On failure the pull indicator is stopped and the dialog dismissed; the list and lastTime
        // keep their previous values.
        pullto_listview.onRefreshComplete();
        dissDialog();
    }



}
