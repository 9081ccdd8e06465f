/*
 * Attaches the splash layout's root RelativeLayout to SplashActivity and clears it again on
 * unbind, which throws if called a second time.
 */
package com.quavarex.whatsappdownloader;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Throws while binding if the layout has no view with this id, or if that view is not a
        // RelativeLayout.
        target.mSplashMainView = Utils.findRequiredViewAsType(source, R.id.mSplash_MainView, "field 'mSplashMainView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashMainView = null;
    }
}
