/*
 * Adapts a list of not-read students to a grid, one name cell per entry. The adapter keeps the
 * caller's list by reference, so changes show once the caller notifies it.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.ListNotReadStudentBean;

import java.util.List;

/**
 * Grid of the students who have not read the homework; each cell shows the student's name.
 */
public class HomeworkstudentGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<ListNotReadStudentBean.DatasBean.StudentListBean> list;

    public HomeworkstudentGridViewAdapter(Context context, List<ListNotReadStudentBean.DatasBean.StudentListBean> list) {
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
        // The position doubles as the item id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only a new cell is inflated, and without a parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapterhomeworkstudentgridview_yipinfen, null);
        }
        // The name view is looked up on every bind, since there is no view holder.
        TextView studentname_tv = (TextView) convertView.findViewById(R.id.studentname_tv);
        studentname_tv.setText(list.get(position).getStudentName());
        return convertView;
    }
}
