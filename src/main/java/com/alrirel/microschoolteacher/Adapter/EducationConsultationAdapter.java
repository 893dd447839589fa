/*
 * Feeds a RecyclerView of study zone articles, each item showing a picture, a title and a read
 * count. Pictures come from six bundled drawables chosen by position, not from the bean.
 * onBindViewHolder stores the position in the item's tag. The click listener set in
 * onCreateViewHolder reads that tag and passes it to the registered ClickListener. Item height is
 * derived from the screen width computed in the constructor.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.View.CustomRoundAngleImageView;
import com.alrirel.microschoolteacher.bean.StudyZoneBean;

import java.util.ArrayList;
import java.util.List;

public class EducationConsultationAdapter extends RecyclerView.Adapter {

    private Activity context;
    private List<StudyZoneBean.DatasBean.ListBean> list;
    /**
     * Screen width minus a 38 dp margin, in pixels, computed once.
     */
    int width;
    /**
     * Six drawables in a fixed order; index n is the picture for position n.
     */
    List<Integer> imList = new ArrayList<>();

    public EducationConsultationAdapter(Activity context, List<StudyZoneBean.DatasBean.ListBean> list) {
        this.context = context;
        this.list = list;
        width = DensitySize.getScreenWidth(context) - DensityUtil.dip2px(context, 38);
        imList.add(R.drawable.list_img1);
        imList.add(R.drawable.list_img2);
        imList.add(R.drawable.list_img3);
        imList.add(R.drawable.list_img4);
        imList.add(R.drawable.list_img5);
        imList.add(R.drawable.list_img6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_educationconsultation, parent, false);
        // One listener per created view. It reads the position from the tag at click time, so a
        // recycled view reports the position it currently shows. Clicks are ignored until
        // setClickListener is called.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.click(v, (Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewholder = (ViewHolder) holder;
        // The tag must be set here before any click, because the listener casts it to Integer.
        viewholder.itemView.setTag(position);
        viewholder.setDate(list.get(position), position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    private class ViewHolder extends RecyclerView.ViewHolder {

        private CustomRoundAngleImageView pictureCraiv;
        private TextView titleTv;
        private TextView readingNumberTv;
        private LinearLayout itemLl;

        public ViewHolder(View itemView) {
            super(itemView);
            pictureCraiv = (CustomRoundAngleImageView) itemView.findViewById(R.id.picture_craiv);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            readingNumberTv = (TextView) itemView.findViewById(R.id.reading_number_tv);
            itemLl = (LinearLayout) itemView.findViewById(R.id.item_ll);
        }

        private void setDate(StudyZoneBean.DatasBean.ListBean bean, int position) {
            // Only positions 0 to 5 get a drawable, matching the six entries in imList. Later rows
            // show the default picture.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLl.getLayoutParams();
            // Height is half the width times two thirds plus 68 dp. width / 2 is integer division,
            // so a width of 1001 gives 500, then 333.33, plus 68 dp in pixels, truncated to int.
            layoutParams.height = (int) (width / 2 * 0.66666 + DensityUtil.dip2px(context, 68));
            itemLl.setLayoutParams(layoutParams);
            if (position < 6) {
                // Glide loads the drawable sized to the full width and two thirds of it in height.
                // The following setImageResource shows the same drawable at once.
                Glide.with(context)
                        .load(imList.get(position))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.icon_my_mrtx)
                                .error(R.mipmap.icon_my_mrtx)
                                .override(width, (int) (width * 0.66666)))
                        .into(pictureCraiv);
                pictureCraiv.setImageResource(imList.get(position));
            } else {
                // Clearing cancels any Glide request on this view, so a load started for an
                // earlier position cannot replace the default image.
                Glide.with(context).clear(pictureCraiv);
                pictureCraiv.setImageResource(R.mipmap.icon_my_mrtx);
            }

            titleTv.setText(bean.getTitle());
            // Read count followed by a fixed text suffix.
            readingNumberTv.setText(bean.getReadCount() + "人查看");
        }
    }

    /**
     * Public, and also reachable through the getter and setter; null means clicks do nothing.
     */
    public ClickListener clickListener;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback receiving the clicked item view and its adapter position.
     */
    public interface ClickListener {
        void click(View v, int position);
    }
}
