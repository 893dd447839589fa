/*
 * Binds the teacher's task list into a RecyclerView, one row per task, showing title, content and
 * end time as given. Tapping a row starts UnionCareforLoveTaskDetailActivity with the task's id in
 * the "taskId" extra. The same context both inflates the rows and starts that screen.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.UnionCareforLoveTaskDetailActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.GetTaskListBean;

import java.util.List;

/**
 * The teacher's union-care tasks: title, content and deadline; a tap opens the task's detail.
 */
public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.ViewHolder> {

    private Context context;
    private List<GetTaskListBean.DatasBean> list;

    public MyTaskAdapter(Context context, List<GetTaskListBean.DatasBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout parameters apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_mytask, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's bean.
        final GetTaskListBean.DatasBean bean = list.get(position);
        holder.titleTv.setText(bean.getTitle());
        holder.contentTv.setText(bean.getContent());
        holder.timeTv.setText(bean.getEndTime());
        // A new listener is set on every bind, so a recycled row always opens the task it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, UnionCareforLoveTaskDetailActivity.class).putExtra("taskId", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, which this adapter keeps by reference.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, contentTv, timeTv;

        ViewHolder(View v) {
            super(v);
            titleTv = (TextView) v.findViewById(R.id.task_title_tv);
            contentTv = (TextView) v.findViewById(R.id.task_content_tv);
            timeTv = (TextView) v.findViewById(R.id.task_time_tv);
        }
    }
}
