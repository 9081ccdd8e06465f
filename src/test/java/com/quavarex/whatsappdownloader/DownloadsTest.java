/*
 * Robolectric tests that drive the downloads screen, the settings screen and MainActivity's menu
 * through their views. Phone fakes the storage and writes the files, under a "Status Downloader"
 * folder on external storage. StatusTabsTest's static helpers start each activity and idle the
 * looper, pull the tab fragments out of the view pager, and check the share and open intents.
 * setUp runs first in every test, so each screen starts with mounted storage and the write
 * permission granted. The settings test also saves a status through MainActivity's images tab, to
 * show that a changed folder takes effect.
 */
package com.quavarex.whatsappdownloader;

import static com.quavarex.whatsappdownloader.StatusTabsTest.assertError;
import static com.quavarex.whatsappdownloader.StatusTabsTest.assertOpens;
import static com.quavarex.whatsappdownloader.StatusTabsTest.assertShares;
import static com.quavarex.whatsappdownloader.StatusTabsTest.names;
import static com.quavarex.whatsappdownloader.StatusTabsTest.start;
import static com.quavarex.whatsappdownloader.StatusTabsTest.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quavarex.whatsappdownloader.adapter.DownloaderAdapter;
import com.quavarex.whatsappdownloader.tabs.TabImages;
import com.quavarex.whatsappdownloader.tabs.TabImagesDownload;
import com.quavarex.whatsappdownloader.tabs.TabVideosDownload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadItem;

