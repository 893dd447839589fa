/*
 * Shows the album groups as a white list over a dim layer that covers the parent. The constructor
 * builds the list and its adapter hidden, initView() attaches the view to a RelativeLayout,
 * openView() shows it and raises it above its siblings, and closeView() hides it again.
 */
package com.brinoria.photoalbum.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brinoria.photoalbum.adapter.AlbumGroupAdapter;
import com.brinoria.photoalbum.bean.ImageListItemBean;

import java.util.ArrayList;

/**
 * The list of album groups, laid over the picture grid: openView() shows it, closeView() or a tap
 * on the dim area hides it.
 */
public class AlbumGroupView extends FrameLayout {

    public AlbumGroupAdapter photoListAdapter;
    private final RecyclerView mListRv;

    public AlbumGroupView(Context context, ArrayList<ImageListItemBean> itemData) {
        super(context);
        // The 0x99 alpha lets about 60% of black through, so the grid behind stays visible but
        // dimmed.
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
        // The list only wraps its content, so taps below it land on this frame and close the view.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeView();
            }
        });
        mListRv = new RecyclerView(context);
        mListRv.setBackgroundColor(0xFFFFFFFF);
        mListRv.setLayoutManager(new LinearLayoutManager(context));
        photoListAdapter = new AlbumGroupAdapter(context, itemData);
        mListRv.setAdapter(photoListAdapter);
        // With WRAP_CONTENT the list takes only the height its rows need, starting at the top.
        addView(mListRv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds the view over the parent's content, hidden. */
    public void initView(RelativeLayout parent) {
        // MATCH_PARENT on both sides lets the dim layer cover the whole parent.
        parent.addView(this, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void openView() {
        setVisibility(VISIBLE);
        // bringToFront() is needed because views added to the parent later would otherwise be
        // drawn above this one.
        bringToFront();
    }

    public void closeView() {
        setVisibility(GONE);
    }
}
