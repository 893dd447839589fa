/*
 * Binds a student's help records into a swipe RecyclerView list, one row per record, showing time,
 * place and a way text mapped from the record's type code. A tap opens the record's detail screen,
 * which requires the context to be an Activity.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.JointCareDetailsActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;

import java.util.List;

/**
 * A student's help records: time, place and way; a tap opens the record (JointCareDetailsActivity).
 */
public class LoveRecordAdapter extends SwipeRecyLoveRecordBaseAdpter<LoveRecordAdapter.ViewHolder> {

    /**
     * Index i holds the text for type code "i"; index 0 is blank and way() never picks it.
     */
    private static final String[] WAYS = {"", "家访沟通", "电访沟通", "心理辅导", "经济资助", "学习辅导"};

    private Context context;
    private List<UnionLoveStudentInfoBean.DatasBean.HelpLogSBean> list;

    public LoveRecordAdapter(Context context, List<UnionLoveStudentInfoBean.DatasBean.HelpLogSBean> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_loverecord, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UnionLoveStudentInfoBean.DatasBean.HelpLogSBean bean = list.get(position);
        holder.timeTv.setText(bean.getTime());
        holder.placeTv.setText(bean.getPlace());
        holder.wayTv.setText(way(bean.getType()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to Activity on each tap, so a non-Activity context fails only
                // when a row is tapped.
                JointCareDetailsActivity.launchActivity((Activity) context, bean);
            }
        });
    }

    /**
     * Compares the type string against "1" to "5": "3" gives 心理辅导, while null, "0", "6" or "03"
     * give an empty string.
     */
    private static String way(String type) {
        for (int i = 1; i < WAYS.length; i++) {
            if (String.valueOf(i).equals(type)) {
                return WAYS[i];
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void notifyDataSetChanged(List<UnionLoveStudentInfoBean.DatasBean.HelpLogSBean> datas) {
        // Keeps the given list itself in place of the old one, then redraws every row.
        this.list = datas;
        super.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeTv, placeTv, wayTv;

        ViewHolder(View v) {
            super(v);
            timeTv = (TextView) v.findViewById(R.id.record_time_tv);
            placeTv = (TextView) v.findViewById(R.id.record_place_tv);
            wayTv = (TextView) v.findViewById(R.id.record_way_tv);
        }
    }
}
