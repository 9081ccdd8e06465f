/*
 * Fills the five ImageView fields of a downloaded-video row from the row view passed to it, and
 * clears all of them on unbind.
 */
package com.quavarex.whatsappdownloader.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavarex.whatsappdownloader.R;

/**
 * Binds and clears the five ImageView fields of the downloaded video row holder.
 */
public class VideoDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VideoDownloadAdapter.ViewHolder target;

  public VideoDownloadAdapter$ViewHolder_ViewBinding(VideoDownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Several field names differ from their ids, so each lookup pairs an id with the field it
    // fills. A missing id, or a view that is not an ImageView, makes the lookup throw with the
    // quoted field name.
    target.myStatusLogo = Utils.findRequiredViewAsType(source, R.id.mStatus_Logo, "field 'myStatusLogo'", ImageView.class);
    target.myStatusShare = Utils.findRequiredViewAsType(source, R.id.mStatus_Share, "field 'myStatusShare'", ImageView.class);
    target.mStatus_view = Utils.findRequiredViewAsType(source, R.id.mStatus_view, "field 'mStatus_view'", ImageView.class);
    target.myStatusDelete = Utils.findRequiredViewAsType(source, R.id.mStatus_delete, "field 'myStatusDelete'", ImageView.class);
    target.mIStatusIvPlay = Utils.findRequiredViewAsType(source, R.id.mStatus_Play, "field 'mIStatusIvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoDownloadAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because the first call clears the target; the fields are nulled only
    // after this guard passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myStatusLogo = null;
    target.myStatusShare = null;
    target.mStatus_view = null;
    target.myStatusDelete = null;
    target.mIStatusIvPlay = null;
  }
}
