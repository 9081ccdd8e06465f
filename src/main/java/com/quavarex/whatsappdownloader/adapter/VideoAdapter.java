/*
 * Shows a list of VideoFile entries in the same layout_status rows as the image list, with the
 * play icon shown. The thumbnail comes from the entry's bitmap rather than its path: bindData
 * encodes it to bytes and hands them to Glide. The WhatsApp, save and share buttons go to the host
 * activity as a StatusActions, and a thumbnail tap opens DisplayActivity when a network connection
 * is available. onBindViewHolder wraps binding in a catch-all, and the three-argument overload
 * routes through it.
 */
package com.quavarex.whatsappdownloader.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavarex.whatsappdownloader.DisplayActivity;
import com.quavarex.whatsappdownloader.MyApplication;
import com.quavarex.whatsappdownloader.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkUtils;
import unnamed.StatusActions;
import unnamed.VideoFile;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity; every button handler casts it to StatusActions, so it must be one.
     */
    public transient Activity mContext;
    /**
     * Counts thumbnail taps across all rows together, not per row, cycling 0, 1, 2, 3, 4, 5, then
     * back to 0.
     */
    public int clickCount = 0;
    public ArrayList<VideoFile> videos;


    public VideoAdapter(Activity mContext, ArrayList<VideoFile> videos) {
        this.mContext = mContext;
        this.videos = videos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mStatus_Logo)
        public ImageView myStatusLogo;
        @BindView(R.id.mStatus_Share)
        public ImageView myStatusShare;
        @BindView(R.id.mStatus_Whatsapp)
        public ImageView myStatusWhatsapp;
        @BindView(R.id.mStatus_Save)
        public ImageView myStatusSave;
        @BindView(R.id.mStatus_Play)
        public ImageView mIStatusIvPlay;


        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }

        /**
         * The thumbnail bitmap is compressed again on every bind before Glide receives the bytes;
         * listeners capture this position and look the entry up again when tapped.
         */
        public void bindData(int position) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The thumbnail is encoded to PNG so the loader can take bytes; PNG is lossless, so
            // the quality value of 80 is ignored. Without a thumbnail the bytes stay empty and the
            // loader shows the error placeholder.
            if (videos.get(position).getThumbnail() != null)
                videos.get(position).getThumbnail().compress(Bitmap.CompressFormat.PNG, 80, stream);
            // Glide 3 request builders change themselves and return themselves, so the separate
            // calls below all apply to request. into must come last, because it starts the load
            // into the thumbnail view.
            DrawableTypeRequest<byte[]> request = Glide.with(mContext).load(stream.toByteArray());
            request.placeholder(R.drawable.placeholder);
            request.error(R.drawable.placeholder);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.animate(R.anim.fade_in);
            request.into(myStatusLogo);
            myStatusWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StatusActions) mContext).shareToWhatsapp(videos.get(position).getPath());
                }
            });
            myStatusSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StatusActions) mContext).saveVideo(videos.get(position).getPath());
                }
            });
            myStatusShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing goes ahead only when the video file still exists; otherwise the tap
                    // does nothing.
                    if (new File(videos.get(position).getPath()).exists()) {
                        File file = new File(videos.get(position).getPath());
                        ((StatusActions) mContext).shareFile(file);
                    }
                }
            });

            myStatusLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // counts taps, wrapping back to 0 after 5
                    if (clickCount <= 4)
                        clickCount++;
                    else clickCount = 0;


                    // Every tap updates the counter first, whether or not the video opens.
                    if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {

                        if (!videos.isEmpty()) {
                            Intent intent = new Intent(mContext, DisplayActivity.class);
                            // The path goes under the "videos" key, not the "images" key used by
                            // the two image adapters.
                            intent.putExtra("videos", videos.get(position).getPath());
                            mContext.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Unlike the image adapters, this one makes the play icon visible on each bind, so a recycled
     * row always shows it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Any bind failure is logged and the row is left partly bound rather than crashing.
        try {
            ((ViewHolder) holder).mIStatusIvPlay.setVisibility(View.VISIBLE);

            ((ViewHolder) holder).bindData(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses ImagesAdapter's layout_status row, so the same five view ids are bound.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_status, viewGroup, false));


    }


    /**
     * Calling only super keeps the default behaviour: payloads are ignored, and every partial
     * update becomes a full two-argument bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The super call binds through the guarded two-argument overload.
        super.onBindViewHolder(holder, position, payloads);
    }
}
