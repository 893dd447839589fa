/*
 * Binds system messages to ListView rows, reusing rows through a view holder stored in the tag.
 * The unread icon is shown only for status "2" while UsiApplication holds a non-empty token.
 * Tapping a row hides its icon and opens SystemMessageDetailsActivity with the row's bean.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.SystemMessageDetailsActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.bean.SystemListBean;

import java.util.List;

/**
 * 系统通知的适配器
 */

public class SystemNoticeAdapter extends BaseAdapter {
    private Context context;
    List<SystemListBean.DatasBean.SystemMessageListBean> list;
    /**
     * Overwritten on each getView call. That is why the click listener copies it into a local
     * before capturing it.
     */
    MyAdapterViewHolder viewHolder;

    public SystemNoticeAdapter(Context context, List<SystemListBean.DatasBean.SystemMessageListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SystemListBean.DatasBean.SystemMessageListBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_schoolnoticeitem, null);
            viewHolder = new MyAdapterViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyAdapterViewHolder) convertView.getTag();
        }
        viewHolder.tiem_tv.setText(bean.getCreateTimeCN());
        viewHolder.context_tv.setText(bean.getContext());
        viewHolder.titleName_tv.setText(bean.getTitle());
        // The constant comes first in the comparison, so a null status hides the icon instead of
        // throwing.
        if ("2".equals(bean.getStatus())) {
            viewHolder.yuedu_iv.setVisibility(android.view.View.VISIBLE);
        } else {
            viewHolder.yuedu_iv.setVisibility(android.view.View.GONE);
        }

        // Without a stored token the icon is hidden whatever the status.
        if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())){
            viewHolder.yuedu_iv.setVisibility(View.GONE);
        }

        // holder of this row, so the click hides this row's unread mark
        final MyAdapterViewHolder holder = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view changes and the bean's status stays the same, so a later rebind of
                // this item with status "2" shows the icon again.
                holder.yuedu_iv.setVisibility(View.GONE);
                // Casts the context to Activity, so the adapter must be built with an Activity.
                SystemMessageDetailsActivity.launchActivity((Activity) context, bean);
            }
        });
        return convertView;
    }

    public class MyAdapterViewHolder {
        TextView titleName_tv, tiem_tv, context_tv;
        ImageView yuedu_iv;

        public MyAdapterViewHolder(View view) {
            tiem_tv = (TextView) view.findViewById(R.id.tiem_tv);
            titleName_tv = (TextView) view.findViewById(R.id.titleName_tv);
            context_tv = (TextView) view.findViewById(R.id.context_tv);
            yuedu_iv = (ImageView) view.findViewById(R.id.yuedu_iv);


        }
    }
}
