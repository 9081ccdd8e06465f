/*
 * Shows a mixed list in a RecyclerView, where every row whose position is a multiple of four hosts
 * an AdView taken from the list itself. Positions map straight to list indices, so the caller must
 * put an AdView at indices 0, 4, 8 and so on. onBindViewHolder fills only banner rows, by moving
 * that AdView into the row. Item rows are inflated but not filled here.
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

import com.google.android.gms.ads.AdView;
import com.quavarex.whatsappdownloader.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Held by reference. Any element at a banner index that is not an AdView makes the cast in
     * onBindViewHolder throw.
     */
    public ArrayList<Object> items;

    public HistoryAdapter(Activity activity, ArrayList<Object> adapterItems) {
        this.activity = activity;
        this.items = adapterItems;
    }

    @Override
    public int getItemCount() {
        // No extra rows are counted for banners, because the banners are elements of the list
        // itself.
        return items.size();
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
            case 1:
                final BannerAdHolder bannerAdHolder = (BannerAdHolder) holder;
                // For example, row 8 shows items.get(8), which must be an AdView.
                AdView adView = (AdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) bannerAdHolder.itemView;

                if (adCardView.getChildCount() > 0)
                    adCardView.removeAllViews();

                // A view can have only one parent, and addView throws if it already has one. The
                // AdView is therefore detached from any row that showed it before, then added
                // here.
                if (adView.getParent() != null)
                    ((ViewGroup) (adView.getParent())).removeView(adView);

                adCardView.addView(adView);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mitem = null;

        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(activity).inflate(R.layout.list_item_video, parent, false);
                mitem = new ViewHolder(v1);
                break;
            // Any type other than 0, which here can only be 1, gets the banner layout.
            default:
                View v2 = LayoutInflater.from(activity).inflate(R.layout.banner_ads, parent, false);
                mitem = new BannerAdHolder(v2);
                break;
        }

        return mitem;
    }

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
