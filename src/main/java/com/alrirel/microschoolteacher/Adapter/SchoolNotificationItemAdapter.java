package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.SchoolMessageListBean;

import java.util.List;

/**
 * The notifications the teacher sent: time, title and text (no unread mark, they are one's own).
 */
public class SchoolNotificationItemAdapter extends BaseAdapter {

    private Context context;
    private List<SchoolMessageListBean.DatasBean.SchoolMessageSendsBean> list;

    public SchoolNotificationItemAdapter(Context context, List<SchoolMessageListBean.DatasBean.SchoolMessageSendsBean> list) {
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
        SchoolMessageListBean.DatasBean.SchoolMessageSendsBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_schoolnoticeitem, null);
        }
        ((TextView) convertView.findViewById(R.id.tiem_tv)).setText(bean.getCreateTimeCN());
        ((TextView) convertView.findViewById(R.id.titleName_tv)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.context_tv)).setText(bean.getContext());
        ((ImageView) convertView.findViewById(R.id.yuedu_iv)).setVisibility(View.GONE);
        return convertView;
    }
}
