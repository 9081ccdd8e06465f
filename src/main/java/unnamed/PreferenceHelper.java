/*
 * Wraps private SharedPreferences files, reading or writing one string value at a time.
 */
package unnamed;

import android.content.Context;

/**
 * Reads and writes single strings in a named SharedPreferences file.
 */
public class PreferenceHelper {

    public static void putString(Context context, String file, String key, String value) {
        // apply updates the in-memory value at once and writes it to disk asynchronously.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns defaultValue when the key has never been written.
     */
    public static String getString(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
