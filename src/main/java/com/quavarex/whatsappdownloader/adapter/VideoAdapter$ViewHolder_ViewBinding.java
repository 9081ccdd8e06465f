/*
 * Connects the five ImageView fields of a VideoAdapter.ViewHolder to its row views and clears them
 * on unbind. ButterKnife.bind finds this class by the holder's binary name plus "_ViewBinding" and
 * calls this constructor, so both must keep their current form.
 */
package com.quavarex.whatsappdownloader.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavarex.whatsappdownloader.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VideoAdapter.ViewHolder target;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is absent or is not an
    // ImageView.
    target.myStatusLogo = Utils.findRequiredViewAsType(source, R.id.mStatus_Logo, "field 'myStatusLogo'", ImageView.class);
    target.myStatusShare = Utils.findRequiredViewAsType(source, R.id.mStatus_Share, "field 'myStatusShare'", ImageView.class);
    target.myStatusWhatsapp = Utils.findRequiredViewAsType(source, R.id.mStatus_Whatsapp, "field 'myStatusWhatsapp'", ImageView.class);
    target.myStatusSave = Utils.findRequiredViewAsType(source, R.id.mStatus_Save, "field 'myStatusSave'", ImageView.class);
    target.mIStatusIvPlay = Utils.findRequiredViewAsType(source, R.id.mStatus_Play, "field 'mIStatusIvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.myStatusLogo = null;
    target.myStatusShare = null;
    target.myStatusWhatsapp = null;
    target.myStatusSave = null;
    target.mIStatusIvPlay = null;
  }
}
