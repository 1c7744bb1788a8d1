/*
 * Lays out news items in three row styles chosen from each item's type and image count.
 * getItemViewType maps every item to a view-type code, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it according to the holder class. It reads the caller's list
 * by reference and sends row taps to one shared listener with the position from bind time.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.ZixunlistBean;
import com.zalviro.transferlove.app.view.CustomRoundAngleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate the row layouts and to start Glide requests.
     */
    private Context context;
    /**
     * Kept as the caller's own list, so items the caller adds show up after it notifies the
     * adapter.
     */
    private List<ZixunlistBean> newsList;
    /**
     * View-type codes returned by getItemViewType. Item type 1 maps to the one- or multi-image
     * code, and item type 2, equal to TYPE_TWO_IMAGE, maps to TYPE_VIDEO.
     */
    public static final int TYPE_ONE_IMAGE = 1;
    public static final int TYPE_TWO_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;


    public NewsAdapter(Context context, List<ZixunlistBean> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Shared by all three row styles, and must be set before any row is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 1 with one or two images gives TYPE_ONE_IMAGE, and with zero or three images
        // gives TYPE_TWO_IMAGE. Item type 2 gives TYPE_VIDEO whatever its images.
        int type = newsList.get(position).getType();
        switch (type) {
            case TYPE_ONE_IMAGE:
                // one or two images use the single-image layout, none or more use the multi-image layout
                if (newsList.get(position).getImagesUrl().size() <= 2 && newsList.get(position).getImagesUrl().size() != 0) {
                    return TYPE_ONE_IMAGE;
                } else {
                    return TYPE_TWO_IMAGE;
                }
            case TYPE_TWO_IMAGE:
                return TYPE_VIDEO;
        }
        // Any other item type gives -1, which onCreateViewHolder serves with the video layout
        // because its last branch takes every remaining code.
        return -1;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The branch follows the holder class, which onCreateViewHolder chose from the view type.
        ZixunlistBean newsListBean = newsList.get(position);
        if (holder instanceof OneImageViewHolder) {
            OneImageViewHolder oneImageViewHolder = (OneImageViewHolder) holder;
            oneImageViewHolder.titleView.setText(newsListBean.getName());
            // createTime is read as epoch milliseconds and shown to the minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(newsListBean.getCreateTime());
            String times = sdf.format(date);
            oneImageViewHolder.timesView.setText(times);
            // Only items with one or two images reach this layout, so index 0 always exists; a
            // second image is not shown.
            com.bumptech.glide.Glide.with(context).load(newsListBean.getImagesUrl().get(0)).into(oneImageViewHolder.imageView);
            oneImageViewHolder.titleView.setText(newsListBean.getName());
            oneImageViewHolder.oneLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the one captured when the row was bound.
                    onItemClickListener.onItemClick(oneImageViewHolder.oneLinear, position);
                }
            });
        } else if (holder instanceof TwoImageViewHolder) {
            TwoImageViewHolder twoImageViewHolder = (TwoImageViewHolder) holder;

            twoImageViewHolder.titleView.setText(newsListBean.getName());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(newsListBean.getCreateTime());
            String times = sdf.format(date);
            twoImageViewHolder.timesView.setText(times);
            // Type-1 items reach this layout only with zero images or at least three. Zero hides
            // the image strip; otherwise the first three URLs are loaded.
            if (newsListBean.getImagesUrl().size() == 0) {
                twoImageViewHolder.imageLinear.setVisibility(View.GONE);
            } else {
                twoImageViewHolder.imageLinear.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context).load(newsListBean.getImagesUrl().get(0)).into(twoImageViewHolder.imageView1);
                com.bumptech.glide.Glide.with(context).load(newsListBean.getImagesUrl().get(1)).into(twoImageViewHolder.imageView2);
                com.bumptech.glide.Glide.with(context).load(newsListBean.getImagesUrl().get(2)).into(twoImageViewHolder.imageView3);
            }

            twoImageViewHolder.twoLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(twoImageViewHolder.twoLinear, position);
                }
            });
        } else {
            // Video rows use the first image URL as the cover, so these items need at least one
            // image.
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.titleView.setText(newsListBean.getName());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(newsListBean.getCreateTime());
            String times = sdf.format(date);
            videoViewHolder.timesView.setText(times);
            com.bumptech.glide.Glide.with(context).load(newsListBean.getImagesUrl().get(0)).into(videoViewHolder.imageView);
            videoViewHolder.videoLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(videoViewHolder.videoLinear, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than the two image types, including -1, gets the video layout.
        if (viewType == TYPE_ONE_IMAGE) {
            return new OneImageViewHolder(LayoutInflater.from(context).inflate(R.layout.zixun_oneimg_item, parent, false));
        } else if (viewType == TYPE_TWO_IMAGE) {
            return new TwoImageViewHolder(LayoutInflater.from(context).inflate(R.layout.zixun_twoimg_item, parent, false));
        } else {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.zixun_video_item, parent, false));
        }
    }

    /**
     * Holds the views of a single-image row; oneLinear is the whole row and receives the tap.
     */
    public class OneImageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timesView;
        private CustomRoundAngleImageView imageView;
        private LinearLayout oneLinear;

        public OneImageViewHolder(View view) {
            super(view);
            oneLinear = view.findViewById(R.id.onelinear);
            titleView = view.findViewById(R.id.title);
            timesView = view.findViewById(R.id.times);
            imageView = view.findViewById(R.id.imgs);
        }
    }

    /**
     * Holds a multi-image row; imageLinear wraps the three images so they can be hidden together,
     * and twoLinear receives the tap.
     */
    public class TwoImageViewHolder extends RecyclerView.ViewHolder {
        private CustomRoundAngleImageView imageView1, imageView2, imageView3;
        private TextView titleView;
        private TextView timesView;
        private LinearLayout twoLinear, imageLinear;

        public TwoImageViewHolder(View view) {
            super(view);
            imageLinear = view.findViewById(R.id.linearimg);
            twoLinear = view.findViewById(R.id.twolinear);
            titleView = view.findViewById(R.id.twotitle);
            timesView = view.findViewById(R.id.twotimes);
            imageView1 = view.findViewById(R.id.twoimg1);
            imageView2 = view.findViewById(R.id.twoimg2);
            imageView3 = view.findViewById(R.id.twoimg3);
        }
    }

    /**
     * Holds a video row; videoLinear receives the tap, and imageView shows the cover.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timesView;
        private CustomRoundAngleImageView imageView;
        private LinearLayout videoLinear;

        public VideoViewHolder(View view) {
            super(view);
            videoLinear = view.findViewById(R.id.videolinear);
            titleView = view.findViewById(R.id.videotitle);
            timesView = view.findViewById(R.id.videotimes);
            imageView = view.findViewById(R.id.videoimg);
        }
    }


}
