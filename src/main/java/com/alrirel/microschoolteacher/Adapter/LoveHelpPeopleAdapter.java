/*
 * ListView adapter that shows helped students, each row with the last character of the name as an
 * avatar, the full name and the class name. getView reuses convertView through a holder stored as
 * the view tag, and it sets all three texts on every bind so recycled rows show only the current
 * student.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.GetHelpStudentsBean;

import java.util.List;

public class LoveHelpPeopleAdapter extends BaseAdapter {
    List<GetHelpStudentsBean.DatasBean.StudentsBean> helpStudentList;
    private Context context;
    /**
     * Reassigned on every getView call and holds the holder of the row bound last.
     */
    MyViewHolder myViewHolder;
    public LoveHelpPeopleAdapter(Context context,List<GetHelpStudentsBean.DatasBean.StudentsBean> helpStudentList){
        this.context = context;
        this.helpStudentList = helpStudentList;
    }
    @Override
    public int getCount() {
        return helpStudentList.size();
    }

    @Override
    public Object getItem(int position) {
        return helpStudentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetHelpStudentsBean.DatasBean.StudentsBean bean = helpStudentList.get(position);
        if (convertView ==null){
            // Inflated with no parent and not attached, so the row root gets default layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_lovehelppeople, null, false);
            myViewHolder  = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }else{
            myViewHolder = (LoveHelpPeopleAdapter.MyViewHolder)convertView.getTag();
        }
        // The name must be non-null and non-empty; "ABC" gives "C", while an empty name makes
        // substring(-1) throw.
        myViewHolder.love_adapterpeople_tv.setText(bean.getName().substring(bean.getName().length()-1));
        myViewHolder.love_adapterpeoplename_tv.setText(bean.getName());
        myViewHolder.love_adapterpeopleclassname_tv.setText(bean.getClassName());
        return convertView;
    }
    /**
     * Caches the three text views of one adapter_item_lovehelppeople row.
     */
    private class MyViewHolder{
        TextView love_adapterpeople_tv,love_adapterpeoplename_tv,love_adapterpeopleclassname_tv;

        private MyViewHolder(View v){
            love_adapterpeople_tv= (TextView)v.findViewById(R.id.love_adapterpeople_tv);
            love_adapterpeoplename_tv=(TextView) v.findViewById(R.id.love_adapterpeoplename_tv);
            love_adapterpeopleclassname_tv=(TextView)v.findViewById(R.id.love_adapterpeopleclassname_tv);
        }
    }
}
