/*
 * Shows the students whose homework has been marked, one cell per student holding only the
 * student's name, with views reused through a tagged holder.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.GetHomeworkSituationBean;

import java.util.List;

public class AlreadyScoreHomworkAdapter extends BaseAdapter {

    private Context context;

    /**
     * Kept by reference from the constructor, so it must be non-null and is read live on each
     * call.
     */
    List<GetHomeworkSituationBean.DatasBean.MarkStudentBean> listAlreadyscore;

    MyhomeworkGridViewViewHolder myviewholder;

    public AlreadyScoreHomworkAdapter(Context mcontext, List<GetHomeworkSituationBean.DatasBean.MarkStudentBean> mlistAlreadyscore) {
        this.context = mcontext;
        this.listAlreadyscore = mlistAlreadyscore;
    }

    @Override
    public int getCount() {
        // An empty list returns 0, which is the same as its size.
        if (listAlreadyscore.size() == 0) {
            return 0;
        }
        return listAlreadyscore.size();

    }

    @Override
    public Object getItem(int position) {
        return listAlreadyscore.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GetHomeworkSituationBean.DatasBean.MarkStudentBean bean =  listAlreadyscore.get(position);
        if (convertView == null) {
            // Each new cell is inflated with no parent, and its holder is stored in the tag for
            // later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapterhomeworkstudentgridview_yipinfen, null);
            myviewholder = new MyhomeworkGridViewViewHolder(convertView);
            convertView.setTag(myviewholder);
        } else {
            myviewholder = (MyhomeworkGridViewViewHolder) convertView.getTag();
        }
        myviewholder.studentname_tv.setText(bean.getStudentName());

        return convertView;
    }

    /**
     * Caches the name view so findViewById runs once per inflated cell rather than on every bind.
     */
    public class MyhomeworkGridViewViewHolder {
        TextView studentname_tv;

        public MyhomeworkGridViewViewHolder(View v) {
            studentname_tv = (TextView) v.findViewById(R.id.studentname_tv);

        }
    }
}
