package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the push service's registration and display tracking; no push server can be reached
 * here. The registration id is made on this device once per install and kept in preferences.
 */
public class NotificationDisplayer {
    public static Context context;
    public static int lastDisplayedId;

    public interface Callback {
        void onRegistrationId(String registrationId, String otherInfo);
    }

    /**
     * Called once by the application before any registration.
     */
    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    /**
     * Calls back on the main thread with this install's registration id.
     */
    public static void register(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String id = PreferenceHelper.getString(context, "push_service", "registration_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    PreferenceHelper.putString(context, "push_service", "registration_id", id);
                }
                callback.onRegistrationId(id, null);
            }
        });
    }

    public static void onDisplayed(int notificationId) {
        lastDisplayedId = notificationId;
    }
}
