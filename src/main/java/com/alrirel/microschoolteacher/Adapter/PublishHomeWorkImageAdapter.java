/*
 * Builds the tiles of a flow layout of homework images. Each string in the data is loaded with
 * Glide into a square thumbnail, whose size is worked out once in the constructor. Each tile has a
 * delete icon that passes its position to the onItemDelete callback registered through
 * setListenner. The last position is handled apart from the rest: it never shows a delete icon,
 * and when the data holds exactly ten entries that last tile is hidden.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.View.flowlayout.FlowLayout;
import com.alrirel.microschoolteacher.View.flowlayout.TagAdapter;

import java.util.List;

/**
 *发布作业图片的适配器
 */

public class PublishHomeWorkImageAdapter extends TagAdapter<String> {

    private Context context;
    /**
     * Pixel size that DensityUtil.dip2px gives for 60 dp, set once per adapter. It is used as both
     * width and height of the Glide override, so every thumbnail is requested at the same square
     * size.
     */
    private int hight;
    /**
     * Stays null until setListenner is called, and clicks on a delete icon do nothing until then.
     */
    private onItemDelete listenner;

    public void setListenner(onItemDelete listenner) {
        this.listenner = listenner;
    }

    public PublishHomeWorkImageAdapter(List<String> datas, Context context) {
        super(datas);
        this.context=context;
        hight = DensityUtil.dip2px(context,60);


    }

    @Override
    public View getView(FlowLayout parent, final int position, String s) {
        AppLog.e("  "+s);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flowlayout_edit_img_item_view, null);
        ImageView img = (ImageView) view.findViewById(R.id.notices_img);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(s).apply(new RequestOptions()
                .placeholder(R.mipmap.icon_uploaxxh)
                .error(R.mipmap.icon_uploaxxh)
                .override(hight, hight)
        ).into(img);

        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        // position is captured as final, so the callback reports the index the tile had when
        // getView built it.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenner != null){
                    listenner.onItemDelete(position);
                }

            }
        });
        // The last entry is never offered a delete icon.
        if (position == getCount() -1){
            delete.setVisibility(View.GONE);
        }
        // With ten entries, for example, the tile at position 9 is built but set to GONE.
        if (getCount() == 10 && position == getCount() - 1)  {
            view.setVisibility(View.GONE);
        }
        return view;
    }




    public interface onItemDelete{
        void onItemDelete(int position);
    }
}
