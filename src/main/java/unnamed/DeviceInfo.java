package unnamed;

/**
 * The push registration id and the Android id of this device.
 */
public class DeviceInfo {
    public String registrationId;
    public String androidId;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public DeviceInfo(String registrationId, String androidId) {
        this.registrationId = registrationId;
        this.androidId = androidId;
    }
}
