package unnamed;

import android.os.Environment;

/**
 * Checks on the state of external storage.
 */
public class StorageUtils {

    /**
     * External storage can be read and written only while it is mounted.
     */
    public static boolean isStorageReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
