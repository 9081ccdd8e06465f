/*
 * Connects TabImagesDownload's three view fields to views in its inflated layout, and later clears
 * them. The constructor looks up each view by id and expected type in the source view. unbind
 * nulls the same fields and works only once per binder.
 */
package com.quavarex.whatsappdownloader.tabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavarex.whatsappdownloader.R;

import tr.xip.errorview.ErrorView;

public class TabImagesDownload_ViewBinding implements Unbinder
{
    public TabImagesDownload target;

    /**
     * findRequiredViewAsType throws if a view is missing or has another type. The quoted field
     * name is used in that error message.
     */
    public TabImagesDownload_ViewBinding(TabImagesDownload target, View source)
    {
        this.target = target;

        target.mTabImageRvImagesList = Utils.findRequiredViewAsType(source, R.id.tabImage_rvImagesList, "field 'mTabImageRvImagesList'", RecyclerView.class);
        target.mTabImageSrlImageView = Utils.findRequiredViewAsType(source, R.id.tabImage_srlImageView, "field 'mTabImageSrlImageView'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.merror_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind()
    {
        TabImagesDownload target = this.target;
        // A second unbind call throws IllegalStateException. target is cleared first so the binder
        // stops referencing the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's bound view fields are null until the next bind in
        // onCreateView.
        target.mTabImageRvImagesList = null;
        target.mTabImageSrlImageView = null;
        target.errorView = null;
    }
}
