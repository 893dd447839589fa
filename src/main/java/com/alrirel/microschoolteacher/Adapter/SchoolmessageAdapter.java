/*
 * Binds school message items to ListView rows using the same row layout and bean type as the
 * school notice list. Rows are reused through a view holder stored in the view's tag. The yuedu_iv
 * icon is shown only when the status is "1".
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.SchoolNoticeBean;

import java.util.List;

/**
 * 学校消息的适配器
 */

public class SchoolmessageAdapter  extends BaseAdapter {
    private Context context;
    List<SchoolNoticeBean.DatasBean.SchoolMessageListBean> list;
    /**
     * Overwritten on every getView call, so it holds only the holder of the most recently bound
     * row.
     */
    MyAdapterViewHolder viewHolder;

    public SchoolmessageAdapter(Context context, List<SchoolNoticeBean.DatasBean.SchoolMessageListBean> list) {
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
        final SchoolNoticeBean.DatasBean.SchoolMessageListBean bean=list.get(position);
        // A new row is inflated and tagged only when no recycled view is given. Otherwise the
        // holder comes back from the tag.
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
        // Shows the icon for status "1" and hides it otherwise, so a reused row never keeps a
        // stale icon. A null status throws at the equals call.
        if (bean.getStatus().equals("1")){
            viewHolder.yuedu_iv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.yuedu_iv.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the title, time, body and icon views found once per inflated row.
     */
    public class MyAdapterViewHolder {
        TextView titleName_tv,tiem_tv,context_tv;
        ImageView yuedu_iv;

        public MyAdapterViewHolder(View view) {
            tiem_tv = (TextView) view.findViewById(R.id.tiem_tv);
            titleName_tv = (TextView) view.findViewById(R.id.titleName_tv);
            context_tv = (TextView) view.findViewById(R.id.context_tv);
            yuedu_iv = (ImageView) view.findViewById(R.id.yuedu_iv);


        }
    }
}
