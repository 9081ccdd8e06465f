package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request parameters; the app sends none.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
