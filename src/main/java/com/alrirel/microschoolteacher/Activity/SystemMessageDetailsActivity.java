/*
 * Shows a system message that the caller passes as a Parcelable "details" extra, then tells the
 * server it has been read. init fills the title, time and content views from that bean. It calls
 * signSystemMessageRead with the bean's id. After a successful call it posts a
 * "SetChoseInfoBean"-tagged EventBus event. A failed call is ignored.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.SystemListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class SystemMessageDetailsActivity extends BaseActivity {

    private TextView mContextTv, mCreateTimeTv, mTitleNameTv, mTitleTv;
    private ImageView mGoBackIv;
    private SystemListBean.DatasBean.SystemMessageListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_messge_details);
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusLucency(this, true);
        // The bean is null if the intent has no "details" extra. In that case init sets only the
        // screen title and skips the read request.
        bean = getIntent().getParcelableExtra("details");
        initView();
        initEvent();
        // init runs last because it writes into the views that initView looks up.
        init();
    }

    private void init() {
        mTitleNameTv.setText(R.string.details);
        if (bean != null) {
            mContextTv.setText(bean.getContext());
            mCreateTimeTv.setText(bean.getCreateTime());
            mTitleTv.setText(bean.getTitle());
            Map<String, Object> map = new HashMap<>();
            map.put("messageId", bean.getId());
            ApiManager.getInstance()
                    .getApiService(ApiService.class)
                    .signSystemMessageRead(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
                        @Override
                        public void onSuccess(ParcelResultBean parcelResultBean) {
                            // The event is posted only after the server accepts the read mark, and
                            // only then.
                            EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");
                        }

                        // Left empty, so a failed read mark shows nothing and posts no event.
                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });

        }
    }

    @Override
    public void setTitileColor(int color) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The bean travels as a Parcelable extra under "details", the key that onCreate reads back.
     */
    public static void launchActivity(Activity activity, SystemListBean.DatasBean.SystemMessageListBean bean) {
        Intent intent = new Intent(activity, SystemMessageDetailsActivity.class);
        intent.putExtra("details", bean);
        activity.startActivity(intent);
    }

    private void initEvent() {
        mGoBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mGoBackIv = (ImageView) findViewById(R.id.back_iv);
        mTitleNameTv = (TextView) findViewById(R.id.title_name_tv);
        mContextTv = (TextView) findViewById(R.id.context_tv);
        mCreateTimeTv = (TextView) findViewById(R.id.crete_time_tv);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
    }
}
