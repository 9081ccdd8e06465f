package com.onesignal;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push service's notification extender; no push server can be reached here. A
 * delivered push is an Intent whose EXTRA_PAYLOAD holds the JSON data. The subclass gets it in
 * onNotificationProcessing and may post the default notification through displayNotification.
 */
public abstract class NotificationExtenderService extends Service {
    public static final String EXTRA_PAYLOAD = "payload";
    public static int lastNotificationId;
    public JSONObject payload;

    /**
     * Override settings: the extender may change the default builder, or return null to post
     * nothing.
     */
    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    public static class Result {
        public int androidNotificationId;
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            payload = new JSONObject(intent.getStringExtra(EXTRA_PAYLOAD));
            // The returned flag is ignored here, whereas the real service shows the default
            // notification itself when it is false.
            onNotificationProcessing(new OSNotificationReceivedResult(payload));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    protected final Result displayNotification(OverrideSettings settings) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(payload.optString("title"))
                .setContentText(payload.optString("message"));
        if (settings.extender != null)
            builder = settings.extender.extend(builder);
        Result result = new Result();
        result.androidNotificationId = ++lastNotificationId;
        if (builder != null)
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(result.androidNotificationId, builder.build());
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
