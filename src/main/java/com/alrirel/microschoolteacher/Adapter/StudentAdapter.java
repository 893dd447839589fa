/*
 * Lists a class's students in a ListView. Each row shows the student's name and an avatar loaded
 * with Glide, and an icon whose selected state tells whether the student has an IMEI. A tap on a
 * row goes one of two ways. With no IMEI it opens the binding guide, passing the student id, the
 * school id from UsiApplication and the student number. With an IMEI it opens
 * StudentDatailActivity with name, class name, IMEI and sex as intent extras. The click path casts
 * the context to Activity, so the adapter must be built with an Activity.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.Activity.StudentDatailActivity;
import com.alrirel.microschoolteacher.Activity.Watch4G.BindingStartGuidePageActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.bean.ListClassIdStudentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 学生列表的适配器
 */

public class StudentAdapter extends BaseAdapter {
    Context context;
    /**
     * List supplied by the caller and read directly by getCount, getItem and getView.
     */
    List<ListClassIdStudentBean.DatasBean.StudentsBean> studenlist;

    public StudentAdapter(Context context, List<ListClassIdStudentBean.DatasBean.StudentsBean> studentlist) {
        this.context = context;
        this.studenlist = studentlist;
    }

    @Override
    public int getCount() {
        return studenlist.size();
    }

    @Override
    public Object getItem(int position) {
        return studenlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ListClassIdStudentBean.DatasBean.StudentsBean bean= studenlist.get(position);
        // Local holder, so the click listener and the bindings below always act on this row's
        // views.
        MyStudentViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_student, null);
            viewHolder = new MyStudentViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyStudentViewHolder) convertView.getTag();
        }

        // These values are captured as final for the click listener, so a tap uses the data from
        // the moment this row was bound.
        final  String studentId=bean.getId();
        bean.getSchoolId();
        final String name=bean.getName();
        final String className=bean.getClassName();
        final  String imei=bean.getImei();
        final String sex=bean.getSex();
        final String stuNo=bean.getStuNo();
        // A new listener replaces the old one each time a row is rebound, so a recycled row never
        // opens an earlier student.
        viewHolder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IMEI is read again at click time to choose the path, while the extras use
                // the values captured at bind time.
                if (TextUtils.isEmpty(bean.getImei())) {
                    // Casts the context to Activity, which throws if the adapter was made with a
                    // non-Activity context.
                    BindingStartGuidePageActivity.launchActivity((Activity) context,studentId,UsiApplication.getUisapplication().getSharedSchoolId(),stuNo);
                } else {
                    Intent intent = new Intent(context, StudentDatailActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("className", className);
                    intent.putExtra("imei", imei);
                    intent.putExtra("sex", sex);

                    context.startActivity(intent);
                }
            }

        });
        // Both branches set the state, so a reused row can't keep the previous student's
        // selection.
        if (TextUtils.isEmpty(bean.getImei())){
            viewHolder.icon_iv.setSelected(false);
        }else {
            viewHolder.icon_iv.setSelected(true);
        }
        // The same icon stands in while the image loads and when loading fails, including for an
        // empty URL.
        Glide.with(context).load(bean.getLogoUrl()).apply(new RequestOptions()
                .placeholder(R.mipmap.icon_my_mrtx)
                .error(R.mipmap.icon_my_mrtx))
                .into(viewHolder.touxian_civ);
        viewHolder.studentname_tv.setText(studenlist.get(position).getName());
        return convertView;
    }
    public class MyStudentViewHolder {
        TextView  studentname_tv;

        ImageView icon_iv;
        LinearLayout lay;
        CircleImageView touxian_civ;

        public MyStudentViewHolder(View view) {
            studentname_tv = (TextView) view.findViewById(R.id.studentname_tv);
            icon_iv = (ImageView) view.findViewById(R.id.icon_iv);
            lay=(LinearLayout) view.findViewById(R.id.lay);
            touxian_civ = (CircleImageView) view.findViewById(R.id.touxian_civ);
        }
    }
}
