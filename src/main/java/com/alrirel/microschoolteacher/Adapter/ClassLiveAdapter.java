/*
 * Shows live class entries in cells, each a square picture with the class name below it. The cell
 * side is fixed once, in the constructor, from the screen width. Each bind resizes the picture and
 * the label to half that width. The picture loads through Glide with a center crop.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.bean.LiveInfo;

import java.util.ArrayList;

public class ClassLiveAdapter extends BaseAdapter {
    ArrayList<LiveInfo.DatasBean.ListBean> liveInfos;
    /**
     * Screen width minus a 30 dp margin, in pixels. If 30 dp converts to 90 px on a 1080 px wide
     * screen, this is 990, and each picture is 495 px square.
     */
    private int width01;
    private int height01;
    Context context;

    public ClassLiveAdapter(ArrayList<LiveInfo.DatasBean.ListBean> liveInfos, Activity context) {
        this.context = context;
        this.liveInfos = liveInfos;
        // Computed only once, so later changes to the screen width are not picked up by this
        // adapter.
        width01 = DensitySize.getScreenWidth(context) - DensityUtil.dip2px(context, 30);
    }

    @Override
    public int getCount() {
        return liveInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return liveInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final LiveInfo.DatasBean.ListBean info = liveInfos.get(position);
        // A local holder, taken from the tag on reuse, so each bind works on its own row's views.
        MyClassLiveViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_classlive, null);
            viewHolder = new MyClassLiveViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyClassLiveViewHolder) convertView.getTag();
        }

        // Using width01 / 2 for both sides keeps the picture square. Integer division drops an odd
        // pixel, so 991 gives 495.
        viewHolder.photo_iv.getLayoutParams().width = width01 / 2;
        viewHolder.photo_iv.getLayoutParams().height = width01 / 2;


        // The label gets the same width as the picture, so the text lines up under it.
        viewHolder.livebangji_tv.getLayoutParams().width = width01 / 2;

        // centerCrop fills the square. The launcher icon is shown while loading and on failure.
        Glide.with(context)
                .load(info.getPicUrl())
                .apply(new RequestOptions().centerCrop()
                        .error(R.mipmap.ic_launcher)
                        .placeholder(R.mipmap.ic_launcher))
                .into(viewHolder.photo_iv);
        viewHolder.livebangji_tv.setText(info.getName());


        return convertView;
    }

    public class MyClassLiveViewHolder {

        ImageView photo_iv;
        TextView livebangji_tv;

        public MyClassLiveViewHolder(View v) {

            photo_iv = (ImageView) v.findViewById(R.id.photo_iv);
            livebangji_tv = (TextView) v.findViewById(R.id.livebangji_tv);
        }
    }
}
