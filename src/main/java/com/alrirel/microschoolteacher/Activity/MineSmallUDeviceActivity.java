/*
 * Fetches the device list from the Qualerix SDK and shows it in a ListView, with a back icon that
 * closes the screen. The adapter is built in onCreate around the one deviceslist instance, and
 * every onResume asks the SDK again. A successful, non-empty reply replaces that list's contents
 * in place and notifies the adapter. An empty reply or a failure shows a "no devices" toast and
 * leaves whatever rows were already shown.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.callback.IGetDeviceListCallback;
import com.alrirel.microschoolteacher.Adapter.MineSmallUDeviceAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the devices returned by the Qualerix SDK; the list reloads on every resume.
 */
public class MineSmallUDeviceActivity  extends BaseActivity implements View.OnClickListener {
    ImageView backIv;
    ListView deviceLl;
    /**
     * The adapter holds this exact list instance, so it has to be changed in place with clear and
     * addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    List<SDKDevice> deviceslist = new ArrayList<SDKDevice>();
    MineSmallUDeviceAdapter mineSmallUDeviceAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minesmalludevice);
        setTitileColor(Color.TRANSPARENT);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back to the foreground.
        // initView has already run in onCreate, so the adapter exists by the time the callback
        // uses it.
        getDevioce();
    }

    @Override
    public void setTitileColor(int colorID) {
        UsiApplication.getUisapplication().setTitileColor(colorID, MineSmallUDeviceActivity.this);
    }
    private void initView(){
        backIv=findViewById(R.id.back_iv);
        deviceLl=findViewById(R.id.device_ll);
        mineSmallUDeviceAdapter=new MineSmallUDeviceAdapter(MineSmallUDeviceActivity.this,deviceslist);
        deviceLl.setAdapter(mineSmallUDeviceAdapter);
        backIv.setOnClickListener(this);
    }
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, MineSmallUDeviceActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 获取设备
     */
    private void getDevioce() {
        QualerixMobileSDK.device.getDeviceList(new IGetDeviceListCallback() {
            @Override
            public void onGetDeviceListSucceed(List<SDKDevice> devices) {
                AppLog.e("  22  "+devices.toString());
                // A zero-size reply is not applied. For example, if a resume returns 0 devices
                // after an earlier fetch returned 3, the 3 old rows stay visible under the toast.
                if(devices.size()>0){
                    deviceslist.clear();
                    deviceslist.addAll(devices);
                    mineSmallUDeviceAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.showToast("没有设备！");
                }
            }
            @Override
            public void onGetDeviceListFailed(String s, String s1) {
                // Both error strings are ignored, and the user sees the same message as for an
                // empty list.
                ToastUtils.showToast("没有设备！");
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }

    }
}
