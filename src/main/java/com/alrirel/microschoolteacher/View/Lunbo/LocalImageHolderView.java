/*
 * Banner page holder: createView makes one center-cropped ImageView per page, and UpdateUI fills
 * it with the slide's image through Glide, using the same default picture while loading and on
 * failure.
 */
package com.alrirel.microschoolteacher.View.Lunbo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.bean.SlideshowBean;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * One page of the home banner: the slide's picture.
 */
public class LocalImageHolderView implements Holder<SlideshowBean.DatasBean.ListBean> {

    /**
     * Created in createView and reused by every later UpdateUI call on this holder, so createView
     * must run first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, SlideshowBean.DatasBean.ListBean data) {
        // The slide title serves as the image's accessibility description.
        imageView.setContentDescription(data.getTitle());
        Glide.with(context).load(data.getImgUrl()).apply(new RequestOptions()
                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                .error(R.mipmap.pic_jtzyxxh_mr))
                .into(imageView);
    }
}
