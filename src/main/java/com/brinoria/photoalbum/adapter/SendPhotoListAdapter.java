/*
 * Shows one album's photos as a RecyclerView grid where the user taps a marker to pick images, up
 * to nine, before sending. The constructor takes the album's image list by reference and its name,
 * and sizes each cell to a quarter of the screen width. In the ALL_PHOTO album, position 0 is a
 * camera tile: it is loaded from cameraId, has no marker, and a tap on it calls onCameraClick. A
 * tap on any other photo opens SendPhotoPreviewActivity. A tap on a marker flips
 * ImageBean.isSelect in the shared list, redraws that cell and calls onItemSelectClick. The
 * selected count is taken from the owning activity.
 */
package com.brinoria.photoalbum.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brinoria.photoalbum.R;
import com.brinoria.photoalbum.activity.SendPhotoListActivity;
import com.brinoria.photoalbum.activity.SendPhotoPreviewActivity;
import com.brinoria.photoalbum.bean.ImageBean;
import com.brinoria.photoalbum.bean.ImageListItemBean;
import com.brinoria.photoalbum.utils.ToastUtils;
import com.brinoria.photoalbum.utils.UtilMethod;

import java.util.ArrayList;

public class SendPhotoListAdapter extends RecyclerView.Adapter {

    private final String ALL_PHOTO = "所有照片";
    private SendPhotoListActivity mActivity;
    /**
     * Set once in the constructor as (screenWidth - 3) / 4 using integer division. For example, a
     * width of 1080 gives 269.
     */
    private final int photoWH;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private ArrayList<ImageBean> imList;
    /**
     * The constructor overwrites this with the bean's name. A null name would make the equals
     * calls in setData and onClick throw NullPointerException.
     */
    private String fileName = "";


    public SendPhotoListAdapter(Context context, ImageListItemBean imageListItemBean) {
        mContext = context;
        // The context must be a SendPhotoListActivity, or this cast throws ClassCastException. The
        // activity is needed for counting selections and for launching the preview.
        mActivity = (SendPhotoListActivity) mContext;
        imList = imageListItemBean.imList;
        fileName = imageListItemBean.fileName;
        photoWH = (UtilMethod.getScreenWidth(mContext) - 3) / 4;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.send_photo_list_item, null);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ContentViewHolder, so this cast always succeeds.
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return imList.size();
    }


    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageBean imageBean;
        private final RelativeLayout photoRl;
        private final ImageView photoIv, selectIv;

        public ContentViewHolder(View itemView) {
            super(itemView);
            photoRl = (RelativeLayout) itemView.findViewById(R.id.photo_rl);
            photoIv = (ImageView) itemView.findViewById(R.id.photo_iv);
            selectIv = (ImageView) itemView.findViewById(R.id.select_iv);
            setEvents();
        }

        public void setData(int position) {
            // The bound bean is kept in a field so that onClick toggles the bean this cell
            // currently shows.
            imageBean = imList.get(position);
            // This assumes photo_iv sits inside a RelativeLayout, and it makes the cell a photoWH
            // square on every bind.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) photoIv.getLayoutParams();
            layoutParams.width = photoWH;
            layoutParams.height = photoWH;
            photoIv.setLayoutParams(layoutParams);
            // 所有照片相册的第一项是相机入口
            if (fileName.equals(ALL_PHOTO) && position == 0) {
                // The camera tile hides the selection marker, and the CENTER scale type draws its
                // image at natural size without stretching it.
                selectIv.setVisibility(View.GONE);
                photoIv.setScaleType(ImageView.ScaleType.CENTER);
                RequestOptions options = new RequestOptions().priority(Priority.HIGH);
                // The bitmap below goes into a SimpleTarget that is not bound to photoIv, so any
                // load still pending on this recycled view is cleared first. Otherwise an earlier
                // photo could land on top of the camera image.
                Glide.with(mContext).clear(photoIv);
                // HIGH priority asks Glide to load the camera tile ahead of the photo thumbnails.
                Glide.with(mContext).asBitmap().load(imageBean.cameraId).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        photoIv.setImageBitmap(resource);
                    }
                });
            } else {
                selectIv.setVisibility(View.VISIBLE);
                // Sets a fully transparent background (alpha 0) on the cell's container.
                photoRl.setBackgroundColor(0x00000000);
                // Restores FIT_XY, which stretches the photo to fill the square, because a
                // recycled view may still carry the camera tile's CENTER scale type.
                photoIv.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(mContext).load(imageBean.path).into(photoIv);
            }

            // The marker icon is set from isSelect on every bind, so a recycled view never keeps
            // another photo's marker.
            selectIv.setImageResource(imageBean.isSelect ? R.drawable.ico_pic_cc_slc : R.drawable.ico_pic_cc_nor);
        }

        private void setEvents() {
            photoIv.setOnClickListener(this);
            selectIv.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.photo_iv) {
                // If the position is -1 (NO_POSITION) in the ALL_PHOTO album, neither branch below
                // runs.
                int position = getAdapterPosition();
                if (fileName.equals(ALL_PHOTO)) {
                    if (position > 0) {
                        // Works on a copy so that dropping the camera entry leaves the adapter's
                        // own list alone. Indexes shift down by one: tapping position 3 opens the
                        // preview at index 2 of the copy, which is the same photo.
                        ArrayList<ImageBean> tempImList = new ArrayList<ImageBean>();
                        tempImList.addAll(imList);
                        tempImList.remove(0);
                        SendPhotoPreviewActivity.LaunchActivity(mActivity, true, tempImList, position - 1);
                    } else if (position == 0) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onCameraClick();
                        }
                    }
                } else {
                    SendPhotoPreviewActivity.LaunchActivity(mActivity, false, imList, position);
                }
            } else if (id == R.id.select_iv) {
                // The activity counts the selected images in this album's list.
                int checkedNumber = mActivity.getCheckedNumber(imList);
                boolean isSelect = imageBean.isSelect;
                // 最多选择9张
                if (isSelect || (!isSelect && checkedNumber != 9 && checkedNumber <= 9)) {
                    imageBean.isSelect = !isSelect;
                    // Only this cell is redrawn, and the listener is called after the flag has
                    // flipped, so its count includes the change.
                    notifyItemChanged(getAdapterPosition());
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemSelectClick();
                    }
                } else {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.nine_at_mos));
                }
            }
        }
    }

    /**
     * With a null listener, camera taps and selection changes are not reported.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 选择Item接口
     */
    public interface OnItemClickListener {
        /**
         * Called after a successful select or deselect, once isSelect has been updated.
         */
        void onItemSelectClick();

        /**
         * Called only for a tap on position 0 of the ALL_PHOTO album.
         */
        void onCameraClick();
    }

}
