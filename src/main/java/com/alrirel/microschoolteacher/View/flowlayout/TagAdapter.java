/*
 * Keeps a list of items and has subclasses build one tag view per item for TagFlowLayout.
 * TagFlowLayout.setAdapter registers the layout as this adapter's listener; after that,
 * notifyDataChanged makes the layout drop its tags and rebuild them from the current list.
 */
package com.alrirel.microschoolteacher.View.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a TagFlowLayout from a list.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        // A null list reports zero, so the layout's rebuild loop never reaches getItem on it.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        // Before the adapter is given to a layout, no listener is set and the call does nothing.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
