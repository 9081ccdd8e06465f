/*
 * Starts the NotificationCustomize service with a OneSignal payload in its intent, then reads what
 * the shadow NotificationManager has recorded. A payload with a title and a message must post one
 * notification that opens MainActivity; one without a title must post none.
 */
package com.quavarex.whatsappdownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.onesignal.NotificationExtenderService;
import com.quavarex.whatsappdownloader.services.NotificationCustomize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationCustomizeTest {

    @Test
    public void pushWithTitleAndMessagePostsNotificationOpeningMain() {
        List<Notification> posted = push("{\"title\":\"Hello\",\"message\":\"New statuses\"}");

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New statuses", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent unwraps the PendingIntent, so this checks what tapping the notification
        // would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void pushWithoutTitleShowsNothing() {
        // A message alone is not enough; a missing title means nothing is posted.
        assertEquals(0, push("{\"message\":\"New statuses\"}").size());
    }

    private static List<Notification> push(String payload) {
        // create then startCommand(0, 1) runs the service's start path once, with flags 0 and
        // start id 1, carrying the JSON under OneSignal's payload key.
        Robolectric.buildService(NotificationCustomize.class,
                new Intent().putExtra(NotificationExtenderService.EXTRA_PAYLOAD, payload)).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted during the test, so a size of 1 means exactly one
        // post.
        return shadowOf(manager).getAllNotifications();
    }
}
