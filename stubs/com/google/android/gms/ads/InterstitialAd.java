package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's fullscreen ad. No ad network can be reached here, so nothing ever
 * loads: isLoaded() stays false and show() is never reached by the app.
 */
public class InterstitialAd {
    public String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, unlike real loaded ads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
