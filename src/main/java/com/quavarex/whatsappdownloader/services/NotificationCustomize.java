/*
 * Takes over display of incoming OneSignal push notifications and posts them through
 * NotificationHelper instead. onNotificationProcessing installs an extender that reads the
 * payload's additional data. The extender calls showNotification, which builds an intent for
 * MainActivity and passes title, message and the tag field to displayNotification. Returning true
 * from the processing callback tells OneSignal the notification was handled here.
 */
package com.quavarex.whatsappdownloader.services;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.quavarex.whatsappdownloader.MainActivity;

import org.json.JSONObject;

import unnamed.NotificationDisplayer;
import unnamed.NotificationHelper;

public class NotificationCustomize extends NotificationExtenderService
{
    /**
     * Passed as the tags argument to NotificationHelper.show. Nothing in this class assigns it, so
     * it stays null unless it is set from outside.
     */
    public String tag;

    @Override
    public boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult)
    {
        // Custom key/value data sent with the push. showNotification reads the "type", "title" and
        // "message" keys from it.
        final JSONObject payload = receivedResult.payload.additionalData;
        NotificationExtenderService.OverrideSettings settings = new NotificationExtenderService.OverrideSettings();
        // The notification is posted by NotificationHelper; the default builder is discarded
        settings.extender = new NotificationCompat.Extender()
        {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder)
            {
                try
                {
                    showNotification(payload);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return null;
            }
        };
        // Hands the override settings to the library and reports the Android notification id it
        // returns to NotificationDisplayer.
        NotificationDisplayer.onDisplayed(displayNotification(settings).androidNotificationId);
        return true;
    }

    /**
     * Any exception is swallowed, so no notification appears in that case. For example, a payload
     * without "title" makes getString throw JSONException. Example:
     * {"type":5,"title":"Hi","message":"New"} reaches the default branch and opens MainActivity
     * with title "Hi" and body "New".
     */
    public final void showNotification(JSONObject payload)
    {
        try
        {
            // A payload without a "type" key falls back to 0; every type opens MainActivity.
            int notificationType = 0;
            if (payload.has("type"))
                notificationType = payload.getInt("type");

            Intent intent = null;
            switch (notificationType)
            {
                default:
                case 0:
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    break;
            }
            // The summary is always passed as an empty string.
            displayNotification(this.getApplicationContext(), payload.getString("title"), payload.getString("message"), "", tag, intent);
        }
        catch (Exception ignored) {}
    }

    /**
     * The intent must be non-null because its flags are set before it is shown.
     */
    public final void displayNotification(Context context, String title, String body, String summary, String tags, Intent intent)
    {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        // With SINGLE_TOP and CLEAR_TOP, an existing instance of the target activity is reused and
        // any activities above it are closed, instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationHelper.show(title, body, summary, intent, tags);
    }
}
