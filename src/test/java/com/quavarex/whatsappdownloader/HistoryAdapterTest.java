/*
 * Checks HistoryAdapter with a list that mixes AdView objects and plain strings. Positions 0 and 4
 * hold ads and share the banner card type. Rebinding one card from position 0 to position 4 swaps
 * the ad: the card holds only the new AdView, and the old one is detached, so it can later be
 * added to another parent. Position 1 gets the row holder, with its thumbnail view found.
 */
package com.quavarex.whatsappdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.quavarex.whatsappdownloader.adapter.HistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {

    @Test
    public void everyFourthItemShowsItsAdInTheBannerCard() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdView first = new AdView(activity);
        AdView second = new AdView(activity);
        // Ads sit at positions 0 and 4, with strings at 1 to 3.
        HistoryAdapter adapter = new HistoryAdapter(activity, new ArrayList<Object>(Arrays.asList(first, "a", "b", "c", second)));
        FrameLayout parent = new FrameLayout(activity);

        RecyclerView.ViewHolder card = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        assertSame(card.itemView, first.getParent());
        // Android's addView throws for a child that still has a parent, so the card must drop the
        // first ad before taking the second.
        adapter.bindViewHolder(card, 4);
        assertEquals(1, ((ViewGroup) card.itemView).getChildCount());
        assertSame(card.itemView, second.getParent());
        assertNull(first.getParent());

        HistoryAdapter.ViewHolder row = (HistoryAdapter.ViewHolder) adapter.createViewHolder(parent, adapter.getItemViewType(1));
        assertNotNull(row.mIVideoIvThumbVideo);
    }
}
