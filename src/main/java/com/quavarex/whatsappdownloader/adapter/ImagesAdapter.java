/*
 * Shows a list of StatusFile entries as layout_status rows, each with a thumbnail and buttons to
 * send to WhatsApp, share, save or open the entry. onCreateViewHolder inflates a row and lets
 * ButterKnife bind its views. onBindViewHolder hides the play icon and passes the position to
 * ViewHolder.bindData, which loads the picture from the entry's path and sets the click listeners.
 * The button actions go to the host activity, cast to StatusActions. The constructor stores the
 * caller's list itself rather than a copy, so the row count follows that list.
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

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity, used for inflating rows, loading images and starting DisplayActivity; it must
     * also be a StatusActions, or the button handlers throw ClassCastException when tapped.
     */
    public Activity mContext;
    public ArrayList<StatusFile> statuses;

    public ImagesAdapter(Activity mContext, ArrayList<StatusFile> statuses) {
        this.mContext = mContext;
        this.statuses = statuses;
    }


    @Override
    public int getItemCount() {
        return statuses.size();
    }

    /**
     * Visibility is set on every bind, not once at creation, because a recycled holder keeps
     * whatever state its previous bind left.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {


        ((ViewHolder) holder).mIStatusIvPlay.setVisibility(View.GONE);

        ((ViewHolder) holder).bindData(i);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With attachToRoot false the parent only supplies layout params, and the RecyclerView
        // attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_status, viewGroup, false));


    }

    /**
     * An inner, non-static class, so bindData can read the adapter's mContext and statuses
     * directly.
     */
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
         * Each listener captures the position passed here and looks the entry up again when
         * tapped, so a tap acts on whatever entry sits at that index at that moment.
         * setOnClickListener replaces the previous listener, so rebinding a recycled row does not
         * stack handlers.
         */
        public void bindData(int position) {

            // The same placeholder drawable serves as both the loading image and the error image.
            StatusActions.loadImage(mContext, myStatusLogo, statuses.get(position).getPath(),R.drawable.placeholder,R.drawable.placeholder);

            myStatusWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StatusActions) mContext).shareToWhatsapp(statuses.get(position).getPath());
                }
            });

            myStatusShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file = new File(statuses.get(position).getPath());
                    ((StatusActions) mContext).shareFile(file);
                }
            });


            myStatusSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StatusActions) mContext).saveFile(statuses.get(position).getPath());
                }
            });

            myStatusLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the full view requires a network connection, checked against the
                    // application instance; without one, the tap shows only a short toast.
                    if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
                        Intent intent = new Intent(mContext, DisplayActivity.class);
                        intent.putExtra("images", statuses.get(position).getPath());
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

}
