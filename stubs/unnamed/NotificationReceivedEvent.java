package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the push service's received-notification event: the delivered payload.
 */
public class NotificationReceivedEvent {
    public Notification notification = new Notification();

    public NotificationReceivedEvent(JSONObject data) {
        notification.data = data;
    }

    public static class Notification {
        public JSONObject data;
    }
}
