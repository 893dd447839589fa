/*
 * Backs a popup list of the teacher's choice entries, one row per bean, showing the school logo,
 * school name, person name and a role label. Each getView call rereads the shared ID from the
 * application object and shows the marker image only on the row whose bean id equals it. The logo
 * loads through Glide with one fallback icon. Rows reuse inflated views through a holder kept in
 * the view's tag.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.bean.ListTeacherChoseInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AddStudentpopuwindowAdpter extends BaseAdapter {

    Context context;

    /**
     * Stored as passed, so the adapter reads the caller's list directly; getCount and getView see
     * its current contents.
     */
    List<ListTeacherChoseInfoBean.DatasBean.ChoseInfoListBean> list;

    /**
     * Overwritten on every getView call, so it only refers to the row being bound at that moment.
     */
    MyAddwindowViewHolder myAddwindowViewHolder;
    String studentId;

    public AddStudentpopuwindowAdpter(Context mcontext, List<ListTeacherChoseInfoBean.DatasBean.ChoseInfoListBean> mlist) {
        this.context = mcontext;
        this.list = mlist;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read on every bind, so a change to the shared ID shows up the next time rows are
        // redrawn.
        studentId = UsiApplication.getUisapplication().getSharedID();
        final ListTeacherChoseInfoBean.DatasBean.ChoseInfoListBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adpter_addstudentpopuwindow, null);
            myAddwindowViewHolder = new MyAddwindowViewHolder(convertView);
            convertView.setTag(myAddwindowViewHolder);
        } else {
            myAddwindowViewHolder = (MyAddwindowViewHolder) convertView.getTag();
        }
        // The same icon serves as placeholder while loading and as the image when loading fails.
        Glide.with(context)
                .load(bean.getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_my_mrtx).error(R.mipmap.icon_my_mrtx))
                .into(myAddwindowViewHolder.schoolicon_iv);

        // A null or empty shared ID hides the marker on every row. Otherwise, with a shared ID of
        // "12", only a bean whose id is "12" shows it. equals is called on studentId, so a null
        // bean id just gives false.
        if (!TextUtils.isEmpty(studentId)) {
            if (studentId.equals(bean.getId())) {
                myAddwindowViewHolder.shuanzhe_iv.setVisibility(View.VISIBLE);
            } else {
                myAddwindowViewHolder.shuanzhe_iv.setVisibility(View.GONE);
            }
        } else {
            myAddwindowViewHolder.shuanzhe_iv.setVisibility(View.GONE);
        }

        myAddwindowViewHolder.schoolname_tv.setText(bean.getSchoolName());
        myAddwindowViewHolder.top03name_tv.setText("姓名：" + bean.getName());
        // Role codes A, B, C, D and N each set a fixed label. Any other code leaves the text the
        // view already had. getRoleId is dereferenced, so it must not be null.
        if (bean.getRoleId().equals("A")) {
            myAddwindowViewHolder.top04name_tv.setText("职位：校长");
        } else if (bean.getRoleId().equals("B")) {
            myAddwindowViewHolder.top04name_tv.setText("职位：班主任");
        } else if (bean.getRoleId().equals("C")) {
            myAddwindowViewHolder.top04name_tv.setText("职位：任课老师");
        } else if (bean.getRoleId().equals("D")) {
            myAddwindowViewHolder.top04name_tv.setText("职位：家长");
        } else if (bean.getRoleId().equals("N")) {
            myAddwindowViewHolder.top04name_tv.setText("职位：游客");
        }

        return convertView;
    }

    public class MyAddwindowViewHolder {

        CircleImageView schoolicon_iv;

        TextView schoolname_tv;
        TextView top03name_tv;
        TextView top04name_tv;
        ImageView shuanzhe_iv;

        public MyAddwindowViewHolder(View v) {
            schoolicon_iv = (CircleImageView) v.findViewById(R.id.schoolicon_iv);
            schoolname_tv = (TextView) v.findViewById(R.id.schoolname_tv);
            top03name_tv = (TextView) v.findViewById(R.id.top03name_tv);
            top04name_tv = (TextView) v.findViewById(R.id.top04name_tv);

            shuanzhe_iv = (ImageView) v.findViewById(R.id.shuanzhe_iv);
        }
    }
}
