/*
 * Lists grades, one row per grade with its name. A single class list is shared by all rows. Each
 * bind refills it with the classes of the grade at that position and creates a new ClassAdapter
 * over it. Tapping a grade name logs the row position.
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
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.Utility;
import com.alrirel.microschoolteacher.View.MyListView;
import com.alrirel.microschoolteacher.bean.GetGradeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 第一层 第一个
 */
public class Grade02Adapter extends BaseAdapter {

    Context context;
    String userId;
    String token;
    List<GetGradeListBean.DatasBean.GradeListBean> gradelist;
    /**
     * One list shared by every row, so after binding it holds only the classes of the last bound
     * grade.
     */
    List<GetGradeListBean.DatasBean.GradeListBean.ClassesBean> classlist = new ArrayList<>();
    ClassAdapter adapter;

    public Grade02Adapter(Context mcontext, List<GetGradeListBean.DatasBean.GradeListBean> mgradelist) {
        this.context = mcontext;
        this.gradelist = mgradelist;
    }

    @Override
    public int getCount() {
        return gradelist.size();
    }

    @Override
    public Object getItem(int position) {
        return gradelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The new adapter keeps this same list reference, so it sees the contents refilled on the
        // next two lines.
        adapter = new ClassAdapter(context, classlist);
        classlist.clear();
        // getClasses must not return null, because ArrayList.addAll throws on a null collection.
        classlist.addAll(gradelist.get(position).getClasses());
        MyGradeAdpterViewHolder myHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grade, null);
            myHolder = new MyGradeAdpterViewHolder(convertView);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MyGradeAdpterViewHolder) convertView.getTag();
        }
        Utility.setListViewHeightBasedOnChildren(myHolder.class_listview);
        myHolder.gradename_tv.setText(gradelist.get(position).getName());
        // Each bind creates a fresh listener, so its counter starts at 0 again for every bind.
        myHolder.gradename_tv.setOnClickListener(new View.OnClickListener() {
            int aa = 0;

            @Override
            public void onClick(View v) {
                // Logs the position captured when the row was bound.
                AppLog.e("  " + position);
                aa++;
            }
        });
        return convertView;
    }

    public class MyGradeAdpterViewHolder {
        TextView gradename_tv;
        MyListView class_listview;
        ImageView icon_iv;


        public MyGradeAdpterViewHolder(View v) {
            gradename_tv = (TextView) v.findViewById(R.id.gradename_tv);
            icon_iv = (ImageView) v.findViewById(R.id.icon_iv);

        }
    }
}
