/*
 * Checks under Robolectric that DisplayActivity shows an image when launched with an "images"
 * path, and plays a video when launched with a "videos" path. The image test prepares a file
 * through the Phone helper and then waits for the asynchronous load. The video test only inspects
 * the VideoView's shadow.
 */
package com.quavarex.whatsappdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    @Test
    public void showsTheImageItIsGiven() throws Exception {
        Phone.mountStorageAndGrant();
        File image = Phone.putFile(Phone.statuses(), "a.png");
        // setup drives the activity through onCreate, onStart and onResume before the assertions
        // run.
        final DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class,
                new Intent().putExtra("images", image.getPath())).setup().get();

        assertEquals(View.VISIBLE, display.mDisplayImage.getVisibility());
        assertEquals(View.GONE, display.mDisplayVideo.getVisibility());
        // The image arrives asynchronously, so the test waits until the view holds a drawable that
        // is not a BitmapDrawable.
        assertTrue(Phone.idleUntil(() -> {
            Drawable shown = display.mDisplayImage.getDrawable();
            return shown != null && !(shown instanceof BitmapDrawable);
        }));
    }

    @Test
    public void playsTheVideoItIsGiven() {
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class,
                new Intent().putExtra("videos", "/statuses/a.mp4")).setup().get();

        assertEquals(View.VISIBLE, display.mDisplayVideo.getVisibility());
        ShadowVideoView video = shadowOf(display.mDisplayVideo);
        assertEquals("/statuses/a.mp4", video.getVideoPath());
        // START in the shadow records that start() was called after the path was set.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
