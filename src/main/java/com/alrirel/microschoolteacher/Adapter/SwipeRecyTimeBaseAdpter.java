/*
 * Abstract RecyclerView adapter that holds one LayoutInflater made from its context and requires
 * subclasses to take a list of strings and an extra string on refresh.
 */
package com.alrirel.microschoolteacher.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class SwipeRecyTimeBaseAdpter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{
    private LayoutInflater mInflater;

    public SwipeRecyTimeBaseAdpter(Context context){
        this.mInflater = LayoutInflater.from(context);
    }


    public LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * The str argument is passed along with the list, and each subclass decides how to use it.
     */
    public abstract void notifyDataSetChanged(List<String> datas,String str);

}
