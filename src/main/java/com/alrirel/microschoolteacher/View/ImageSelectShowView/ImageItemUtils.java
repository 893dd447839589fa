/*
 * Binds the image and delete views of one inflated item, then fills them through chained calls.
 * findView stores both views in shared fields, and each setter works on whichever item was bound
 * last, so findView must come first for every item. A single lazily created instance serves all
 * callers.
 */
package com.alrirel.microschoolteacher.View.ImageSelectShowView;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.DensityUtil;

/**
 * 相簿展示上传的内容
 */
public class ImageItemUtils {
    ImageView mImageIv;
    ImageView mDelete;

    private static ImageItemUtils imageItemUtils = null;

    private ImageItemUtils() {

    }

    /**
     * Double-checked creation under the class lock; release clears the instance, so the next call
     * builds a fresh one.
     */
    public static ImageItemUtils getInstance() {
        if (imageItemUtils == null) {
            synchronized (ImageItemUtils.class) {
                if (imageItemUtils == null) {
                    imageItemUtils = new ImageItemUtils();
                }
            }
        }
        return imageItemUtils;
    }

    public ImageItemUtils findView(View view) {
        mImageIv = (ImageView) view.findViewById(R.id.image_iv);
        mDelete = (ImageView) view.findViewById(R.id.delete_iv);
        return this;
    }

    public ImageItemUtils setImageUrl(String url) {
        // Both loaders ask Glide to decode at a 75dp square converted to pixels, so the picture is
        // loaded at thumbnail size.
        int dip2px = DensityUtil.dip2px(mImageIv.getContext(), 75);
        RequestOptions requestOptions = new RequestOptions().override(dip2px, dip2px);
        Glide.with(mImageIv).load(url).apply(requestOptions).into(mImageIv);
        return this;
    }

    public ImageItemUtils setImageRes(int resId) {
        int dip2px = DensityUtil.dip2px(mImageIv.getContext(), 75);
        RequestOptions requestOptions = new RequestOptions().override(dip2px, dip2px);
        Glide.with(mImageIv).load(resId).apply(requestOptions).into(mImageIv);
        return this;
    }

    public ImageItemUtils setDeleteImage(int resId) {
        // Zero leaves the delete view as the layout inflated it, neither shown nor given an icon
        // here.
        if (resId != 0) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.setImageResource(resId);
        }
        return this;
    }

    public void setOnDeleteListener(View.OnClickListener l) {
        mDelete.setOnClickListener(l);
    }

    public void release() {
        mImageIv = null;
        mDelete = null;
        imageItemUtils = null;
    }
}
