/*
 * Connects DisplayActivity's two view fields to the views in its content layout, and clears them
 * again on unbind.
 */
package com.quavarex.whatsappdownloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the image and the video view of DisplayActivity.
 */
public class DisplayActivity_ViewBinding implements Unbinder {
    public DisplayActivity target;

    public DisplayActivity_ViewBinding(DisplayActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout must contain both ids.
        target.mDisplayImage = Utils.findRequiredViewAsType(source, R.id.displayImage, "field 'mDisplayImage'", ImageView.class);
        target.mDisplayVideo = Utils.findRequiredViewAsType(source, R.id.displayVideo, "field 'mDisplayVideo'", VideoView.class);
    }

    @Override
    public void unbind() {
        DisplayActivity target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDisplayImage = null;
        target.mDisplayVideo = null;
    }
}
