/*
 * Builds an auto-cancelling notification with the system info icon and posts it under the given
 * tag.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

/**
 * Posts a notification whose tap starts the given intent.
 */
public class NotificationHelper {
    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void show(String title, String body, String summary, Intent intent, String tag) {
        // The clock in milliseconds, cut to an int, serves as both request code and notification
        // id. Calls in different milliseconds therefore get separate notifications and separate
        // PendingIntents. If a PendingIntent with a matching request code already exists,
        // FLAG_UPDATE_CURRENT gives it the new intent's extras.
        int id = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setSubText(summary)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(tag, id, builder.build());
    }
}
