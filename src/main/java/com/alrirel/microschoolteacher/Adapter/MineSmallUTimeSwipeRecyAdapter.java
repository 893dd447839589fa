/*
 * Binds a list of time-slot strings into a swipe RecyclerView, one text row per string, with the
 * group's time-status string kept beside the list.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;

import java.util.List;

/**
 * The time slots ("HH:mm-HH:mm") of one sleep-time group, one per row.
 */
public class MineSmallUTimeSwipeRecyAdapter extends SwipeRecyTimeBaseAdpter<MineSmallUTimeSwipeRecyAdapter.ViewHolder> {

    private List<String> list;
    private String timeStatus;

    public MineSmallUTimeSwipeRecyAdapter(Context context, List<String> list, String timeStatus) {
        super(context);
        this.list = list;
        this.timeStatus = timeStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever view type the base class asks for.
        return new ViewHolder(getInflater().inflate(R.layout.adapter_minesmallu_time, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shows the string as given, with no formatting or check.
        holder.rangeTv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void notifyDataSetChanged(List<String> datas, String timeStatus) {
        // Both the slot list and the status string are replaced before the redraw, so they always
        // come from the same group.
        this.list = datas;
        this.timeStatus = timeStatus;
        super.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView rangeTv;

        ViewHolder(View v) {
            super(v);
            rangeTv = (TextView) v.findViewById(R.id.time_range_tv);
        }
    }
}