/**
 * The downloads screen, its rows, the settings screen and the menu that opens both.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Default download folder the screens are expected to use; tests place files in its "Images"
     * and "Videos" subfolders.
     */
    private File downloads;

    @Before
    public void setUp() {
        // Runs before each test, so every activity started later finds mounted storage and the
        // write permission already granted.
        Phone.mountStorageAndGrant();
        // The settings test checks that this same path appears as the current folder, which ties
        // it to the app's default.
        downloads = new File(Environment.getExternalStorageDirectory(), "Status Downloader");
    }

    @Test
    public void menuOpensDownloadsAndSettings() {
        MainActivity main = start(MainActivity.class);
        // clickMenuItem returns true only when the activity handled the item;
        // getNextStartedActivity removes each intent it returns, so the second check sees only the
        // settings intent.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_downloads));
        assertEquals(DownloadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * b.mp4 sits in the Images folder yet must not be listed, so the images tab keeps only image
     * files; an existing but empty Videos folder gives that tab its empty-state error.
     */
    @Test
    public void downloadTabsListTheDownloadFolder() throws Exception {
        Phone.putFile(new File(downloads, "Images"), "a.png");
        Phone.putFile(new File(downloads, "Images"), "b.mp4");
        new File(downloads, "Videos").mkdirs();
        // Index 0 of the tab array is the images tab and index 1 the videos tab.
        TabImagesDownload images = (TabImagesDownload) tabs(start(DownloadActivity.class))[0];
        assertEquals(names("a.png"), names(images.images));
        assertEquals(View.GONE, images.errorView.getVisibility());
        assertError(((TabVideosDownload) tabs(images.getActivity())[1]).errorView, R.string.noDownloadVides);

        // A new DownloadActivity is started after the files change, so each half checks what the
        // tabs read when they are created.
        assertTrue(new File(downloads, "Images/a.png").delete());
        Phone.putFile(new File(downloads, "Videos"), "c.mkv");
        TabVideosDownload videos = (TabVideosDownload) tabs(start(DownloadActivity.class))[1];
        assertEquals(names("c.mkv"), names(videos.videos));
        assertError(((TabImagesDownload) tabs(videos.getActivity())[0]).errorView, R.string.noDownloadImage);
    }

    @Test
    public void downloadedImageRowOpensSharesAndDeletes() throws Exception {
        File image = Phone.putFile(new File(downloads, "Images"), "a.png");
        DownloadActivity activity = start(DownloadActivity.class);
        assertRowWorks(activity, ((TabImagesDownload) tabs(activity)[0]).mTabImageRvImagesList, "images", image);
    }

    @Test
    public void downloadedVideoRowOpensSharesAndDeletes() throws Exception {
        File video = Phone.putFile(new File(downloads, "Videos"), "a.mp4");
        DownloadActivity activity = start(DownloadActivity.class);
        assertRowWorks(activity, ((TabVideosDownload) tabs(activity)[1]).mTabVideoRvVideosList, "videos", video);
    }

    /**
     * Checks the only row of a one-file list: share, then the whole-row view, then the logo, and
     * deletion last. assertOpens leaves the device offline, so the delete step also shows that
     * deleting needs no network.
     */
    private static void assertRowWorks(DownloadActivity activity, RecyclerView list, String extra, File file) {
        View row = list.getChildAt(0);
        assertShares(activity, row, file);
        // Clicked while still online, before assertOpens switches the network off.
        row.findViewById(R.id.mStatus_view).performClick();
        Intent display = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), display.getStringExtra(extra));
        assertOpens(activity, row.findViewById(R.id.mStatus_Logo), extra, file);

        row.findViewById(R.id.mStatus_delete).performClick();
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        // With one file, deleting it must leave the adapter with no entries at all.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Changes the folder through the dialog, checks that a save from the main screen lands in the
     * new folder and that the downloads screen lists it, then checks that delete-all empties both
     * subfolders.
     */
    @Test
    public void settingsChangeTheFolderAndDeleteAllDownloads() throws Exception {
        SettingsActivity settings = start(SettingsActivity.class);
        assertEquals(downloads.getPath(), settings.textDirectory.getText().toString());
        settings.llPathChange.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        FrameLayout custom = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        // The dialog's custom frame holds the folder field as its first child, prefilled with the
        // current path.
        EditText folder = (EditText) custom.getChildAt(0);
        assertEquals(downloads.getPath(), folder.getText().toString());
        File chosen = new File(downloads.getParentFile(), "Chosen");
        folder.setText(chosen.getPath());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets work posted by the OK button run before the settings label is read.
        Phone.idle();
        assertEquals(chosen.getPath(), settings.textDirectory.getText().toString());

        Phone.putFile(Phone.statuses(), "a.jpg");
        MainActivity main = start(MainActivity.class);
        ((TabImages) tabs(main)[0]).mTabImageRvImagesList.getChildAt(0).findViewById(R.id.mStatus_Save).performClick();
        assertTrue(new File(chosen, "Images/a.jpg").isFile());
        assertEquals(names("a.jpg"), names(((TabImagesDownload) tabs(start(DownloadActivity.class))[0]).images));

        // A video is added so that delete-all must clear the Videos folder as well as Images.
        Phone.putFile(new File(chosen, "Videos"), "b.mp4");
        settings.llDeleteAll.performClick();
        // File.list returns null for a missing directory, so these checks also require both
        // folders to survive, only emptied.
        assertEquals(0, new File(chosen, "Images").list().length);
        assertEquals(0, new File(chosen, "Videos").list().length);
    }

    /**
     * Six items and an empty ad list give 8 positions, i.e. two non-item slots; position 4 is one
     * of them and binds as a banner.
     */
    @Test
    public void downloaderAdapterGivesEveryItemARowBesideTheBannersAndSharesTheTappedOne() {
        DownloadActivity activity = start(DownloadActivity.class);
        List<DownloadItem> items = new ArrayList<>();
        for (int i = 0; i < 6; i++)
            items.add(new DownloadItem(new File(downloads, i + ".jpg").getPath()));
        DownloaderAdapter adapter = new DownloaderAdapter(activity, new ArrayList<Object>(), items);
        FrameLayout parent = new FrameLayout(activity);
        assertEquals(8, adapter.getItemCount());

        RecyclerView.ViewHolder banner = adapter.createViewHolder(parent, adapter.getItemViewType(4));
        ((FrameLayout) banner.itemView).addView(new View(activity));
        adapter.bindViewHolder(banner, 4);
        assertTrue(banner instanceof DownloaderAdapter.BannerAdHolder);
        assertEquals(0, ((FrameLayout) banner.itemView).getChildCount());

        // One holder is rebound for each listed position, as recycling would do.
        DownloaderAdapter.ViewHolder row = (DownloaderAdapter.ViewHolder) adapter.createViewHolder(parent, adapter.getItemViewType(1));
        // Rows 1, 5 and 7 hold items 0, 3 and 5.
        int[][] rowAndItem = {{1, 0}, {5, 3}, {7, 5}};
        for (int[] pair : rowAndItem) {
            adapter.bindViewHolder(row, pair[0]);
            row.mIVideoIvShareWhatsappListItem.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.whatsapp", intent.getPackage());
            assertEquals(items.get(pair[1]).getPath(), ((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            // Proves each tap started exactly one activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }

        // The holder is still bound to position 7; once offline, tapping its thumbnail shows the
        // no-internet toast instead of opening anything.
        StatusTabsTest.goOffline();
        row.mIVideoFlVideoThumbImgHolder.performClick();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
