/*
 * Lists device notice messages, showing time, title and content, plus a marker image when the
 * message status is 1. Tapping a row hides its marker and opens the device message detail screen
 * with the bean's id. The context given to the constructor is cast to Activity on click, so it
 * must be one.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.SystemDeviceMessgeDetailsActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.DeviceBean;

import java.util.List;

public class EquipmentNoticeAdapter extends BaseAdapter {
    /**
     * @Description 消息列表页面 设备通知 adapter
     */
    private Context context;

    List<DeviceBean.DatasBean.DeviceMessageListBean> list;

    /**
     * Overwritten on every bind, so it cannot be used inside a click listener.
     */
    MyAdapterViewHolder viewHolder;


    public EquipmentNoticeAdapter(Context mcontext, List<DeviceBean.DatasBean.DeviceMessageListBean> list) {
        this.context = mcontext;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DeviceBean.DatasBean.DeviceMessageListBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_schoolnoticeitem, null);
            viewHolder = new MyAdapterViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyAdapterViewHolder) convertView.getTag();
        }

        viewHolder.tiem_tv.setText(bean.getCnCreateTime());
        viewHolder.context_tv.setText(bean.getContext());
        viewHolder.titleName_tv.setText(bean.getTitle());
        // Status 1 shows the marker. Any other value hides it, which also clears a marker left on
        // a recycled view.
        if (bean.getStatus() == 1) {
            viewHolder.yuedu_iv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.yuedu_iv.setVisibility(View.GONE);
        }

        // holder of this row, so the click hides this row's marker
        final MyAdapterViewHolder holder = viewHolder;
        // Replaced on every bind. It captures this row's bean, so the id sent is correct even for
        // reused views.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view changes here. The bean's status stays as it was, so a later rebind
                // decides visibility from the status again.
                holder.yuedu_iv.setVisibility(View.GONE);
                // The cast throws ClassCastException at click time if the constructor was given a
                // non-Activity context.
                SystemDeviceMessgeDetailsActivity.launchActivity((Activity) context, bean.getId());
            }
        });
        return convertView;
    }

    public class MyAdapterViewHolder {

        TextView tiem_tv;
        TextView titleName_tv;
        TextView context_tv;
        ImageView yuedu_iv;

        public MyAdapterViewHolder(View v) {
            tiem_tv = (TextView) v.findViewById(R.id.tiem_tv);
            titleName_tv = (TextView) v.findViewById(R.id.titleName_tv);
            context_tv = (TextView) v.findViewById(R.id.context_tv);
            yuedu_iv = (ImageView) v.findViewById(R.id.yuedu_iv);
        }
    }
}
