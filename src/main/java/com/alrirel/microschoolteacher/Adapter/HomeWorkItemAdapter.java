/*
 * Binds homework entries to rows showing creation time, subject, tag, class and copy count, and
 * offers three row actions. Each bind first hides the optional views, then shows them again from
 * the entry's counts and status, since rows are recycled. chakan_tv opens
 * HomeworkWeiduStudentActivity with the homework id and class name. readhomework_tv opens
 * ReadStudentHomeWorkActivity while ungraded work remains. The delete view passes position and id
 * to a DeleteClickListener set by the caller, and does nothing when none is set.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.HomeworkWeiduStudentActivity;
import com.alrirel.microschoolteacher.Activity.ReadStudentHomeWorkActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.bean.GetHomeworkListBean;

import java.util.List;

public class HomeWorkItemAdapter extends BaseAdapter {
    public DeleteClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private Context context;
    DeleteClickListener deleteClickListener;
    List<GetHomeworkListBean.DatasBean.HomeworkListBean> list;
    /**
     * Reassigned on every getView call; the click listeners read the captured bean and position,
     * not this field.
     */
    MyhomeworkViewHolder myviewholder;

    public HomeWorkItemAdapter(Context context, List<GetHomeworkListBean.DatasBean.HomeworkListBean> list) {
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
        // Item ids are list positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GetHomeworkListBean.DatasBean.HomeworkListBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_homeworkitem, null);
            myviewholder = new MyhomeworkViewHolder(convertView);
            convertView.setTag(myviewholder);
        } else {
            myviewholder = (MyhomeworkViewHolder) convertView.getTag();
        }
        // Hiding all three optional views first keeps a recycled row from showing buttons that
        // belonged to the previous entry.
        myviewholder.chakan_tv.setVisibility(View.GONE);
        myviewholder.readhomework_tv.setVisibility(View.GONE);
        myviewholder.weiduumber_tv.setVisibility(View.GONE);
        myviewholder.tiem_tv.setText(bean.getCreateTime());
        myviewholder.title_tv.setText("科目：" + bean.getSubjectName());
        myviewholder.label_tv.setText("标签：" + bean.getTitle());
        myviewholder.checktime_tv.setText("班级：" + bean.getClassName());
        // For example a count of 30 shows "共30份".
        myviewholder.worknumber_tv.setText("共" + bean.getCount() + "份");
            // Shown only when both counts are positive: 5 submitted with 2 unmarked shows "5份已提交",
            // while 5 submitted with 0 unmarked stays hidden.
            if (list.get(position).getCommitCount() > 0 && list.get(position).getNotMarkCount() > 0) {
                myviewholder.weiduumber_tv.setVisibility(View.VISIBLE);
                myviewholder.weiduumber_tv.setText(list.get(position).getCommitCount() + "份已提交");
            }
        // A cell status of 2 is the only value that shows chakan_tv.
        if (list.get(position).getCellStatus() == 2) {
            myviewholder.chakan_tv.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so they capture the entry now shown, not the one a
        // recycled row held before.
        myviewholder.chakan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String homeworkId = bean.getId();
                Intent intent = new Intent(context, HomeworkWeiduStudentActivity.class);
                AppLog.e(" homeworkId " + homeworkId);
                intent.putExtra("homeworkId", homeworkId);
                intent.putExtra("className", bean.getClassName());
                context.startActivity(intent);
            }
        });
        myviewholder.delethomework_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String homeworkId = bean.getId();
                // Deletion itself is left to the listener; the adapter does not change its list
                // here.
                if (deleteClickListener !=null){
                    deleteClickListener.oNdelete(position,homeworkId);
                }
            }
        });
        if (list.get(position).getNotMarkCount() > 0) {
            myviewholder.readhomework_tv.setVisibility(View.VISIBLE);
        }
        myviewholder.readhomework_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unmarked count is checked again at tap time by position, so an entry whose
                // count has dropped to 0 opens nothing.
                if (list.get(position).getNotMarkCount() > 0) {
                    String homeworkId = bean.getId();
                    Intent intent = new Intent(context, ReadStudentHomeWorkActivity.class);
                        intent.putExtra("homeworkId",homeworkId);
                        context.startActivity(intent);
                 }
            }
        });
        return convertView;
    }

    /**
     * Caches the views of one adapter_homeworkitem row; detailed_tv is looked up but getView never
     * sets it.
     */
    public class MyhomeworkViewHolder {
        TextView tiem_tv;
        TextView title_tv;
        TextView label_tv;
        TextView checktime_tv;
        TextView worknumber_tv;
        TextView weiduumber_tv;
        TextView detailed_tv;
        TextView readhomework_tv;
        TextView delethomework_tv;
        TextView chakan_tv;
        public MyhomeworkViewHolder(View v){
            tiem_tv = (TextView)v.findViewById(R.id.tiem_tv);
            title_tv = (TextView)v.findViewById(R.id.title_tv);
            label_tv = (TextView)v.findViewById(R.id.label_tv);
            checktime_tv = (TextView)v.findViewById(R.id.checktime_tv);
            worknumber_tv = (TextView)v.findViewById(R.id.worknumber_tv);
            weiduumber_tv = (TextView)v.findViewById(R.id.weiduumber_tv);
            detailed_tv =(TextView) v.findViewById(R.id.detailed_tv);
            readhomework_tv=(TextView)v.findViewById(R.id.readhomework_tv);
            delethomework_tv = (TextView)v.findViewById(R.id.delethomework_tv);
            chakan_tv = (TextView) v.findViewById(R.id.chakan_tv);
        }
    }
    /**
     * Implemented by the owner of the list, which gets the row position and homework id of the
     * tapped delete view.
     */
    public interface  DeleteClickListener{
        void oNdelete(int position,String homeworkId);
    }
}
