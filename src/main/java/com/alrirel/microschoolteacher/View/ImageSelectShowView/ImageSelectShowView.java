/*
 * Lays out picked images as thumbnails in a flow, with a trailing add tile whose click is reported
 * through OnAddClickListener. Each setter removes that last tile, appends image items inflated
 * from one layout and filled through the shared ImageItemUtils, then appends a new add tile, so
 * the tile stays last. Deleting an item reports its child index before removing it. Because the
 * add tile is last, that index equals the image's position among the images.
 */
package com.alrirel.microschoolteacher.View.ImageSelectShowView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.View.flowlayout.FlowLayout;

import java.util.List;

/**
 * 展示上传图片
 */
public class ImageSelectShowView extends FlowLayout {
    private static final int ADD_IMAGE_RESID = R.mipmap.icon_upload;
    private static final int DELETE_IMAGE_RES_ID = R.mipmap.icon_delh_luyin; // 删除按钮资源
    /**
     * Applies to items added after it is set; items already shown keep their icon. Passing 0
     * leaves the delete view as the layout defines it.
     */
    private int mDeleteImageResId = DELETE_IMAGE_RES_ID;

    public ImageSelectShowView(Context context) {
        super(context);
        init();
    }

    public ImageSelectShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageSelectShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addAddImage();
    }

    public void release() {
        ImageItemUtils.getInstance().release();
    }

    public void clearImage(){
        // With only the add tile present there is nothing to clear; otherwise every child before
        // the last one, the add tile, is removed.
        if (getChildCount() >= 2){
            removeViews(0, getChildCount() - 1);
        }
    }

    public void setDeleteImage(int resId) {
        mDeleteImageResId = resId;
    }

    public void setImageRes(List<Integer> resIds) {
        // Drops the trailing add tile, which init creates, so new items land before the re-added
        // tile.
        removeViewAt(getChildCount() - 1);
        for (int resId : resIds) {
            addImage(resId);
        }
        addAddImage();
    }

    public void setImageRes(int resId) {
        removeViewAt(getChildCount() - 1);
        addImage(resId);
        addAddImage();
    }

    public void setImage(String url) {
        removeViewAt(getChildCount() - 1);
        addImage(url);
        addAddImage();
    }

    public void setImage(List<String> urls) {
        removeViewAt(getChildCount() - 1);
        for (String url : urls) {
            addImage(url);
        }
        addAddImage();
    }

    private void addImage(String url) {
        View view = View.inflate(getContext(), R.layout.image_select_item_layout, null);
        // The listener captures this item's view, so the index is looked up at click time and
        // follows earlier deletions. For example, with images A, B, C and the add tile, deleting B
        // reports 1, then deleting C reports 1 as well.
        ImageItemUtils.getInstance().findView(view).setImageUrl(url).setDeleteImage(mDeleteImageResId).setOnDeleteListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDelete(indexOfChild(view));
                }
                removeView(view);
            }
        });
        addView(view);
    }

    private void addImage(int resId) {
        View view = View.inflate(getContext(), R.layout.image_select_item_layout, null);
        ImageItemUtils.getInstance().findView(view).setImageRes(resId).setDeleteImage(mDeleteImageResId).setOnDeleteListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDelete(indexOfChild(view));
                }
                removeView(view);
            }
        });
        addView(view);
    }

    private void addAddImage() {
        View view = View.inflate(getContext(), R.layout.image_select_item_layout, null);
        ImageItemUtils.getInstance().findView(view).setImageRes(ADD_IMAGE_RESID);
        // The click goes on the whole tile. Its delete view stays as the layout defines it,
        // because setDeleteImage is not called.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick();
                }
            }
        });
        addView(view);
    }

    public void setOnAddClickListener(OnAddClickListener l) {
        this.onAddClickListener = l;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener l) {
        this.onDeleteClickListener = l;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    private OnAddClickListener onAddClickListener;
    private OnDeleteClickListener onDeleteClickListener;
}
