/*
 * Pages through a list of images full screen, building each page from a layout that holds a
 * ZoomImageView. instantiateItem reads only the image's stored size from the file and scales it to
 * fit the screen. It then loads the image through Glide at that size and adds the page view to the
 * container, which destroyItem later searches and removes it from. Taps and zoom-ins on the image
 * view go to this adapter, which forwards them to the OnStatusListener set through
 * setOnStatusListener. screenWH holds the screen width at index 0 and the height at index 1.
 */
package com.brinoria.photoalbum.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brinoria.photoalbum.R;
import com.brinoria.photoalbum.bean.ImageBean;
import com.brinoria.photoalbum.view.ZoomImageView;

import java.util.ArrayList;

public class SendPhotoPreViewAdapter extends PagerAdapter implements ZoomImageView.OnStatusListener {
    private Context mContext;
    private ArrayList<ImageBean> imList;
    private OnStatusListener onStatusListener;
    /**
     * instantiateItem reads this when sizing each page.
     */
    private int[] screenWH;

    public SendPhotoPreViewAdapter(Context context, ArrayList<ImageBean> imList, int[] screenWH) {
        this.mContext = context;
        this.imList = imList;
        this.screenWH = screenWH;
    }

    @Override
    public int getCount() {
        return imList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key object is the view that instantiateItem returned, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // If the position is out of range or the bean is null, the method returns null and adds
        // nothing to the container.
        if (imList != null && position < imList.size()) {
            ImageBean imageBean = imList.get(position);
            if (imageBean != null) {
                view = View.inflate(mContext, R.layout.browse_image_item, null);
                ZoomImageView imageView = (ZoomImageView) view.findViewById(R.id.photo_view_im);
                // The adapter registers itself so that zoom view events reach onClick and
                // onEnlarge below.
                imageView.setOnStatusListener(this);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixel memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageBean.path, options);
                int width = options.outWidth;
                int hight = options.outHeight;

                int newWidth;
                int newHight;
                // For a 4000x3000 image on a 1080x1920 screen, newWidth is 1080 and newHight is
                // 1080 / 1.333, which gives 810. For a 1000x2000 image, newHight is 1920 and
                // newWidth is 1920 * 0.5, which gives 960.
                if (width >= hight) { // 该图片宽度不小于高度
                    newWidth = screenWH[0];
                    newHight = (int) (newWidth / ((float) width / (float) hight));
                } else {
                    newHight = screenWH[1];
                    newWidth = (int) (newHight * ((float) width / hight));
                }
                // 通过Glide的override方法修改 width和height 对其进行压缩
                RequestOptions opts = new RequestOptions().override(newWidth, newHight);

                Glide.with(mContext)
                        .load(imageBean.path)
                        .apply(opts)
                        .into(imageView);
                // The view has to be in the container before it is returned, because destroyItem
                // finds the page by looking among the container's children.
                container.addView(view);
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes only the first child that is the same object as the page, then stops looking.
        if (object != null) {
            ViewGroup pager = container;
            int count = pager.getChildCount();
            for (int i = 0; i < count; i++) {
                View viewChild = pager.getChildAt(i);
                if (viewChild == object) {
                    pager.removeView(viewChild);
                    break;
                }
            }
        }
        // Asks for garbage collection each time a page is destroyed; the runtime may ignore the
        // request.
        System.gc();
    }


    @Override
    public void onClick(ZoomImageView v) {
        // The event is forwarded only when a listener has been set; otherwise it is dropped.
        if (onStatusListener != null) {
            onStatusListener.onClick(v);
        }
    }

    @Override
    public void onEnlarge(ZoomImageView v) {
        if (onStatusListener != null) {
            onStatusListener.onEnlarge(v);
        }
    }

    /**
     * 设置状态的监听器
     */
    public void setOnStatusListener(OnStatusListener l) {
        // Passing null stops the forwarding of taps and zoom-ins.
        this.onStatusListener = l;
    }

    /**
     * 图片放大以及点击的监听器
     *
     */
    public interface OnStatusListener {
        /**
         * 当图片被点击时
         *
         * @param v ZoomImageView
         */
        void onClick(ZoomImageView v);

        /**
         * 当图片被放大时
         *
         * @param v ZoomImageView
         */
        void onEnlarge(ZoomImageView v);

    }
}
