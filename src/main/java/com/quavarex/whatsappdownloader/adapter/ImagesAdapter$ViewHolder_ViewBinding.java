/*
 * Connects the five ImageView fields of an ImagesAdapter.ViewHolder to the views in its row, and
 * clears them again on unbind. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding" and calls this two-argument constructor, so the name and the signature must stay
 * as they are.
 */
package com.quavarex.whatsappdownloader.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavarex.whatsappdownloader.R;

public class ImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ImagesAdapter.ViewHolder target;

  public ImagesAdapter$ViewHolder_ViewBinding(ImagesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or is not an
    // ImageView, and puts the quoted field name into the message.
    target.myStatusLogo = Utils.findRequiredViewAsType(source, R.id.mStatus_Logo, "field 'myStatusLogo'", ImageView.class);
    target.myStatusShare = Utils.findRequiredViewAsType(source, R.id.mStatus_Share, "field 'myStatusShare'", ImageView.class);
    target.myStatusWhatsapp = Utils.findRequiredViewAsType(source, R.id.mStatus_Whatsapp, "field 'myStatusWhatsapp'", ImageView.class);
    target.myStatusSave = Utils.findRequiredViewAsType(source, R.id.mStatus_Save, "field 'myStatusSave'", ImageView.class);
    target.mIStatusIvPlay = Utils.findRequiredViewAsType(source, R.id.mStatus_Play, "field 'mIStatusIvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.myStatusLogo = null;
    target.myStatusShare = null;
    target.myStatusWhatsapp = null;
    target.myStatusSave = null;
    target.mIStatusIvPlay = null;
  }
}
