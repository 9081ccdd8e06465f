package com.quavarex.whatsappdownloader.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavarex.whatsappdownloader.R;

/**
 * Binds the six row fields the history holder declares. The share and delete ids in the same
 * list_item_video layout are not looked up here.
 */
public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HistoryAdapter.ViewHolder target;

    public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails during
        // binding, and the message names the field.
        target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.iVideo_ivThumbVideo, "field 'mIVideoIvThumbVideo'", ImageView.class);
        target.mIVideoLblVideoOfTheDay = Utils.findRequiredViewAsType(source, R.id.iVideo_lblVideoOfTheDay, "field 'mIVideoLblVideoOfTheDay'", TextView.class);
        target.mIVideoFlVideoThumbImgHolder = Utils.findRequiredViewAsType(source, R.id.iVideo_flVideoThumbImgHolder, "field 'mIVideoFlVideoThumbImgHolder'", FrameLayout.class);
        target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtVideoTitle, "field 'mIVideoTxtVideoTitle'", TextView.class);
        target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.iVideo_txtCategoryAndViewCount, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
        target.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtLanguageTitle, "field 'mIVideoTxtLanguageTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIVideoIvThumbVideo = null;
        target.mIVideoLblVideoOfTheDay = null;
        target.mIVideoFlVideoThumbImgHolder = null;
        target.mIVideoTxtVideoTitle = null;
        target.mIVideoTxtCategoryAndViewCount = null;
        target.mIVideoTxtLanguageTitle = null;
    }
}
