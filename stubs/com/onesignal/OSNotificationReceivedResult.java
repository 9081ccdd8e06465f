package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the push service's received-notification result: the delivered payload.
 */
public class OSNotificationReceivedResult {
    public OSNotificationPayload payload = new OSNotificationPayload();

    public OSNotificationReceivedResult(JSONObject additionalData) {
        // The whole push JSON lands here, not only the custom data.
        payload.additionalData = additionalData;
    }
}
