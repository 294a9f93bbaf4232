/*
 * Robolectric tests for the Facebook download screen, always reached as a user would: by tapping
 * the hub's Facebook tile and starting the intent it fires. A local server serves a small clip and
 * a page whose og:title and og:video tags point to it, and the "facebook_host" setting is aimed at
 * that server. Results are checked through toasts and through the files that appear in the saver
 * folder. That folder sits under the shared test storage root, which is reset before every test.
 */
package com.dorraro.downloader.video.image.saver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.status.fragment.DownloadFragment;
import app.status.fragment.InstaDownloadFragment;
import standin.instagram.InstagramServer;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import testutil.StatusFolders;

/** The Facebook downloader: shell, link page, clipboard, downloads page. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * Folder the screen saves into and the downloads page lists.
     */
    private static final String SAVER = StatusFolders.ROOT + "/WhatsAppInstaStatuses/Facebook_Saver/";

    @Before
    public void setUp() {
        // Clears the test storage so files from one test never count in another.
        StatusFolders.reset();
    }

    private static ActivityController<Main_Facebook_Activity> openFromHub() {
        Activity_StatusSaver hub = Robolectric.buildActivity(Activity_StatusSaver.class).setup().get();
        hub.findViewById(R.id.facebook).performClick();
        // Takes the intent the tile fired, so the screen starts with the same extras it gets in
        // real use.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        ActivityController<Main_Facebook_Activity> facebook = Robolectric.buildActivity(Main_Facebook_Activity.class, intent).setup();
        // Runs the work the screen posted to the main looper during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return facebook;
    }

    private static InstagramServer serveVideoPage() throws Exception {
        InstagramServer server = new InstagramServer("1", "s");
        // serve returns the URL of the served path, which the page's og:video tag then names.
        String video = server.serve("/media/clip.mp4", "clip bytes");
        server.serve("/watch/123/", "<html><head><meta property=\"og:title\" content=\"My clip\">"
                + "<meta property=\"og:video\" content=\"" + video + "\"></head></html>");
        // commit, not apply, so the host is stored before the screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("facebook_host", server.host()).commit();
        return server;
    }

    private static File[] saved() {
        File[] files = new File(SAVER).listFiles();
        // A missing folder counts as no saved files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void shellTabsFollowThePageAndOpenFacebook() {
        Main_Facebook_Activity facebook = openFromHub().get();
        // Two pages: tapping download moves to page 1, and paging back to 0 recolours the labels,
        // green for the current page and black for the other.
        assertEquals(2, facebook.fbvp.getAdapter().getCount());
        facebook.download.performClick();
        assertEquals(1, facebook.fbvp.getCurrentItem());
        facebook.fbvp.setCurrentItem(0);
        assertEquals(Color.parseColor("#11AE43"), facebook.facebbok.getCurrentTextColor());
        assertEquals(Color.parseColor("#000000"), facebook.download.getCurrentTextColor());
        facebook.findViewById(R.id.LLOpenFacebook).performClick();
        // The open-app button fires an intent whose data names the Facebook app's package.
        assertEquals("android-app://com.facebook.katana", shadowOf(facebook).getNextStartedActivity().getDataString());
        facebook.findViewById(R.id.fbback).performClick();
        assertTrue(facebook.isFinishing());
    }

    @Test
    public void pastedLinkDownloadsTheVideoAndBadLinksAreRefused() throws Exception {
        try (InstagramServer server = serveVideoPage()) {
            Main_Facebook_Activity facebook = openFromHub().get();
            // Empty input and text that is not a URL are refused with different toasts.
            DownloadFragment.urlInput.setText("");
            facebook.findViewById(R.id.btn_submit).performClick();
            assertEquals(facebook.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
            DownloadFragment.urlInput.setText("not a link");
            facebook.findViewById(R.id.btn_submit).performClick();
            assertEquals(facebook.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());

            // A full watch link on the served host is accepted and downloaded.
            DownloadFragment.urlInput.setText("https://www.facebook.com/watch/123/");
            facebook.findViewById(R.id.btn_submit).performClick();
            // Polls until the completion toast appears before checking files.
            StatusFolders.waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, saved().length);
            // The name starts from og:title with its space replaced: "My clip" gives a name
            // beginning "My_clip_".
            assertTrue(saved()[0].getName().startsWith("My_clip_"));
            // The saved bytes must equal what the server served.
            assertEquals("clip bytes", new String(Files.readAllBytes(saved()[0].toPath())));
        }
    }

    @Test
    public void facebookLinkOnTheClipboardIsPickedUp() throws Exception {
        try (InstagramServer server = serveVideoPage()) {
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            // A mobile-site link on the clipboard, with no typing or button press.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://m.facebook.com/watch/123/"));
            openFromHub();
            // Opening the screen alone is enough to download the clipboard link.
            StatusFolders.waitFor(() -> saved().length == 1);
            assertEquals(1, saved().length);
        }
    }

    @Test
    public void downloadsPageListsTheSavedVideos() {
        // Written before the screen opens, so it is already there when the downloads page loads.
        File clip = StatusFolders.write(SAVER, "clip_1.mp4");
        Main_Facebook_Activity facebook = openFromHub().get();
        facebook.fbvp.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 of the fragment manager's list is taken to be the downloads page once the pager
        // has shown it.
        InstaDownloadFragment downloads = (InstaDownloadFragment) facebook.getSupportFragmentManager().getFragments().get(1);
        assertEquals(1, downloads.adapter.getItemCount());
        // Choosing the first item must open the video viewer with the file's absolute path in
        // "path".
        downloads.notifyPosition(0);
        Intent open = shadowOf(facebook).getNextStartedActivity();
        assertEquals(Video_View.class.getName(), open.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), open.getStringExtra("path"));
    }
}
