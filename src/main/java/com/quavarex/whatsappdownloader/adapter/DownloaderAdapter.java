/*
 * Lists downloaded items in a RecyclerView, with a banner slot as every fourth row, starting at
 * row 0. getItemCount adds one slot for every three items, and getItemViewType marks slot rows as
 * type 1. onCreateViewHolder inflates the matching layout, and onBindViewHolder sends taps on item
 * rows back to the hosting activity, which the listeners cast to DownloadActivity and to
 * StatusActions.
 */
package com.quavarex.whatsappdownloader.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavarex.whatsappdownloader.DownloadActivity;
import com.quavarex.whatsappdownloader.MyApplication;
import com.quavarex.whatsappdownloader.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadItem;
import unnamed.NetworkUtils;
import unnamed.StatusActions;

/**
 * Downloaded-items list where positions 0, 4, 8 and so on are banner slots. Each slot is a row of
 * its own, so every item gets a row: the item at position p is items[p - p / 4 - 1].
 */
public class DownloaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Held by reference, so the caller's later changes show once the adapter is notified.
     */
    public List<DownloadItem> items;

    public DownloaderAdapter(Activity activity, ArrayList<Object> adapterItems, List<DownloadItem> historyItems) {
        this.activity = activity;
        this.items = historyItems;
    }

    @Override
    public int getItemCount() {
        // Adds one slot per group of up to three items, rounded up. For 3 items: 3 + 5/3 = 4 rows,
        // a slot and then items 0 to 2. For 4 items: 4 + 6/3 = 6 rows, with a second slot at row 4
        // and item 3 at row 5. No items give no rows.
        return items.size() + (items.size() + 2) / 3;
    }

    // Every fourth row is a banner slot.
    @Override
    public int getItemViewType(int position) {
        if (position % 4 == 0) {
            return 1;
        }
        return 0;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                final ViewHolder viewHolder = (ViewHolder) holder;

                // Listeners are set on every bind, replacing those from the holder's previous row,
                // and they capture the position of this bind. For example, a tap on row 5 shares
                // the path of items[3].
                viewHolder.mIVideoIvShareWhatsappListItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the tapped row's item is shared.
                        ((DownloadActivity) activity).shareToWhatsapp(items.get(position - position / 4 - 1).getPath());
                    }
                });

                // When offline, a tap shows the no-internet message through StatusActions.
                viewHolder.mIVideoFlVideoThumbImgHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position % 4 != 0) {
                            if (!NetworkUtils.isConnected(MyApplication.getInstance())) {
                                ((StatusActions) activity).showMessage(activity.getString(R.string.no_internet));
                            }
                        }
                    }
                });
                break;
            case 1:
                final BannerAdHolder bannerAdHolder = (BannerAdHolder) holder;
                ViewGroup parent = (ViewGroup) bannerAdHolder.itemView;

                // A recycled slot can still hold views from an earlier bind. They are removed and
                // nothing is added, so the slot shows only the banner layout itself.
                if (parent.getChildCount() > 0) {
                    parent.removeAllViews();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mitem = null;

        // Type 0 gets the item layout. Any other type, which here can only be 1, gets the banner
        // layout.
        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(activity).inflate(R.layout.list_item_video, parent, false);
                mitem = new ViewHolder(v1);
                break;
            default:
                View v2 = LayoutInflater.from(activity).inflate(R.layout.banner_ads, parent, false);
                mitem = new BannerAdHolder(v2);
                break;
        }

        return mitem;
    }

    /**
     * Wraps the banner layout's root view, which onBindViewHolder casts to a ViewGroup.
     */
    public class BannerAdHolder extends RecyclerView.ViewHolder {

        public BannerAdHolder(View bannerView) {
            super(bannerView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iVideo_ivThumbVideo)
        public ImageView mIVideoIvThumbVideo;
        @BindView(R.id.iVideo_lblVideoOfTheDay)
        public TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.iVideo_flVideoThumbImgHolder)
        public FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.iVideo_txtVideoTitle)
        public TextView mIVideoTxtVideoTitle;
        @BindView(R.id.iVideo_txtCategoryAndViewCount)
        public TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.iVideo_txtLanguageTitle)
        public TextView mIVideoTxtLanguageTitle;
        @BindView(R.id.iVideo_ivShareWhatsappListItem)
        public ImageView mIVideoIvShareWhatsappListItem;
        @BindView(R.id.iVideo_ivDeleteVideo)
        public ImageView mIVideoIvDeleteVideo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
