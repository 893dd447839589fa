/*
 * Shows a pull-to-refresh list of device messages that DeviceHttp loads page by page, with results
 * returned through the Interfacebace callbacks onSucess and onError under request type 1. Each
 * request passes a time cursor: empty for the first page, otherwise the createTime of the last
 * loaded item. The initial load, a pull-down, and an EventBus post of "xiaoxi" on tag
 * "SetChoseInfoBean" all clear the shared list and reload from an empty cursor. A pull-up appends
 * the next page. The adapter holds the same list object, so each change to the list is followed by
 * notifyDataSetChanged.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Adapter.EquipmentNoticeAdapter;
import com.alrirel.microschoolteacher.Http.DeviceHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshBase;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class EquipmentNoticeActivity extends BaseActivity implements Interfacebace, View.OnClickListener {
    ImageView back_iv;
    PullToRefreshListView pullto_listview;
    /**
     * The adapter is given this exact instance, so the list is only changed in place and never
     * reassigned.
     */
    List<DeviceBean.DatasBean.DeviceMessageListBean> list=new ArrayList<>();
    EquipmentNoticeAdapter adapter;
    String token;
    /**
     * Paging cursor: the createTime of the last item in the list, or "" when the list is empty.
     */
    String lastTime;
    private TextView mNoContentTv;
    private MProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipmentnotice);
        setTitileColor(0);
        // Registered here and unregistered in onDestroy, so updateUserWithTag only fires while the
        // activity exists.
        EventBus.getDefault().register(this);
        // Stays visible until the first onSucess or onError callback dismisses it.
        mDialog = MProgressDialog.show(this, "", "", true);
        mDialog.show();
        token= UsiApplication.getUisapplication().getSharedToken();
        // Must be created before initView, which attaches it to the list view.
        adapter=new EquipmentNoticeAdapter(this,list);
        initView();
        initDateView();
    }

    @Override
    protected void onDestroy() {
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        back_iv=findViewById(R.id.back_iv);
        mNoContentTv = findViewById(R.id.no_content_tv);
        pullto_listview=findViewById(R.id.pullto_listview);
        pullto_listview.setAdapter(adapter);
        back_iv.setOnClickListener(this);
        pullto_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing before the request makes the reloaded first page replace the old rows
                // instead of being appended to them.
                list.clear();
                adapter.notifyDataSetChanged();
                getSystemMessga("");
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sends the cursor of the last loaded item so the request continues from the end
                // of the current list.
                getSystemMessga(lastTime);
            }
        });
    }

    /**
     * 接收订阅信息
     */
    @Subscriber(tag = "SetChoseInfoBean")
    private void updateUserWithTag(String user) {
        if ("xiaoxi".equals(user)) {
            list.clear();
            adapter.notifyDataSetChanged();
            getSystemMessga("");
        }
    }

    private void getSystemMessga(String limitTime){
        DeviceHttp http=new DeviceHttp();
        // Type 1 is the tag that onSucess switches on; retrofit is inherited from the base
        // activity.
        http.getDeviceListshow(token,limitTime,retrofit,this,1);
    }

    /**
     * Appends rather than replaces, then moves the cursor. For example, with 10 rows and an empty
     * page returned, the list stays at 10 and lastTime stays the 10th item's createTime. The empty
     * view shows only when the whole list is empty.
     */
    private void initDateView(DeviceBean.DatasBean datasBean) {
        list.addAll(datasBean.getDeviceMessageList());
        mNoContentTv.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            lastTime  = list.get(list.size() - 1).getCreateTime();
        } else {
            lastTime = "";
        }
    }

    @Override
    public void setTitileColor(int type) {
        UsiApplication.getUisapplication().setTitileColor(type,this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    private void initDateView() {
        getSystemMessga("");
    }

    private void dissDialog() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    /**
     * Code "0" appends data, "0002" opens LoginActivity, and any other code shows the server
     * message. The refresh animation is stopped in every type-1 case.
     */
    @Override public void onSucess(Object object, int type) {
        dissDialog();
        switch (type){
            case 1:
                DeviceBean bean= (DeviceBean) object;
                pullto_listview.onRefreshComplete();
                if("0".equals(bean.getResult().getCode())){
                    // A success with no datas leaves the list and the cursor unchanged.
                    if (null != bean.getDatas()){
                        initDateView(bean.getDatas());
                    }
                }else if ("0002".equals(bean.getResult().getCode())) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    ToastUtils.showToast(bean.getResult().getMsg());
                }
                break;
        }
    }

    /**
     * On failure only the refresh spinner and the dialog are cleared; the list and the cursor keep
     * their previous values.
     */
    @Override public void onError(Throwable error, int type) {
        pullto_listview.onRefreshComplete();
        dissDialog();
    }
}
