/*
 * Binds a class's sleep-time groups into a swipe RecyclerView, one row per group, and turns two
 * digit strings into text. One string picks which of the group's time slots are shown, the other
 * which weekdays. The group's status string decides both the on or off label and the view type the
 * swipe base class receives.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.MineSmallUClassTimeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A class's sleep-time groups: title, the time slots in use, the weekdays and whether the group is
 * on. A group that is off has view type 1 (its swipe menu offers "启用").
 */
public class MineSmallUClassSwipeRecyAdapter extends SwipeRecyBaseAdpter<MineSmallUClassSwipeRecyAdapter.ViewHolder> {

    /**
     * Weekday names from Monday to Sunday; a position in dayStatus selects the name.
     */
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    private List<MineSmallUClassTimeListBean.DatasBean.TimeListBean> list;

    public MineSmallUClassSwipeRecyAdapter(Context context, ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only status "1" counts as on and gives 0; any other value, including null, gives 1.
        return "1".equals(list.get(position).getStatus()) ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.adapter_minesmallu_class_time, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineSmallUClassTimeListBean.DatasBean.TimeListBean bean = list.get(position);
        holder.titleTv.setText(bean.getTitle());
        holder.rangeTv.setText(usedTimes(bean.getTime(), bean.getTimeStatus()));
        holder.daysTv.setText(weekDays(bean.getDayStatus()));
        boolean on = "1".equals(bean.getStatus());
        holder.stateTv.setText(on ? "已启用" : "已禁用");
        // The selected state mirrors on, so the label can be styled from it.
        holder.stateTv.setSelected(on);
    }

    /** The "|"-separated slots whose status digit is "1", joined with spaces. */
    static String usedTimes(String time, String timeStatus) {
        if (time == null) {
            return "";
        }
        // split drops trailing empty pieces, so "a||" yields one slot. Slot index i lines up with
        // character i of timeStatus.
        String[] slots = time.split("\\|");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            // Example: time "08:00-09:00|12:00-13:00|20:00-21:00" with timeStatus "101" gives
            // "08:00-09:00 20:00-21:00". Slots past the end of timeStatus are left out, and so is
            // every slot when timeStatus is null.
            if (timeStatus != null && i < timeStatus.length() && timeStatus.charAt(i) == '1') {
                sb.append(sb.length() > 0 ? " " : "").append(slots[i]);
            }
        }
        return sb.toString();
    }

    /** The weekdays (Monday first) whose digit is "1", e.g. "周一 周三". */
    static String weekDays(String dayStatus) {
        StringBuilder sb = new StringBuilder();
        // Stops at the shorter of dayStatus and the seven names, so extra digits are ignored and a
        // null string gives "".
        for (int i = 0; dayStatus != null && i < dayStatus.length() && i < WEEK.length; i++) {
            if (dayStatus.charAt(i) == '1') {
                sb.append(sb.length() > 0 ? " " : "").append("周").append(WEEK[i]);
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void notifyDataSetChanged(List<MineSmallUClassTimeListBean.DatasBean.TimeListBean> datas) {
        // Replaces the list reference and redraws, and view types are recomputed from the new
        // statuses.
        this.list = datas;
        super.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, rangeTv, daysTv, stateTv;

        ViewHolder(View v) {
            super(v);
            titleTv = (TextView) v.findViewById(R.id.time_title_tv);
            rangeTv = (TextView) v.findViewById(R.id.time_range_tv);
            daysTv = (TextView) v.findViewById(R.id.time_days_tv);
            stateTv = (TextView) v.findViewById(R.id.time_state_tv);
        }
    }
}
