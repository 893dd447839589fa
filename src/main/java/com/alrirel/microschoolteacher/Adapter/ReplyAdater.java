package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;

import java.util.List;

/**
 * The replies under a union-care task, one text per row.
 */
public class ReplyAdater extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ReplyAdater(Context context, List<String> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_reply_item, null);
        }
        ((TextView) convertView.findViewById(R.id.reply_content_tv)).setText(list.get(position));
        return convertView;
    }
}
