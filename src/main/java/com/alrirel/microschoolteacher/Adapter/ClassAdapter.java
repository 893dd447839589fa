/*
 * Lists the classes of a grade, one row per class. Each row shows the class name and holds a
 * nested ListView that receives the adapter field. Rows reuse views through a holder in the tag. A
 * click listener is attached to the row layout on each bind.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.GetGradeListBean;

import java.util.List;

public class ClassAdapter extends BaseAdapter {

    /**
     * @Description 班级 列表
     */
    private Context context;
    /**
     * Stored as passed; getCount and getView read it live, so it must be non-null.
     */
    List<GetGradeListBean.DatasBean.GradeListBean.ClassesBean> classlist;
    /**
     * Reassigned on each bind and only meaningful for the row currently being bound.
     */
    MyClassViewHolder viewHolder;
    StudentAdapter adapter;

    public ClassAdapter(Context mcontext, List<GetGradeListBean.DatasBean.GradeListBean.ClassesBean> mclasslist) {
        this.context = mcontext;
        this.classlist = mclasslist;
    }

    @Override
    public int getCount() {
        return classlist.size();
    }

    @Override
    public Object getItem(int position) {
        return classlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_class, null);
            viewHolder = new MyClassViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyClassViewHolder) convertView.getTag();
        }
        // Every row's nested list is handed the same adapter instance held in the field.
        viewHolder.student_listview.setAdapter(adapter);
        viewHolder.classname_tv.setText(classlist.get(position).getName());
        // A new listener is set on each bind, replacing the one left on a recycled view by its
        // previous row.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            int aa = 0;

            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Holds the four child views found once per inflated row.
     */
    public class MyClassViewHolder {

        TextView classname_tv;
        ListView student_listview;
        ImageView icon_iv;
        LinearLayout ll;

        public MyClassViewHolder(View v) {
            classname_tv = (TextView) v.findViewById(R.id.classname_tv);
            icon_iv = (ImageView) v.findViewById(R.id.icon_iv);
            student_listview = (ListView) v.findViewById(R.id.student_listview);
            ll = (LinearLayout) v.findViewById(R.id.ll);

        }
    }
}
