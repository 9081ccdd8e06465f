/*
 * Tests SplashActivity's start-up paths. With the storage permission held, it waits 2 s, starts
 * MainActivity and finishes. Without it, the activity asks with request code 105. It asks again
 * after an ordinary denial or an interrupted request, and stops after a denial with "don't ask
 * again". The activity also stores its registration id on resume, and shows a RETRY snackbar when
 * offline. Robolectric records permission requests as activities started for a result, which
 * answer() replies to.
 */
package com.quavarex.whatsappdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The permission names sent back with each answer, matching the one request the splash makes.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void withPermissionOpensMainAfterTwoSecondsAndFinishes() {
        Phone.mountStorageAndGrant();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        // After 1900 ms nothing has started; 100 ms more reaches the 2000 ms mark, where
        // MainActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutPermissionAsksUntilGranted() {
        // Storage is mounted but the permission is not granted, so the splash must request it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(105, shadowOf(splash).getLastRequestedPermission().requestCode);

        // With rationale allowed, a denial counts as an ordinary one, so the splash must ask
        // again.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        answer(splash, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(splash.getString(R.string.enable_permission), ShadowToast.getTextOfLatestToast());
        // answer() requires a pending request each time, so the final grant succeeding proves a
        // new request followed both the denial and the interrupted one.
        answer(splash, null);
        answer(splash, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Rationale stays off here, so the denial reads as "don't ask again": a toast and no further
     * request.
     */
    @Test
    public void deniedWithDontAskAgainStopsAsking() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        answer(splash, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(splash.getString(R.string.enable_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
    }

    /**
     * Answers the pending permission request as the system does; null is an interrupted request.
     */
    private static void answer(SplashActivity splash, int[] results) {
        // Takes the pending request, which Robolectric records as an activity started for a
        // result.
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertNotNull("no permission request pending", request);
        // The extras carry names and results under the keys the system itself uses for permission
        // replies.
        Intent data = results == null ? null : new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivering RESULT_OK with the request's intent routes the reply to the activity's
        // permission callback.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void onResumeKeepsTheRegistrationId() {
        Phone.mountStorageAndGrant();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Phone.idle();

        // The id read on resume must equal the one stored under "register_id"/"register_fid"; when
        // online, no snackbar appears.
        assertNotNull(splash.registrationId);
        assertEquals(splash.registrationId, PreferenceHelper.getString(splash, "register_id", "register_fid", null));
        assertNull(snackbar(splash.getWindow().getDecorView()));
    }

    @Test
    public void offlineShowsSnackbarWhoseRetryChecksAgain() {
        Phone.mountStorageAndGrant();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Phone.idle();

        View bar = snackbar(splash.getWindow().getDecorView());
        assertNotNull(bar);
        Button retry = bar.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("RETRY", retry.getText().toString());
        retry.performClick();
        // After RETRY, a different snackbar instance appears, so the tap ran the connectivity
        // check again and, still offline, showed a fresh bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View again = snackbar(splash.getWindow().getDecorView());
        assertNotNull(again);
        assertNotSame(bar, again);
    }

    /**
     * Depth-first search of the view tree; returns the first SnackbarLayout found, or null.
     */
    private static View snackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout)
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = snackbar(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}
