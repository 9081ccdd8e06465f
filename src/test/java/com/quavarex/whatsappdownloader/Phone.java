package com.quavarex.whatsappdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Plays the phone's part for the tests and the launcher: storage, permission, files, the video
 * decoder's answers and the main looper.
 */
public final class Phone {

    /**
     * The hidden .Statuses folder under external storage that the status tabs read.
     */
    public static File statuses() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    public static void mountStorageAndGrant() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Without this grant the splash asks for storage instead of moving on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes a small PNG under the given name; a video name gets the decoder's answers for its
     * thumbnail instead.
     */
    public static File putFile(File folder, String name) throws IOException {
        // Missing parent folders are created, so callers can name a folder that does not exist
        // yet.
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The content is always PNG, whatever the extension; an opaque fill makes the picture
        // visible in the launcher's screenshot.
        bitmap.eraseColor(Color.rgb(200, 60, 60));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        decoderAnswers(file, bitmap);
        return file;
    }

    /**
     * Registers answers for this exact absolute path: 64 x 64, a duration of 2000 ms, and a frame
     * at 1,000,000 µs, which is 1 s into the clip.
     */
    public static void decoderAnswers(File video, Bitmap frame) {
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(source, 1000000, frame);
    }

    public static void idle() {
        // Runs only the tasks already due; the looper clock does not advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for work such as Glide's that other threads
     * finish.
     */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        // At most 250 rounds with a 20 ms sleep, about 5 s of wall time, before it gives up with
        // false.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.call())
                return true;
            Thread.sleep(20);
        }
        return false;
    }
}
