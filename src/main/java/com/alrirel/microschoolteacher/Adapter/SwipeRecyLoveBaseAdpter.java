/*
 * Abstract RecyclerView adapter that creates its LayoutInflater once in the constructor and hands
 * it to subclasses through getInflater. Subclasses must add a refresh method taking a list of
 * HelpStudentMainREFsBean entries.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;

import java.util.List;

public abstract class SwipeRecyLoveBaseAdpter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private LayoutInflater mInflater;

    public SwipeRecyLoveBaseAdpter(Context context){
        this.mInflater = LayoutInflater.from(context);
    }


    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * Differs from the no-argument notifyDataSetChanged() by its parameter, so it is an overload
     * and not an override.
     */
    public abstract void notifyDataSetChanged(List<UnionLoveStudentInfoBean.DatasBean.HelpStudentMainREFsBean> datas);
}
