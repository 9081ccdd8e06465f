package com.quavarex.whatsappdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the app as its host does: `mvn test -Dtest=Launcher [-Dstatuses=DIR]`. It plays only the
 * phone's part (storage, permission, the status files of DIR), starts SplashActivity, lets its 2 s
 * pass, then prints the activity reached with the texts it shows and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Phone.mountStorageAndGrant();
        // The statuses property is optional; without it no status folder is created.
        String statuses = System.getProperty("statuses");
        if (statuses != null) {
            Phone.statuses().mkdirs();
            // DIR must name an existing folder, since listFiles returns null for anything else.
            for (File file : new File(statuses).listFiles()) {
                File copy = new File(Phone.statuses(), file.getName());
                Files.copy(file.toPath(), copy.toPath());
                // Every copy gets a 64 x 64 frame from the decoder, so video statuses have a
                // thumbnail.
                Phone.decoderAnswers(copy, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
            }
        }

        Activity activity = Robolectric.setupActivity(SplashActivity.class);
        // The splash moves on only after 2 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // next stays null if the splash did not move on, for example while a request is pending;
        // the splash itself is then reported.
        if (next != null)
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Glide decodes on its own threads, then fades each image in on the main looper's clock.
        for (int i = 0; i < 50; i++) {
            // 50 rounds of 50 ms give 2.5 s of looper time. The real 20 ms sleeps give Glide's
            // threads at least 1 s of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        System.out.println("Reached " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The first frame starts Glide's fade-in; the one drawn after it shows the images.
        root.draw(new Canvas(screen));
        // One more second of looper time lets the fade-in finish before the second draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and target must already exist.
        try (OutputStream out = new FileOutputStream("target/launch.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/launch.png");
    }

    /**
     * Depth-first walk that prints only shown, non-empty texts. Buttons are TextViews, so their
     * labels print as well.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            System.out.println("  text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
