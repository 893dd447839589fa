/*
 * Shows one RecyclerView row per album group, with a cover thumbnail, the album name and its image
 * count in parentheses. onCreateViewHolder inflates a row, and onBindViewHolder hands the position
 * to ContentViewHolder.setData. setData reads the bean from the list given to the constructor,
 * picks the cover path and loads it through Glide. Tapping a row passes its adapter position to
 * the OnItemClickListener. The click handler reads the listener field when the tap happens, so
 * setOnItemClickListener may be called before or after rows exist.
 */
package com.brinoria.photoalbum.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brinoria.photoalbum.R;
import com.brinoria.photoalbum.bean.ImageBean;
import com.brinoria.photoalbum.bean.ImageListItemBean;

import java.util.ArrayList;

public class AlbumGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData compares fileName against this value to find the combined album, whose image list
     * starts with a non-photo entry.
     */
    private final String ALL_PHOTO = "所有照片";
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * The constructor keeps the caller's list by reference, and getItemCount and setData read it
     * directly, so later changes to that list show up here once the adapter is notified.
     */
    private ArrayList<ImageListItemBean> imageListItemData;

    public AlbumGroupAdapter(Context context, ArrayList<ImageListItemBean> itemData) {
        mContext = context;
        this.imageListItemData = itemData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int item) {
        // The parent is passed as null, so the layout_ attributes on the row's root are not
        // resolved against the RecyclerView.
        View view = View.inflate(mContext, R.layout.photo_list_item_layout, null);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ContentViewHolder, so this check always passes and just
        // guards the cast.
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder mholder = (ContentViewHolder) holder;
            mholder.setData(position);
        }
    }

    @Override
    public int getItemCount() {
        return imageListItemData.size();
    }

    /**
     * ContentViewHolder
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        private final ImageView listPhotoIv;
        private final TextView photoAlbumNameTv, photoAlbumNumberTv;
        private ImageListItemBean imageListItemBean;

        public ContentViewHolder(View itemView) {
            super(itemView);
            listPhotoIv = (ImageView) itemView.findViewById(R.id.list_photo_iv);
            photoAlbumNameTv = (TextView) itemView.findViewById(R.id.photo_album_name_tv);
            photoAlbumNumberTv = (TextView) itemView.findViewById(R.id.photo_album_number_tv);
            initEvents(itemView);
        }

        public void setData(int position) {
            // The position must be inside the list, or get throws IndexOutOfBoundsException.
            imageListItemBean = imageListItemData.get(position);
            ArrayList<ImageBean> imList = imageListItemBean.imList;

            // 所有照片相册的第一项是相机入口，封面取第二项
            String path;
            // The ALL_PHOTO group needs at least two entries and other groups need at least one.
            // For example, [camera, a.jpg, b.jpg] gives a.jpg as the cover.
            if (imageListItemBean.fileName.equals(ALL_PHOTO)) {
                path = imList.get(1).path;
            } else {
                path = imList.get(0).path;
            }
            displayImg(mContext, listPhotoIv, path, 0, 0);
            photoAlbumNameTv.setText(imageListItemBean.fileName);
            // The count comes from imageNumber, not imList.size(), so a value of 12 is shown as
            // "(12)".
            photoAlbumNumberTv.setText("(" + imageListItemBean.imageNumber + ")");

        }

        /**
         * 显示图片
         *
         * @param imgSrc       图片的url
         * @param errorImgSrcID 下载失败的图片
         */
        public void displayImg(Context ctx, final ImageView iv, String imgSrc, int loadingImgSrcID, int errorImgSrcID) {
            // With fitCenter and the RESOURCE disk strategy, the cache holds the fitted, decoded
            // result rather than the source file.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(loadingImgSrcID)//图片加载出来前，显示的图片
                    .fitCenter()//指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者是高等于ImageView的宽或者是高。）
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存策略
                    .error(errorImgSrcID);//图片加载失败后，显示的图片

            // into(iv) replaces any earlier Glide request on the same view, so a recycled row does
            // not end up showing the previous album's cover.
            Glide.with(ctx)
                    .load(imgSrc)
                    .apply(requestOptions)
                    .into(iv);
        }

        private void initEvents(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // item is being removed or laid out, and that value is passed on
                        // unchanged.
                        onItemClickListener.itemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * A null listener makes row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 选择Item接口
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter position of the tapped row.
         */
        void itemClick(int position);
    }
}
