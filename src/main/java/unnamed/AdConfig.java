package unnamed;

/**
 * Ad unit ids of the app's placements.
 */
public class AdConfig {
    /**
     * A compile-time constant, so it is copied into every class that reads it.
     */
    public static final String FULLSCREEN_UNIT_ID = "fullscreen-splash";
}
