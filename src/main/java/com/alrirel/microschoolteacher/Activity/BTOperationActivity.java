/*
 * Lets a user pick a nearby Bluetooth device and then either connect to it or bind it to a
 * student, depending on intent extras. Each time the screen resumes, the old list is cleared and a
 * ten-second scan starts through the SDK binder; found devices are appended on the UI thread and
 * shown under a header that reports search state. Tapping a row makes it the single selection
 * (mCurrentBTBean) and enables the connect button. In bind mode the button fetches a serial number
 * by MAC address and then posts a binding request, finishing the screen on success; otherwise it
 * connects by name and may open the WIFI screen.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTScanCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.exception.BleException;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.BTDeviceInfoBean;
import com.alrirel.microschoolteacher.bean.ClassInfoBean;
import com.alrirel.microschoolteacher.bean.GetQualerixSnBean;
import com.alrirel.microschoolteacher.bean.MineSmallUBindingBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class BTOperationActivity extends BaseActivity {

    private ImageView mGoBackIv;
    private TextView mTitleNameTv;
    /**
     * Chooses the title text and whether a successful connection moves on to
     * WIFIOperationActivity.
     */
    private boolean mIsOperateWIFI;
    private View mHeaderView;
    private TextView mSeekTv;
    private TextView mRefreshTv;
    private ImageView mSeekLoadingIv;
    private BTItemAdapter mBTItemAdapter;
    private TextView mBtConnectTv;
    /**
     * Devices from the current scan only, in discovery order; the list index is the adapter
     * position, one less than the layout position because of the header row.
     */
    private List<BTDeviceInfoBean> mBTDevices = new ArrayList<>();
    /**
     * The selected device, or null; it is reset on every scan, and the connect button stays
     * disabled while it is null.
     */
    private BTDeviceInfoBean mCurrentBTBean;
    /**
     * Pending stop-scan timer; kept so a new scan or onDestroy can dispose it before it fires.
     */
    private Disposable mScanTimer;
    /**
     * Student passed by the caller; its id is sent with the binding request, so bind mode needs it
     * to be present.
     */
    ClassInfoBean.DatasBean.StudentListBean bean;
    /**
     * When true, the connect button runs the serial-number and binding requests instead of a
     * Bluetooth connection.
     */
    boolean isBind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_operation);
        StatusBarUtils.setStatusLucency(this,  true);
        // The extra keys read here must match those written in launchActivity.
        mIsOperateWIFI = getIntent().getBooleanExtra("mIsOperateWIFI",false);
        bean = getIntent().getParcelableExtra("StudentListBean");
        isBind = getIntent().getBooleanExtra("isBind",false);
        initView();
        initEvent();
        // Registered so the EventBus can deliver events to this screen; it is undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void setTitileColor(int colorId) {

    }

    /**
     * Rescans on every resume, so coming back from the WIFI screen also drops the earlier
     * selection and list.
     */
    @Override
    protected void onResume() {
        scanBT();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing the timer keeps its callback from touching header views after the activity is
        // gone.
        if (mScanTimer != null) mScanTimer.dispose();
        QualerixMobileSDK.binder.releaseBT();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initEvent() {

        mGoBackIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefreshTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scanBT();
            }
        });

        mBtConnectTv.setOnClickListener(new View.OnClickListener() {

            // Nothing happens until a row is selected; the button is also kept disabled in that
            // state by scanBT and the row click handler.
            @Override
            public void onClick(View v) {
                if (mCurrentBTBean != null){
                    // Binding identifies the device by MAC address, while the plain connection
                    // uses the device name.
                    if (isBind){
                        getQualerixSn(mCurrentBTBean.getAddress());
                    }else {
                        connectBT(mCurrentBTBean.getName());
                    }
                }
            }
        });
    }



    private void initView() {

        mGoBackIv = (ImageView) findViewById(R.id.back_iv);
        mTitleNameTv = (TextView) findViewById(R.id.title_name_tv);
        mTitleNameTv.setText(mIsOperateWIFI ? getString(R.string.connect_wifi_2m3):getString(R.string.connect_bt_2m2));
        initHeaderView();
        SwipeMenuRecyclerView mBTListRv = (SwipeMenuRecyclerView) findViewById(R.id.bt_list_rv);
        mBTListRv.addHeaderView(mHeaderView);
        // Adds 60dp of empty space below the last device row as a footer view.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 60));
        View footerView = new View(this);
        footerView.setLayoutParams(layoutParams);
        mBTListRv.addFooterView(footerView);
        mBTItemAdapter = new BTItemAdapter();
        mBTListRv.setLayoutManager(new LinearLayoutManager(BTOperationActivity.this));
        mBTListRv.setAdapter(mBTItemAdapter);
        mBtConnectTv = (TextView) findViewById(R.id.bt_connect_tv);
        // Starts the header in its stopped state (text for no devices, spinner hidden) before the
        // first scan in onResume.
        searchStopped();
    }

    private void initHeaderView() {
        mHeaderView = View.inflate(this,R.layout.bt_list_header_layout,null);
        mSeekTv = (TextView) mHeaderView.findViewById(R.id.seek_tv);
        mRefreshTv = (TextView) mHeaderView.findViewById(R.id.refresh_tv);
        mSeekLoadingIv = (ImageView) mHeaderView.findViewById(R.id.seek_loading_iv);
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        TextView mConnectBTTv = (TextView) mHeaderView.findViewById(R.id.connect_bt_tv);
        TextView mDescribeTv = (TextView) mHeaderView.findViewById(R.id.describe_tv);
        mConnectBTTv.setText(getString(R.string.bt_connect));
        mDescribeTv.setText(getString(R.string.make_sure_the_bluetooth_is_open));
    }

    /**
     * Intended entry point; it writes the three extras that onCreate reads back under the same
     * keys.
     */
    public static void launchActivity(Activity activity, boolean mIsOperateWIFI, boolean isBind, ClassInfoBean.DatasBean.StudentListBean bean) {
        Intent intent = new Intent(activity, BTOperationActivity.class);
        intent.putExtra("mIsOperateWIFI",mIsOperateWIFI);
        intent.putExtra("isBind",isBind);
        intent.putExtra("StudentListBean", bean);
        activity.startActivity(intent);
    }


    /**
     * Chooses the header text by whether any device was found, then stops and hides the loading
     * animation. The cast expects the image's drawable to be an AnimationDrawable; a null drawable
     * skips the animation step.
     */
    private void searchStopped() {
        mSeekTv.setText(mBTDevices.size() > 0 ? "检测到以下设备" : "未检测到设备");
        AnimationDrawable mSeekLoadingIvDrawable = (AnimationDrawable) mSeekLoadingIv.getDrawable();
        if (mSeekLoadingIvDrawable != null){
            mSeekLoadingIvDrawable.stop();
            mSeekLoadingIv.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of searchStopped: shows the searching text and makes the spinner visible before
     * starting its animation.
     */
    private void searchStart() {
        mSeekTv.setText("正在搜索");
        AnimationDrawable mSeekLoadingIvDrawable = (AnimationDrawable) mSeekLoadingIv.getDrawable();
        if (mSeekLoadingIvDrawable != null){
            mSeekLoadingIv.setVisibility(View.VISIBLE);
            mSeekLoadingIvDrawable.start();
        }
    }

    /**
     * Resets selection, list and button before scanning, so stale rows or a stale selection can't
     * survive into the new search.
     */
    private void scanBT() {
        mCurrentBTBean = null;
        mBTDevices.clear();
        mBTItemAdapter.notifyDataSetChanged();
        mBtConnectTv.setEnabled(false);
        searchStart();
        // Any earlier scan is stopped and the binder released before the new scan starts.
        QualerixMobileSDK.binder.stopBTScanAndClearList();
        QualerixMobileSDK.binder.releaseBT();
        QualerixMobileSDK.binder.startBTScan("",new IBTScanCallBack() {
            @Override
            public void onNewDevicesFound(BTDeviceBean btDeviceBean) {
                final BTDeviceInfoBean btBean = new BTDeviceInfoBean();
                btBean.setName(btDeviceBean.getName());
                btBean.setAddress(btDeviceBean.getAddress());
                    // The list and adapter are only changed on the UI thread, so this append never
                    // races with the clears in scanBT.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBTDevices.add(btBean);
                            mBTItemAdapter.notifyItemInserted(mBTDevices.size() - 1);
                        }
                    });
            }
        });
        // Refreshing restarts the countdown: a refresh at 4s disposes the old timer, and the scan
        // now stops at 14s instead of 10s.
        if (mScanTimer != null) mScanTimer.dispose();
        mScanTimer = Observable.timer(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                QualerixMobileSDK.binder.stopBTScanAndClearList();
                searchStopped();
            }
        });
    }



    private void connectBT(String name) {

        // The connection is requested by name, so devices that share a name can't be told apart
        // here.
        QualerixMobileSDK.binder.connectBT(name, new IBTConnectCallBack() {
            @Override
            public void onConnectSucceed(BTDeviceBean btDeviceBean) {
                // A success is acted on only if it matches the device that is still selected; a
                // result for an earlier pick is ignored.
                if (mCurrentBTBean != null){
                    if (mCurrentBTBean.getName().equals(btDeviceBean.getName())){
                        // The button update and the screen launch are posted to the UI thread, as
                        // this callback is not assumed to arrive there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Disabling the button stops a second connection to the same
                                // device; picking a different row enables it again.
                                mBtConnectTv.setEnabled(false);
                                if (mIsOperateWIFI){
                                    WIFIOperationActivity.launchActivity(BTOperationActivity.this);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onConnectFailed(BTDeviceBean btDeviceBean, BleException exception) {
                Toast.makeText(BTOperationActivity.this, "链接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取SN
     */
    private void getQualerixSn( final  String btmac) {

        ApiManager.getInstance()
                .getApiMineSmallUService(MineSmallUService.class)
                .getQualerixSn(btmac)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<GetQualerixSnBean>() {
                    @Override
                    public void onSuccess(GetQualerixSnBean getQualerixSnBean) {
                        AppLog.e(" "+getQualerixSnBean.getResult().getCode() );
                        // A result code of "0" means success; the returned datas value is used as
                        // the serial number for binding.
                        if ("0".equals(getQualerixSnBean.getResult().getCode())){
                            AppLog.e(" SN "+getQualerixSnBean.getDatas() );
                            getBinding(bean.getStudentId(),getQualerixSnBean.getDatas());
                        }else {
                            // On a non-zero code the server's own message is shown and the binding
                            // step is skipped.
                            ToastUtils.showToast(getQualerixSnBean.getResult().getMsg());
                        }

                    }
                    @Override
                    public void onFailure(Throwable t) {
                        AppLog.e(" "+t.toString() );
                        ToastUtils.showToast("获取设备信息失败");
                    }
                });

    }

    /**
     * 绑定设备
     */
    private void getBinding(String studentId, final String sn) {
        // The school id comes from the persisted preference rather than the in-memory field, so it
        // is still there after the process restarts.
        AppLog.e("  "+studentId+"   " +"UsiApplication.getUisapplication().getSharedSchoolId() "+UsiApplication.getUisapplication().getSharedSchoolId());
        ApiManager.getInstance()
                .getApiMineSmallUService(MineSmallUService.class)
                .getMineSmallUBinding(studentId,sn, UsiApplication.getUisapplication().getSharedSchoolId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<MineSmallUBindingBean>() {
                    @Override
                    public void onSuccess(MineSmallUBindingBean mineSmallUBindingBean) {
                        if ("0".equals(mineSmallUBindingBean.getResult().getCode())){
                            // Posts the string "Binding" with the tag "Binding" so registered
                            // subscribers can refresh, then closes this screen.
                            EventBus.getDefault().post("Binding","Binding");
                            ToastUtils.showToast("绑定成功！");
                            finish();
                        }else {
                            ToastUtils.showToast(mineSmallUBindingBean.getResult().getMsg());
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        AppLog.e("  "+t.toString() );
                        ToastUtils.showToast("绑定失败");
                    }
                });

    }

    /**
     * Counts only scanned devices; the header and footer are added around these rows by
     * SwipeMenuRecyclerView, so positions passed in here are device indices.
     */
    class BTItemAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(View.inflate(BTOperationActivity.this, R.layout.bt_device_item_layout, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.setData(position);
        }

        @Override
        public int getItemCount() {
            return mBTDevices.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder{
            private final TextView mNameTv;
            private final ImageView mConnectOkIv;

            public ItemViewHolder(View itemView) {
                super(itemView);
                mNameTv = (TextView) itemView.findViewById(R.id.name_tv);
                mConnectOkIv = (ImageView) itemView.findViewById(R.id.connect_ok_iv);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // layout position is offset by the header view
                        BTDeviceInfoBean bean = mBTDevices.get(getLayoutPosition() - 1);
                            // Only a device whose name differs from the current selection is
                            // handled. For example, with "A" selected, tapping "B" clears A's
                            // mark, marks B and redraws all rows. Tapping "A" again, or another
                            // device also named "A", changes nothing.
                            if (mCurrentBTBean == null || !bean.getName().equals(mCurrentBTBean.getName())){
                                if (mCurrentBTBean != null) mCurrentBTBean.setConnectOk(false);
                                mCurrentBTBean = bean;
                                // Same object as bean above; marking it drives the check icon in
                                // setData.
                                mBTDevices.get(getLayoutPosition() - 1).setConnectOk(true);
                                // A full refresh is needed because two rows change at once: the
                                // old selection and the new one.
                                mBTItemAdapter.notifyDataSetChanged();
                                mBtConnectTv.setEnabled(true);
                            }
                    }
                });
            }
            public void setData(int position) {
                mNameTv.setText(mBTDevices.get(position).getName());
                // Resource 0 clears the image, so only the selected row shows the check mark.
                mConnectOkIv.setImageResource(mBTDevices.get(position).isConnectOk() ? R.mipmap.icon_dg :0 );
            }
        }
    }
}
