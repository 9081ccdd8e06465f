/*
 * Shows a list of saved StatusFile entries as layout_status_download rows, each with a thumbnail
 * and buttons to view, share or delete. The flow matches ImagesAdapter: onCreateViewHolder
 * inflates and binds a row, and onBindViewHolder hides the play icon and calls bindData. bindData
 * loads the picture from the entry's path and attaches the listeners. Deleting removes the file
 * from disk, then removes the entry from the list and redraws. The view button and a thumbnail tap
 * both open DisplayActivity, but only when a network connection is available.
 */
package com.quavarex.whatsappdownloader.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavarex.whatsappdownloader.DisplayActivity;
import com.quavarex.whatsappdownloader.MyApplication;
import com.quavarex.whatsappdownloader.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.NetworkUtils;
import unnamed.StatusActions;
import unnamed.StatusFile;

public class ImagesDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity; the share and delete handlers cast it to StatusActions, so it must be one.
     */
    public Activity mContext;
    /**
     * The caller's list object itself, since no copy is made, so removals in the delete handler
     * also shrink the caller's list.
     */
    public ArrayList<StatusFile> downloads;

    public ImagesDownloadAdapter(Activity mContext, ArrayList<StatusFile> downloads) {
        this.mContext = mContext;
        this.downloads = downloads;
    }


    @Override
    public int getItemCount() {
        return downloads.size();
    }

    /**
     * The play icon is hidden on every bind because a recycled holder keeps the visibility its
     * last bind set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {


        ((ViewHolder) holder).mIStatusIvPlay.setVisibility(View.GONE);

        ((ViewHolder) holder).bindData(i);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows use layout_status_download, which must contain the view, share and delete ids that
        // the binding class looks up.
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

            ButterKnife.bind(this, view);

        }

        /**
         * Listeners capture this position and read downloads again on each tap; setOnClickListener
         * replaces any listener left by an earlier bind.
         */
        public void bindData(int position) {

            StatusActions.loadImage(mContext, myStatusLogo, downloads.get(position).getPath(),R.drawable.placeholder,R.drawable.placeholder);


            // The view button and the thumbnail tap below run the same network check and launch.
            mStatus_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
                        Intent intent = new Intent(mContext, DisplayActivity.class);
                        // The path goes under "images", as in the other launches.
                        intent.putExtra("images", downloads.get(position).getPath());
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            myStatusShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(downloads.get(position).getPath());
                    ((StatusActions) mContext).shareFile(file);
                }
            });
            // Three outcomes follow. An existing file that is deleted shows "File Deleted" and
            // loses its row. A failed delete shows "Failed To Delete" and keeps its row. A file
            // already gone from disk loses its row with no message.
            myStatusDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    File fdelete = new File(downloads.get(position).getPath());
                    if (fdelete.exists()) {
                        if (fdelete.delete()) {
                            ((StatusActions) mContext).showMessage("File Deleted");

                        } else {
                            ((StatusActions) mContext).showMessage("Failed To Delete");
                            return;
                        }
                    }
                    // A file that could not be deleted keeps its row.
                    downloads.remove(position);
                    // notifyDataSetChanged rebinds every visible row, so each row's captured
                    // position again matches its index in the shortened list.
                    notifyDataSetChanged();
                }
            });

            myStatusLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
                        Intent intent = new Intent(mContext, DisplayActivity.class);
                        // The path goes under the same "images" key.
                        intent.putExtra("images", downloads.get(position).getPath());
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

}
