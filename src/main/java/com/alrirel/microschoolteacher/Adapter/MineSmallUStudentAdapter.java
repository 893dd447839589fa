/*
 * Adapts a class's student list to a list view, one row per student, showing the name and a
 * binding text.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.ClassInfoBean;

import java.util.ArrayList;

/**
 * The students of a class with the SN of their Mini U, or "未绑定" when none is bound.
 */
public class MineSmallUStudentAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ClassInfoBean.DatasBean.StudentListBean> list;

    public MineSmallUStudentAdapter(Context context, ArrayList<ClassInfoBean.DatasBean.StudentListBean> list) {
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
        // The position is the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassInfoBean.DatasBean.StudentListBean bean = list.get(position);
        if (convertView == null) {
            // A row is inflated only when none is recycled. Every bind resets the name, the text
            // and the selected state, so a reused row keeps nothing from its last student.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_minesmallu_student, null);
        }
        ((TextView) convertView.findViewById(R.id.student_name_tv)).setText(bean.getName());
        TextView snTv = (TextView) convertView.findViewById(R.id.student_sn_tv);
        // An empty or null SN shows 未绑定; otherwise the SN itself is shown.
        snTv.setText(TextUtils.isEmpty(bean.getSn()) ? "未绑定" : bean.getSn());
        // Selected is true only when an SN exists, so the SN text's look can follow the binding
        // state.
        snTv.setSelected(!TextUtils.isEmpty(bean.getSn()));
        return convertView;
    }
}
