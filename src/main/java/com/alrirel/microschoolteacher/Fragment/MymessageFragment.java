/*
 * Lists the school messages the user has sent, in a pull-to-refresh list that loads pages by time.
 * Each load calls getSchoolMyMessageList with a limit time: "" to start over, or lastTime, the
 * createTime of the last item held, to fetch the next page. Results are appended to list by
 * initDateView. A full reload clears list and fetches with "", and it runs on onResume, on
 * pull-down and on a "SetChoseInfoBean"/"xiaoxi" bus event. One progress dialog is shown for each
 * request, hidden in both callbacks and released in onDestroy.
 */
package com.alrirel.microschoolteacher.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.IssueSchoolMyNotificationActivity;
import com.alrirel.microschoolteacher.Activity.SchoolMyMessageDetailsActivity;
import com.alrirel.microschoolteacher.Adapter.SchoolNotificationItemAdapter;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshBase;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseFragment;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.SchoolMessageListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MymessageFragment extends BaseFragment {

    PullToRefreshListView listView;
    SchoolNotificationItemAdapter adapter;
    TextView mNoContentTv;
    /**
     * Paging cursor: the createTime of the last loaded item, sent on pull-up to get the next page.
     */
    String lastTime;

    private ImageView mAddIv;
    private MProgressDialog mDialog;

    /**
     * Nulling mDialog here makes the null checks in getSchoolNotice's callbacks skip it if a reply
     * arrives after destruction. The bus registration from initView is removed here too.
     */
    public void onDestroy() {

        if (mDialog != null) {

            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    String token;
    List<SchoolMessageListBean.DatasBean.SchoolMessageSendsBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mymessage;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Created once here and shown again by each getSchoolNotice call.
        mDialog = MProgressDialog.show(mActivity, "", "", true);

        token = UsiApplication.getUisapplication().getSharedToken();

        mNoContentTv = (TextView) view.findViewById(R.id.no_content_tv);
        mAddIv = (ImageView) view.findViewById(R.id.add_iv);
        mAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IssueSchoolMyNotificationActivity.launchActivity(getActivity());
            }
        });

        adapter = new SchoolNotificationItemAdapter(mActivity, list);
        listView = (PullToRefreshListView) view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // The list is cleared before the request, and the adapter is told at once.
                list.clear();
                adapter.notifyDataSetChanged();
                getSchoolNotice("");

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Passes the current cursor, so the server returns items after the last one
                // already in list.
                getSchoolNotice(lastTime);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item id, not the position, is used as the index into list for the details
                // screen.
                SchoolMyMessageDetailsActivity.launchActivity(mActivity, list.get((int) id));
            }
        });

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {

        // Reloads from the first page each time the fragment resumes, including when the user
        // returns from the issue screen.
        list.clear();
        adapter.notifyDataSetChanged();
        getSchoolNotice("");
        super.onResume();
    }


    private void getSchoolNotice(String limitTime) {

        if (mDialog != null) {
            mDialog.show();
        }

        // RxJava runs the request on the io scheduler and delivers both callbacks on the Android
        // main thread, where views may be touched.
        ApiManager.getInstance().getApiService(ApiService.class).getSchoolMyMessageList(limitTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SchoolMessageListBean>() {
                    @Override
                    public void onSuccess(SchoolMessageListBean schoolMessageListBean) {

                        // Both callbacks end the pull indicator and hide the dialog, so neither
                        // stays visible after a failure.
                        listView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                        // A reply counts as a success only when its result code equals the
                        // zero_code string resource and the data is non-null. A non-zero code with
                        // a result shows its message in a toast.
                        if (null != schoolMessageListBean.getResult() && mActivity.getString(R.string.zero_code).equals(schoolMessageListBean.getResult().getCode())) {

                            if (null != schoolMessageListBean.getDatas()) {

                                initDateView(schoolMessageListBean.getDatas());
                            }
                        } else {
                            if (null != schoolMessageListBean.getResult())
                                ToastUtils.showToast(schoolMessageListBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                        listView.onRefreshComplete();
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtils.showToast(t.getMessage());
                    }
                });
    }

    @Subscriber(tag = "SetChoseInfoBean")
    private void updateUserWithTag(String user) {
        // Uses the same tag and payload as MineFragment's subscriber, but here it triggers a full
        // reload instead of a count refresh.
        if ("xiaoxi".equals(user)) {
            list.clear();
            adapter.notifyDataSetChanged();
            getSchoolNotice("");
        }
    }

    private void initDateView(SchoolMessageListBean.DatasBean datasBean) {
        if (datasBean != null && datasBean.getSchoolMessageSends() != null) {
            // An empty page shows a toast and refreshes the adapter and no-content view for the
            // current list, leaving lastTime unchanged.
            if (datasBean.getSchoolMessageSends().size() <= 0) {
                ToastUtils.showToast("没有新数据了");
                mNoContentTv.setVisibility(list.size() <= 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                // New items go after the existing ones. For example, 20 items already held plus a
                // page of 10 gives 30, and lastTime becomes the createTime of item 30.
                list.addAll(datasBean.getSchoolMessageSends());

                mNoContentTv.setVisibility(list.size() <= 0 ? View.VISIBLE : View.GONE);

                adapter.notifyDataSetChanged();

                if (list.size() > 0) {
                    lastTime = list.get(list.size() - 1).getCreateTime();
                } else {
                    lastTime = "";
                }
            }
        }
    }
}
