package unnamed;

/**
 * Stand-in for the ad service's request parameters; the app sends none.
 */
public class AdParams {

    public static class Builder {
        public AdParams build() {
            return new AdParams();
        }
    }
}
