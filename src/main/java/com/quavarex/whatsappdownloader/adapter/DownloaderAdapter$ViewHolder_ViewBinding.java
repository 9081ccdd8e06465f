/*
 * Fills the eight view fields of a DownloaderAdapter.ViewHolder from one list-item view and sets
 * them back to null on unbind. Each lookup requires its id to be in the item layout with the
 * stated type. A layout change that drops or retypes one of these views therefore fails at binding
 * time rather than later. unbind may run once, because the target reference is cleared before the
 * fields.
 */
package com.quavarex.whatsappdownloader.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavarex.whatsappdownloader.R;

public class DownloaderAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DownloaderAdapter.ViewHolder target;

    public DownloaderAdapter$ViewHolder_ViewBinding(DownloaderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Of these views, DownloaderAdapter sets click listeners on the share image and on the
        // thumbnail holder.
        target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.iVideo_ivThumbVideo, "field 'mIVideoIvThumbVideo'", ImageView.class);
        target.mIVideoLblVideoOfTheDay = Utils.findRequiredViewAsType(source, R.id.iVideo_lblVideoOfTheDay, "field 'mIVideoLblVideoOfTheDay'", TextView.class);
        target.mIVideoFlVideoThumbImgHolder = Utils.findRequiredViewAsType(source, R.id.iVideo_flVideoThumbImgHolder, "field 'mIVideoFlVideoThumbImgHolder'", FrameLayout.class);
        target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtVideoTitle, "field 'mIVideoTxtVideoTitle'", TextView.class);
        target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.iVideo_txtCategoryAndViewCount, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
        target.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtLanguageTitle, "field 'mIVideoTxtLanguageTitle'", TextView.class);
        target.mIVideoIvShareWhatsappListItem = Utils.findRequiredViewAsType(source, R.id.iVideo_ivShareWhatsappListItem, "field 'mIVideoIvShareWhatsappListItem'", ImageView.class);
        target.mIVideoIvDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iVideo_ivDeleteVideo, "field 'mIVideoIvDeleteVideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        DownloaderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null drops the holder's references to the item's views.
        target.mIVideoIvThumbVideo = null;
        target.mIVideoLblVideoOfTheDay = null;
        target.mIVideoFlVideoThumbImgHolder = null;
        target.mIVideoTxtVideoTitle = null;
        target.mIVideoTxtCategoryAndViewCount = null;
        target.mIVideoTxtLanguageTitle = null;
        target.mIVideoIvShareWhatsappListItem = null;
        target.mIVideoIvDeleteVideo = null;
    }
}
