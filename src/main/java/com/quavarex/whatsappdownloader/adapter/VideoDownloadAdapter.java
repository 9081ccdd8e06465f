/*
 * Shows a list of downloaded videos as rows with a thumbnail, a play badge, and view, share and
 * delete buttons. Each ViewHolder binds its views once, and bindData, run on every bind, loads the
 * thumbnail and sets listeners that read the VideoFile at the bound position from the shared
 * videos list. Share and delete call back into the hosting activity cast to StatusActions, and
 * delete changes the list and redraws every row.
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

import unnamed.NetworkUtils;
import unnamed.StatusActions;
import unnamed.VideoFile;

/**
 * Adapter for already downloaded videos, with view, share and delete actions; the Activity must
 * extend StatusActions.
 */
public class VideoDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, for Glide and for starting DisplayActivity; cast to StatusActions, it
     * also shows messages and shares files.
     */
    public Activity mContext;
    /**
     * The list the rows are drawn from. Delete removes items from this same list object, so the
     * caller's list shrinks too.
     */
    public ArrayList<VideoFile> videos;

    public VideoDownloadAdapter(Activity mContext, ArrayList<VideoFile> videos) {
        this.mContext = mContext;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Every row gets the play badge made visible before its data is bound. The cast holds because
     * onCreateViewHolder only returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ((ViewHolder) holder).mIStatusIvPlay.setVisibility(View.VISIBLE);

        ((ViewHolder) holder).bindData(i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_status_download, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mStatus_Logo)
        public ImageView myStatusLogo;
        @BindView(R.id.mStatus_Share)
        public ImageView myStatusShare;
        @BindView(R.id.mStatus_view)
        public ImageView mStatus_view;
        @BindView(R.id.mStatus_delete)
        public ImageView myStatusDelete;
        @BindView(R.id.mStatus_Play)
        public ImageView mIStatusIvPlay;

        public ViewHolder(View view) {
            super(view);

            // Binding once here fills the five image fields for the life of the holder; bindData
            // only replaces the image and the listeners.
            ButterKnife.bind(this, view);
        }

        /**
         * As in the other rows, the listeners keep the position they were bound with until the
         * next rebind.
         */
        public void bindData(final int position) {
            Bitmap thumbnail = videos.get(position).getThumbnail();
            if (thumbnail == null) {
                // The thumbnail could not be decoded when the folder was scanned.
                myStatusLogo.setImageResource(R.drawable.placeholder);
            } else {
                // Glide receives the thumbnail as PNG bytes; PNG is lossless, so the quality value
                // 80 has no effect. The same placeholder serves while loading and on error, and
                // fade_in plays when the image arrives.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.PNG, 80, stream);
                DrawableTypeRequest<byte[]> request = Glide.with(mContext).load(stream.toByteArray());
                request.placeholder(R.drawable.placeholder);
                request.error(R.drawable.placeholder);
                // With ALL, Glide may keep both the source bytes and the resized result in its
                // disk cache.
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                request.animate(R.anim.fade_in);
                request.into(myStatusLogo);
            }

            // One listener serves both the thumbnail and the view button. It opens DisplayActivity
            // with the video path under "videos" only while a network is connected; otherwise it
            // shows the no_internet toast.
            View.OnClickListener display = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
                        Intent intent = new Intent(mContext, DisplayActivity.class);
                        intent.putExtra("videos", videos.get(position).getPath());
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            };
            mStatus_view.setOnClickListener(display);
            myStatusLogo.setOnClickListener(display);

            // Sharing goes through the chooser built by StatusActions.shareFile, which picks the
            // MIME type from the file name.
            myStatusShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StatusActions) mContext).shareFile(new File(videos.get(position).getPath()));
                }
            });
            myStatusDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As for downloaded images, the row stays when the file could not be deleted.
                    File fdelete = new File(videos.get(position).getPath());
                    // A file that is already gone is not treated as an error: the row is removed
                    // without any toast.
                    if (fdelete.exists()) {
                        if (fdelete.delete()) {
                            ((StatusActions) mContext).showMessage("File Deleted");
                        } else {
                            ((StatusActions) mContext).showMessage("Failed To Delete");
                            return;
                        }
                    }
                    // Removing shifts later items down by one. notifyDataSetChanged rebinds every
                    // row, so each listener then captures its new position: deleting row 2 of 5
                    // makes the old row 3 rebind at position 2.
                    videos.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
