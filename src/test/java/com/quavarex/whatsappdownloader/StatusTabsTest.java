/*
 * Tests MainActivity's images and videos tabs against files that Phone writes into the WhatsApp
 * statuses folder, along with each row's send, share, save and open buttons. The static helpers
 * here are shared with DownloadsTest. start idles the looper so the tabs have loaded, and tabs
 * reads the fragments from the view pager's TabsAdapter, with index 0 for images and 1 for videos.
 * refresh fires a tab's pull-to-refresh listener directly. The assert helpers check the intents
 * and the toasts that taps produce. assertOpens switches the network off, so anything run after it
 * in a test runs offline.
 */
package com.quavarex.whatsappdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.quavarex.whatsappdownloader.adapter.TabsAdapter;
import com.quavarex.whatsappdownloader.tabs.TabImages;
import com.quavarex.whatsappdownloader.tabs.TabVideos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tr.xip.errorview.ErrorView;
import unnamed.StatusFile;

/**
 * The status tabs of MainActivity and the actions of their rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest {

    @Before
    public void setUp() {
        Phone.mountStorageAndGrant();
    }

    /**
     * Only jpg, jpeg and png files are listed; the mp4 and txt files are left out. A refresh picks
     * up a file added later.
     */
    @Test
    public void imagesTabListsStatusImagesAndRefreshes() throws Exception {
        for (String name : new String[]{"a.jpg", "b.jpeg", "c.png", "d.mp4", "e.txt"})
            Phone.putFile(Phone.statuses(), name);
        TabImages tab = (TabImages) tabs(start(MainActivity.class))[0];
        assertEquals(names("a.jpg", "b.jpeg", "c.png"), names(tab.images));
        // The adapter holds exactly the three images, with no extra entries.
        assertEquals(3, tab.mTabImageRvImagesList.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.errorView.getVisibility());

        Phone.putFile(Phone.statuses(), "f.png");
        refresh(tab.mTabImageSrlImageView);
        assertEquals(names("a.jpg", "b.jpeg", "c.png", "f.png"), names(tab.images));
    }

    /**
     * mp4, flv and mkv files are listed and the jpg is not; Phone's fake decoder answers give each
     * video a thumbnail.
     */
    @Test
    public void videosTabListsStatusVideosWithThumbnailsAndRefreshes() throws Exception {
        for (String name : new String[]{"a.mp4", "b.flv", "c.mkv", "d.jpg"})
            Phone.putFile(Phone.statuses(), name);
        TabVideos tab = (TabVideos) tabs(start(MainActivity.class))[1];
        assertEquals(names("a.mp4", "b.flv", "c.mkv"), names(tab.videos));
        for (StatusFile video : tab.videos)
            assertTrue(((unnamed.VideoFile) video).getThumbnail() != null);
        assertEquals(View.GONE, tab.errorView.getVisibility());

        Phone.putFile(Phone.statuses(), "e.mp4");
        refresh(tab.mTabVideoSrlVideoView);
        assertEquals(4, tab.videos.size());
    }

    /**
     * broken.mp4 is an empty file with no decoder answers; both rows must still be bound, and the
     * good clip's thumbnail must load.
     */
    @Test
    public void videoWithoutThumbnailLeavesTheOtherRowsBound() throws Exception {
        Phone.putFile(Phone.statuses(), "clip.mp4");
        assertTrue(new File(Phone.statuses(), "broken.mp4").createNewFile());
        TabVideos tab = (TabVideos) tabs(start(MainActivity.class))[1];
        assertEquals(names("clip.mp4", "broken.mp4"), names(tab.videos));
        assertEquals(2, tab.mTabVideoRvVideosList.getChildCount());
        // The list order is not fixed, so the row index of clip.mp4 is worked out first.
        int clip = tab.videos.get(0).getFileName().equals("clip.mp4") ? 0 : 1;
        final ImageView thumbnail = tab.mTabVideoRvVideosList.getChildAt(clip).findViewById(R.id.mStatus_Logo);
        // Glide loads off the main thread, so the looper is idled until the drawable arrives.
        assertTrue(Phone.idleUntil(() -> thumbnail.getDrawable() instanceof GlideDrawable));
    }

    /**
     * No statuses folder, then an empty one, then only a txt file, then removed storage: each case
     * must show the images error. Hiding the error before each refresh proves the refresh showed
     * it again.
     */
    @Test
    public void tabsShowTheirErrorWhenNothingCanBeListed() throws Exception {
        Fragment[] tabs = tabs(start(MainActivity.class));
        TabImages images = (TabImages) tabs[0];
        assertError(images.errorView, R.string.no_image_found);
        assertError(((TabVideos) tabs[1]).errorView, R.string.no_videos_found);

        Phone.statuses().mkdirs();
        images.errorView.setVisibility(View.GONE);
        refresh(images.mTabImageSrlImageView);
        assertError(images.errorView, R.string.no_image_found);

        Phone.putFile(Phone.statuses(), "e.txt");
        images.errorView.setVisibility(View.GONE);
        refresh(images.mTabImageSrlImageView);
        assertError(images.errorView, R.string.no_image_found);

        Phone.putFile(Phone.statuses(), "a.jpg");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        images.errorView.setVisibility(View.GONE);
        refresh(images.mTabImageSrlImageView);
        // With storage removed, a.jpg is present yet nothing is listed.
        assertTrue(images.images.isEmpty());
        assertError(images.errorView, R.string.no_image_found);
    }

    @Test
    public void imageRowSendsSharesSavesAndOpens() throws Exception {
        File image = Phone.putFile(Phone.statuses(), "a.jpg");
        MainActivity main = start(MainActivity.class);
        View row = ((TabImages) tabs(main)[0]).mTabImageRvImagesList.getChildAt(0);
        // The play icon stays hidden on image rows.
        assertEquals(View.GONE, row.findViewById(R.id.mStatus_Play).getVisibility());

        row.findViewById(R.id.mStatus_Save).performClick();
        // Saving copies the status into the Images subfolder of the download path.
        assertTrue(new File(main.getDownloadPath(), "Images/a.jpg").isFile());
        assertSharing(main, row, image, "image/*");
        assertOpens(main, row.findViewById(R.id.mStatus_Logo), "images", image);
    }

    @Test
    public void videoRowShowsThumbnailSendsSavesSharesAndOpens() throws Exception {
        File video = Phone.putFile(Phone.statuses(), "a.mp4");
        MainActivity main = start(MainActivity.class);
        View row = ((TabVideos) tabs(main)[1]).mTabVideoRvVideosList.getChildAt(0);
        final ImageView thumbnail = row.findViewById(R.id.mStatus_Logo);
        assertEquals(View.VISIBLE, row.findViewById(R.id.mStatus_Play).getVisibility());
        assertTrue(Phone.idleUntil(() -> thumbnail.getDrawable() instanceof GlideDrawable));

        row.findViewById(R.id.mStatus_Save).performClick();
        assertTrue(new File(main.getDownloadPath(), "Videos/a.mp4").isFile());
        assertSharing(main, row, video, "video/*");
        assertOpens(main, thumbnail, "videos", video);

        // Once the file is gone, tapping share starts nothing.
        assertTrue(video.delete());
        row.findViewById(R.id.mStatus_Share).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Leaves the app offline for the rest of the test.
     */
    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /**
     * setupActivity runs the activity through to resume; idling then runs posted work, so the tabs
     * have loaded their lists.
     */
    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.setupActivity(screen);
        Phone.idle();
        return activity;
    }

    static Fragment[] tabs(Activity activity) {
        return ((TabsAdapter) ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).getAdapter()).tabs;
    }

    /**
     * Sets ignore order and duplicates, so comparisons hold whatever order the tabs list files in.
     */
    static Set<String> names(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    static Set<String> names(List<? extends StatusFile> files) {
        Set<String> names = new HashSet<>();
        for (StatusFile file : files)
            names.add(file.getFileName());
        return names;
    }

    /**
     * Pulls to refresh: calls the listener the tab set, as the layout does.
     */
    static void refresh(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener field, so this relies on that field name in
        // the support library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Runs work the refresh posted before the caller asserts on it.
        Phone.idle();
    }

    /**
     * Passes only if the error view is visible and its title shows the given string resource.
     */
    static void assertError(ErrorView errorView, int text) {
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(errorView.getContext().getString(text), errorView.title.getText().toString());
    }

    static void assertSharing(Activity activity, View row, File file, String type) {
        row.findViewById(R.id.mStatus_Whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(type, sent.getType());
        assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertShares(activity, row, file);
    }

    /**
     * The share button wraps an ACTION_SEND for the file in a chooser intent.
     */
    static void assertShares(Activity activity, View row, File file) {
        row.findViewById(R.id.mStatus_Share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Online the view opens DisplayActivity with the file's path; offline it shows a toast.
     */
    static void assertOpens(Activity activity, View view, String extra, File file) {
        // The first click happens online, before goOffline below.
        view.performClick();
        Intent display = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), display.getStringExtra(extra));

        goOffline();
        view.performClick();
        // Offline, no activity starts and the no-internet toast shows instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
