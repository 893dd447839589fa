/*
 * Binds homework messages to ListView rows with an optional thumbnail. Rows are reused through a
 * holder kept in the view's tag. The read mark is hidden for status "1" and shown for any other
 * status. When the item's imgs string is non-empty, the first comma-separated entry is loaded into
 * tupian_im with Glide.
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
import com.alrirel.microschoolteacher.bean.HomeworkBean;

import java.util.List;

/**
 * 任务通知的适配器
 */

public class StudentTaskNoticeAdapter  extends BaseAdapter {
    private Context context;
    List<HomeworkBean.DatasBean.HomeworkMessageListBean> list;
    /**
     * Overwritten on each getView call, so it refers only to the last row bound.
     */
    MyAdapterViewHolder viewHolder;

    public StudentTaskNoticeAdapter(Context context, List<HomeworkBean.DatasBean.HomeworkMessageListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HomeworkBean.DatasBean.HomeworkMessageListBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_schoolnotice01item, null);
            viewHolder = new MyAdapterViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyAdapterViewHolder) convertView.getTag();
        }
        viewHolder.tiem_tv.setText(bean.getCreateTimeCN());
        viewHolder.context_tv.setText(bean.getContent());
        viewHolder.titleName_tv.setText(bean.getTitle());
        // The reverse of the school message adapter: status "1" hides the icon and every other
        // value shows it. A null status throws here.
        if (bean.getStatus().equals("1")) {
            viewHolder.yuedu_iv.setVisibility(View.GONE);
        } else {
            viewHolder.yuedu_iv.setVisibility(View.VISIBLE);
        }
        // The thumbnail is hidden first because a recycled row may still be showing an image from
        // an earlier item. Only rows with images turn it back on.
        viewHolder.tupian_im.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getImgs())) {
            viewHolder.tupian_im.setVisibility(View.VISIBLE);
            // imgs is treated as a comma-separated list and only its first entry is shown. For
            // example "a.jpg,b.jpg" loads a.jpg.
            Glide.with(context).load(bean.getImgs().split(",")[0]).apply(new RequestOptions()
                    .placeholder(R.mipmap.pic_jtzyxxh_mr)
                    .error(R.mipmap.pic_jtzyxxh_mr))
                    .into(viewHolder.tupian_im);
        }

        return convertView;
    }

    /**
     * Caches the three text views and the two image views of adapter_schoolnotice01item.
     */
    public class MyAdapterViewHolder {
        TextView titleName_tv, tiem_tv, context_tv;
        ImageView yuedu_iv, tupian_im;

        public MyAdapterViewHolder(View view) {
            tiem_tv = (TextView) view.findViewById(R.id.tiem_tv);
            titleName_tv = (TextView) view.findViewById(R.id.titleName_tv);
            context_tv = (TextView) view.findViewById(R.id.context_tv);
            yuedu_iv = (ImageView) view.findViewById(R.id.yuedu_iv);
            tupian_im = (ImageView) view.findViewById(R.id.tupian_im);


        }
    }
}
