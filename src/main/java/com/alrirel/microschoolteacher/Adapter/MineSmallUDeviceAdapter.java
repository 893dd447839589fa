/*
 * Adapts the device SDK's device list to a list view, one row per device showing its name and
 * state text.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.alrirel.microschoolteacher.R;

import java.util.List;

/**
 * The account's Mini U devices: nickname (or id) and state.
 */
public class MineSmallUDeviceAdapter extends BaseAdapter {

    private Context context;
    private List<SDKDevice> list;

    public MineSmallUDeviceAdapter(Context context, List<SDKDevice> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SDKDevice device = list.get(position);
        if (convertView == null) {
            // Only a new row is inflated, and with no parent; recycled rows are reused and both
            // texts are overwritten on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_minesmallu_device, null);
        }
        // An empty or null nickname falls back to the device id: nick "" with id "A1" shows "A1".
        String name = TextUtils.isEmpty(device.getDeviceNick()) ? device.getDeviceId() : device.getDeviceNick();
        ((TextView) convertView.findViewById(R.id.device_name_tv)).setText(name);
        ((TextView) convertView.findViewById(R.id.device_state_tv)).setText(device.getState());
        return convertView;
    }
}
