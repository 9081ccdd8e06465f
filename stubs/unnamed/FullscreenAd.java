package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad service's fullscreen ad. No ad network can be reached here, so nothing ever
 * loads: isLoaded() stays false and show() is never reached by the app.
 */
public class FullscreenAd {
    public String unitId;

    public FullscreenAd(Context context) {
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void load(AdParams params) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
