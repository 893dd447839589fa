/*
 * Shows a fixed list of prebuilt views as ViewPager pages, alongside a parallel list of image
 * sources. instantiateItem adds the view for a position to the container. When that view is a
 * PictureImageView and the data list has an Integer or String at the same position, it first
 * starts a Glide load into the view, using one image for both the placeholder and the error state.
 * destroyItem removes the same view again. Both lists are indexed by page position, so their order
 * must match.
 */
package com.alrirel.microschoolteacher.View.pictureimage;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.AppLog;

import java.util.List;

/**
 * viewpager的适配器
 *
 * @param <T> 视图类型
 * @param <S> 数据类型
 */
public class ViewPagerAsyncAdapter<T extends View, S> extends PagerAdapter {
    /**
     * Pages are these view objects themselves: instantiateItem returns the list entry and
     * isViewFromObject matches by identity, so each entry should be a distinct view.
     */
    private List<T> arrayList;
    private List<S> dataList;
    Activity activity;

    public ViewPagerAsyncAdapter(List<T> arrayList, List<S> dataList, Activity activity) {
        this.arrayList = arrayList;
        this.dataList = dataList;
        this.activity = activity;
        // The log reads both sizes, so both lists must be non-null when the adapter is built.
        AppLog.e("-111   " + arrayList.size() + " " + dataList.size()+"  ");
    }


    @Override
    public int getCount() {
        // Page count follows the view list only; a shorter data list just leaves later pages
        // without an image load.
        return arrayList.size();  // 告诉ViewPager 要显示的页面数
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        T view = (T) arrayList.get(position);
        AppLog.e("-000   " + (dataList.size() > position ? dataList.get(position) : null) + " " + dataList.size() + "  " + position);

        if (view instanceof PictureImageView) {//判断需要显示图片存在是，使用Glide 异步显示图片
            // For example, with three views and two data entries, position 2 skips this block and
            // its view is added unchanged.
            if (dataList != null && dataList.size() > position) {
                PictureImageView mAvatorImg = (PictureImageView) view;
                S s = dataList.get(position);
                AppLog.e("000   " + dataList.get(position));

                // Only Integer and String entries start a load; any other type falls through to
                // the plain add below.
                if (s instanceof Integer) {
                    AppLog.e("111   " + dataList.get(position));

                    Glide.with(activity).load(dataList.get(position)).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)
                            .error(R.mipmap.pic_jtzyxxh_mr))
                            .into(mAvatorImg);
                    AppLog.e("222   " + dataList.get(position) + "   " + s);
                    container.addView(mAvatorImg);
                    return mAvatorImg;
                } else if (s instanceof String) {
                    String avator = String.valueOf(s);
                    AppLog.e("333   " + dataList.get(position)+"  "+avator+"  "+s);

                    Glide.with(activity).load(dataList.get(position)).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)
                            .error(R.mipmap.pic_jtzyxxh_mr))
                            .into(mAvatorImg);
                    container.addView(mAvatorImg);
                    return mAvatorImg;
                }

            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the view list rather than by the passed object; both refer to
        // the same view, since instantiateItem returns the list entry.
        container.removeView(arrayList.get(position));  // 删除页卡
    }
}
