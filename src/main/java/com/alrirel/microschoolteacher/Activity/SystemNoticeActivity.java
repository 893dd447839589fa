/*
 * Shows the teacher's system messages in a pull-to-refresh list, loaded from the server one page
 * at a time. onCreate shows a progress dialog and asks for the first page with an empty time. Each
 * successful response with request code 3 appends its messages to the shared list. The create time
 * of the last message then becomes the cursor that the next pull-up request sends. Pulling down,
 * or an EventBus post tagged "SetChoseInfoBean" carrying "xiaoxi", clears the list and starts
 * again from an empty cursor; success and error both close the dialog and end the refresh
 * animation.
 */
package com.alrirel.microschoolteacher.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Adapter.SystemNoticeAdapter;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.SystemListHttp;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshBase;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.bean.SystemListBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//系统消息
public class SystemNoticeActivity extends BaseActivity implements View.OnClickListener, Interfacebace {
    /**
     * Created and shown in onCreate, dismissed by dissDialog on each response or error, and
     * released in onDestroy.
     */
    private MProgressDialog mDialog;
    ImageView back_iv;
    PullToRefreshListView pullto_listview;
    SystemNoticeAdapter adapter;
    /**
     * Backing data for the adapter: a reload clears it and each later page is appended to it.
     */
    List<SystemListBean.DatasBean.SystemMessageListBean> list=new ArrayList<>();
    String token;
    /**
     * Paging cursor: the create time of the last loaded message, or "" when the list is empty;
     * pull-up sends it as limitTime.
     */
    String lastTime;
    private TextView mNoContentTv;
    String limitTime;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_systemnotice);
        setTitileColor(0);
        // Registered here and unregistered in onDestroy, so the tagged subscriber gets posts only
        // while this activity exists.
        EventBus.getDefault().register(this);
        mDialog = MProgressDialog.show(SystemNoticeActivity.this, "", "", true);
        mDialog.show();
        token= UsiApplication.getUisapplication().getSharedToken();
        // The adapter must exist before initView runs, because initView attaches it to the list
        // view.
        adapter=new SystemNoticeAdapter(this,list);
        initView();
        initDateView();

    }

    @Override
    protected void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the payload "xiaoxi" starts a reload; any other string posted under this tag is
     * ignored.
     */
    @Subscriber(tag = "SetChoseInfoBean")
    private void updateUserWithTag(String user) {
        if(("xiaoxi").equals(user)){
            // Clearing first means the next response fills the list from scratch instead of being
            // appended to the old messages.
            list.clear();
            adapter.notifyDataSetChanged();
            getSystemList("");
        }
    }
    private void initView() {
        back_iv=(ImageView) findViewById(R.id.back_iv);
        pullto_listview=(PullToRefreshListView) findViewById(R.id.pullto_listview);
        mNoContentTv=(TextView) findViewById(R.id.no_content_tv);
        pullto_listview.setAdapter(adapter);
        back_iv.setOnClickListener(this);
        pullto_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                list.clear();
                adapter.notifyDataSetChanged();
                getSystemList("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sends the last message's create time so the server returns the following page,
                // which initDateView(bean) appends.
                getSystemList(lastTime);

            }
        });
    }

    /**
     * Request code 3 is how onSucess recognises this call's result; this activity receives the
     * callbacks as the Interfacebace listener.
     */
    private void getSystemList(String limitTime) {
      SystemListHttp http=new SystemListHttp();
        http.getSystemlist(token,limitTime,retrofit,this,3);
    }



    /**
     * Appends the page, shows or hides the empty-state text, then moves the cursor. For example,
     * after a 10-message page lastTime is the 10th message's create time; if the first page is
     * empty, the size is 0, so the text shows and lastTime becomes "".
     */
    private void initDateView(SystemListBean.DatasBean bean) {
        list.addAll(bean.getSystemMessageList());
        if (list.size()<1){
            mNoContentTv.setVisibility(View.VISIBLE);
        }else {
            mNoContentTv.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        if(list.size()>0){
            lastTime=list.get(list.size()-1).getCreateTime();
        }else{
            lastTime="";
        }
    }

    @Override
    public void setTitileColor(int position) {
        UsiApplication.getUisapplication().setTitileColor(position, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * This overload without arguments only requests the first page; the overload that takes a bean
     * renders the results.
     */
    private void initDateView() {
       getSystemList("");

    }
    private void dissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    @Override
    public void onSucess(Object o, int num) {
        dissDialog();
        switch (num){
            case 3:
                SystemListBean systemListBean= (SystemListBean) o;
                pullto_listview.onRefreshComplete();
                // Code "0" means success; any other code shows the server's message and leaves the
                // current list untouched.
                if(systemListBean.getResult().getCode().equals("0")){
                    if(systemListBean.getDatas()!= null){
                        initDateView(systemListBean.getDatas());
                    }else{
                        pullto_listview.onRefreshComplete();
                    }

                }else{
                    ToastUtils.showToast(systemListBean.getResult().getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e, int num) {
        pullto_listview.onRefreshComplete();
        dissDialog();
    }
}
