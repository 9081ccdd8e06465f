/*
 * Finds TabVideos' error view, video list and swipe-refresh layout in the given view, assigns them
 * to its fields, and nulls them again on unbind.
 */
package com.quavarex.whatsappdownloader.tabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavarex.whatsappdownloader.R;

import tr.xip.errorview.ErrorView;

/**
 * Binding returned by ButterKnife.bind for TabVideos. It fills the three annotated view fields.
 */
public class TabVideos_ViewBinding implements Unbinder
{
    public TabVideos target;

    public TabVideos_ViewBinding(TabVideos target, View source)
    {
        this.target = target;

        // Each lookup throws with the quoted field name if its id is missing from the layout or
        // the view is not of the expected class, so all three ids must stay in TabVideos' layout.
        target.errorView = Utils.findRequiredViewAsType(source, R.id.merror_view, "field 'errorView'", ErrorView.class);
        target.mTabVideoRvVideosList = Utils.findRequiredViewAsType(source, R.id.tabVideo_rvVideosList, "field 'mTabVideoRvVideosList'", RecyclerView.class);
        target.mTabVideoSrlVideoView = Utils.findRequiredViewAsType(source, R.id.tabVideo_srlVideoView, "field 'mTabVideoSrlVideoView'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        TabVideos target = this.target;
        // The first unbind clears the target, so any later call fails here before touching the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorView = null;
        target.mTabVideoRvVideosList = null;
        target.mTabVideoSrlVideoView = null;
    }
}
