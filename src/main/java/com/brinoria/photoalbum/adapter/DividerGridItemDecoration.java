/*
 * Gives every grid cell the same inset on all four sides: one density-scaled pixel, never less
 * than one.
 */
package com.brinoria.photoalbum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin gap around each cell of the picture grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mGap;

    public DividerGridItemDecoration(Context context) {
        // Density is truncated to an int. For example, 2.75 gives 2 px and 0.75 gives 0, which
        // Math.max raises to 1.
        mGap = Math.max(1, (int) (context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mGap, mGap, mGap, mGap);
    }
}
