package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner view. No ad network can be reached here, so it stays an
 * empty view.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }
}
