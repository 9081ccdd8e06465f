package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for the push service's notification payload: the data sent with the push.
 */
public class OSNotificationPayload {
    /**
     * Only additionalData; the real payload has more fields.
     */
    public JSONObject additionalData;
}
