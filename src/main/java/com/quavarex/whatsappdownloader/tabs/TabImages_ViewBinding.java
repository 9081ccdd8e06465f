/*
 * Binds TabImages' list, refresh layout and error view to views found by id in its layout, and
 * releases them on unbind. The constructor does all lookups eagerly. unbind is single-use.
 */
package com.quavarex.whatsappdownloader.tabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavarex.whatsappdownloader.R;

import tr.xip.errorview.ErrorView;

public class TabImages_ViewBinding implements Unbinder
{
    public TabImages target;

    /**
     * Each lookup fails with an exception naming the field if the id is absent from source or the
     * view has a different type.
     */
    public TabImages_ViewBinding(TabImages target, View source)
    {
        this.target = target;

        target.mTabImageRvImagesList = Utils.findRequiredViewAsType(source, R.id.tabImage_rvImagesList, "field 'mTabImageRvImagesList'", RecyclerView.class);
        target.mTabImageSrlImageView = Utils.findRequiredViewAsType(source, R.id.tabImage_srlImageView, "field 'mTabImageSrlImageView'", SwipeRefreshLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.merror_view, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind()
    {
        TabImages target = this.target;
        // Guards against a double unbind. The binder drops its target before nulling the
        // fragment's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabImageRvImagesList = null;
        target.mTabImageSrlImageView = null;
        target.errorView = null;
    }
}
