/*
 * Lists the class cameras in a grid and plays the selected camera's live stream. initDate fetches
 * the live list with the stored token and appends it to liveInfos, the list the adapter was built
 * on, then refreshes the adapter; an empty list reveals the no-content text instead. Tapping a
 * cell sends that camera's code to getLiveLink. If the first returned address has an HLS HD URL,
 * it is handed to VideoPlayActivity. The progress dialog created in initView is shown and
 * dismissed around each request.
 */
package com.alrirel.microschoolteacher.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Adapter.ClassLiveAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.LiveInfo;
import com.alrirel.microschoolteacher.bean.LiveLinkUrlBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实时画面
 */

public class ClassLiveActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ImageView back_iv;
    GridView classlive_gv;
    MProgressDialog mProgressDialog;
    private TextView mNoContentTv;

    ClassLiveAdapter adapter;
    /**
     * Backing list shared with the adapter; grid positions in onItemClick index straight into it.
     */
    ArrayList<LiveInfo.DatasBean.ListBean> liveInfos = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classlive);
        setTitileColor(0);
        // Created before initView because initView attaches it to the grid; building it later
        // would leave the grid without an adapter.
        adapter = new ClassLiveAdapter(liveInfos, this);
        initView();
        initDate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog.cancel();
        }
    }

    private void initView() {
        // Created here because initDate, which runs right after initView, shows this dialog.
        mProgressDialog = MProgressDialog.show(this, "", "", true);
        back_iv = findViewById(R.id.back_iv);
        mNoContentTv = findViewById(R.id.no_content_tv);
        classlive_gv = findViewById(R.id.classlive_gv);
        classlive_gv.setAdapter(adapter);
        classlive_gv.setOnItemClickListener(this);
        back_iv.setOnClickListener(this);
    }

    private void initDate() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        ApiManager.getInstance()
                .getApiService(ApiService.class)
                .getLiveList(UsiApplication.getUisapplication().getSharedToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<LiveInfo>() {
                    @Override
                    public void onSuccess(LiveInfo liveInfo) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // Success needs a non-null result whose code equals the zero_code string
                        // resource. A non-zero code shows the server message, and a null result
                        // fails silently.
                        if (liveInfo.getResult() != null && getString(R.string.zero_code).equals(liveInfo.getResult().getCode())) {
                            // With a success code but null data, nothing appears: neither items
                            // nor the empty-state text.
                            if (liveInfo.getDatas() != null) {

                                List<LiveInfo.DatasBean.ListBean> listBeans = liveInfo.getDatas().getList();
                                if (listBeans != null && listBeans.size() > 0) {
                                    // Appends rather than replaces; initDate is called only from
                                    // onCreate, so the list starts empty.
                                    liveInfos.addAll(listBeans);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A null or empty list reveals the no-content text and leaves
                                    // the grid empty.
                                    mNoContentTv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (liveInfo.getResult() != null) {
                                ToastUtils.showToast(liveInfo.getResult().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network failure here only hides the dialog, unlike the item-click
                        // request, which also shows a toast.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }

                    }
                });
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
        }
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {

        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        // The tapped camera's code is sent under the key "cameraSerial".
        map.put("cameraSerial", liveInfos.get(position).getCameraCode());
        ApiManager.getInstance()
                .getApiService(ApiService.class)
                .getLiveLink(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<LiveLinkUrlBean>() {
                    @Override
                    public void onSuccess(LiveLinkUrlBean liveLinkUrlBean) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // Each level of data, address object and result list must be non-null.
                        // Otherwise a success code ends with no message, and the dialog is already
                        // hidden.
                        if (liveLinkUrlBean.getResult() != null && getString(R.string.zero_code).equals(liveLinkUrlBean.getResult().getCode())) {
                            if (liveLinkUrlBean.getDatas() != null && liveLinkUrlBean.getDatas().getAddressDto() != null && liveLinkUrlBean.getDatas().getAddressDto().getResult() != null) {
                                // Only the first address entry is used; an empty result list shows
                                // the "device not online" toast.
                                if (liveLinkUrlBean.getDatas().getAddressDto().getResult().size() > 0) {
                                    LiveLinkUrlBean.DatasBean.AddressDtoBean.ResultBean resultBean = liveLinkUrlBean.getDatas().getAddressDto().getResult().get(0);
                                    // A null entry or an empty HLS HD URL shows the live_url_error
                                    // toast instead of opening the player.
                                    if (resultBean != null && !TextUtils.isEmpty(resultBean.getHlsHd())) {
                                        VideoPlayActivity.launchActivity(ClassLiveActivity.this, resultBean.getHlsHd());
                                    } else {
                                        ToastUtils.showToast(getString(R.string.live_url_error));
                                    }
                                } else {
                                    ToastUtils.showToast("设备不在线！");
                                }
                            }
                        } else {
                            ToastUtils.showToast(getString(R.string.live_url_error));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // A network failure hides the dialog and shows a connection-lost toast.
                        ToastUtils.showToast("网络中断，请检查网络连接!!!");
                    }
                });
    }


}
