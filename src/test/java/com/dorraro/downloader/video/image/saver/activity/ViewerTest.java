/*
 * Tests the status viewers and the dialogs of the status browser. It covers the no-internet
 * dialog, the rating prompt, saving, sharing, reposting and deleting in the image pager, the
 * inline video player, and the video and image viewers for local and remote files. Remote files
 * come from an InstagramServer that serves given bytes at a URL; downloads run off the main
 * thread, so waitFor and StatusFolders.waitFor poll for their outcome. setUp clears the folders
 * and the static Utils counters, because those counters outlive each activity.
 */
package com.dorraro.downloader.video.image.saver.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.dorraro.downloader.video.image.saver.utils.Utils;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import standin.instagram.InstagramServer;
import testutil.StatusFolders;

/** The status viewers and the status browser's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Before
    public void setUp() {
        StatusFolders.reset();
        // checkcount and check_intestial are static, so without this reset a value set by one test
        // would trigger or suppress dialogs in the next.
        Utils.checkcount = 0;
        Utils.check_intestial = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a package with the shadow package manager so repost finds it and sets it as the
     * intent's package.
     */
    private static void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the status browser and taps the first status, as a user does. */
    private ViewImageActivity openFirstStatus() {
        MainActivity browser = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = browser.homeFragment.recyclerView;
        // Measure and layout make position 0 bound so its view holder is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(browser).getNextStartedActivity();
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    /**
     * Polls for up to 100 rounds of 50 ms, about five seconds, for a background download to create
     * the file. It then pauses once more and idles, so the completion toast and notification
     * posted to the main looper are in place.
     */
    private static void waitFor(File file) throws InterruptedException {
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(50);
        idle();
    }

    @Test
    public void offlineResumeShowsNoInternetDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored; setting null makes the app see no
        // connection.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While still offline, try again only toasts and leaves the dialog up. After the network
        // is restored, it dismisses the dialog and leaves check false.
        dialog.findViewById(R.id.tryagain).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.tryagain).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.check);
    }

    @Test
    public void ratingDialogAfterThreeViewsSendsLowRatingToContactUs() {
        // A count of 3 makes MainActivity show the rating dialog on opening. A two-star submit
        // goes to the contact screen and resets the count to 0.
        Utils.checkcount = 3;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(2);
        dialog.findViewById(R.id.txt_submit).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Utils.checkcount);
    }

    @Test
    public void viewerSavesSharesRepostsAndGoesBack() {
        StatusFolders.write(StatusFolders.STATUSES, "a1b2.jpg");
        StatusFolders.write(StatusFolders.STATUSES, "c3d4.jpg");
        ViewImageActivity viewer = openFirstStatus();
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        // The pager shows both statuses. Download saves the file whose name txtname displays,
        // which is the one that was opened.
        viewer.img_btn_download.performClick();
        String shown = viewer.txtname.getText().toString();
        assertTrue(new File(StatusFolders.SAVED, shown).exists());

        viewer.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());

        installWhatsApp();
        viewer.findViewById(R.id.re_post).performClick();
        Intent repost = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.whatsapp", repost.getPackage());

        // With check_intestial at 3, back resets it to 0 and finishes the viewer.
        Utils.check_intestial = 3;
        viewer.findViewById(R.id.back).performClick();
        assertEquals(0, Utils.check_intestial);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerDeletesSavedCopyAfterConfirmation() {
        StatusFolders.write(StatusFolders.STATUSES, "a1b2.jpg");
        File saved = StatusFolders.write(StatusFolders.SAVED, "a1b2.jpg");
        ViewImageActivity viewer = openFirstStatus();
        // A saved copy already exists, so delete is visible. Confirming removes that copy,
        // finishes the viewer and starts a fresh ViewImageActivity.
        assertEquals(View.VISIBLE, viewer.delete.getVisibility());
        viewer.delete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(saved.exists());
        assertTrue(viewer.isFinishing());
        assertEquals(ViewImageActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoPageOpensInlinePlayerAndBackReturnsToPager() {
        StatusFolders.write(StatusFolders.STATUSES, "c3d4.mp4");
        ViewImageActivity viewer = openFirstStatus();
        View page = viewer.viewPager.getChildAt(0);
        // Tapping a video page's image shows the inline player llvideo. Back then hides it and
        // stays in the pager instead of finishing.
        page.findViewById(R.id.iv_image).performClick();
        assertEquals(View.VISIBLE, viewer.llvideo.getVisibility());
        viewer.pause.performClick();
        viewer.onBackPressed();
        assertEquals(View.GONE, viewer.llvideo.getVisibility());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void videoViewerCopiesLocalStatusOrDownloadsRemoteOne() throws Exception {
        File status = StatusFolders.write(StatusFolders.STATUSES, "c3d4.mp4");
        // "atype" "1" marks a local file that download copies into the saved folder; "2" marks a
        // URL that is fetched over the network.
        Intent local = new Intent().putExtra("video", status.getPath()).putExtra("type", "0").putExtra("atype", "1");
        VIdeoViewerActivity copy = Robolectric.buildActivity(VIdeoViewerActivity.class, local).setup().get();
        assertEquals(View.VISIBLE, copy.rl_downlod.getVisibility());
        copy.img_btn_download.performClick();
        assertTrue(new File(StatusFolders.SAVED, "c3d4.mp4").exists());

        try (InstagramServer server = new InstagramServer("1", "s")) {
            String url = server.serve("/story.mp4", "video bytes");
            Intent remote = new Intent().putExtra("video", url).putExtra("type", "0").putExtra("atype", "2");
            VIdeoViewerActivity viewer = Robolectric.buildActivity(VIdeoViewerActivity.class, remote).setup().get();
            viewer.img_btn_download.performClick();
            // The remote video is saved as "insta_story_" plus the current day formatted ddMMMyyyy
            // in the default locale, plus ".mp4". The test builds the same name to know which file
            // to wait for.
            File target = new File(StatusFolders.SAVED, "insta_story_" + new java.text.SimpleDateFormat("ddMMMyyyy", java.util.Locale.getDefault()).format(new java.util.Date()) + ".mp4");
            waitFor(target);
            assertEquals("video bytes", new String(Files.readAllBytes(target.toPath())));
            assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
            NotificationManager notifications = (NotificationManager) viewer.getSystemService(Context.NOTIFICATION_SERVICE);
            // Completion posts a notification titled "Downloaded" under DOWNLOAD_NOTIFICATION_ID.
            // A second tap only toasts that the file is already there.
            assertEquals("Downloaded", shadowOf(notifications).getNotification(viewer.DOWNLOAD_NOTIFICATION_ID).extras.getString("android.title"));
            viewer.img_btn_download.performClick();
            assertEquals("You already downloaded", ShadowToast.getTextOfLatestToast());

            // A failed download gives the button back, so the user can try again.
            remote.putExtra("video", server.host() + "missing.mp4");
            VIdeoViewerActivity failing = Robolectric.buildActivity(VIdeoViewerActivity.class, remote).setup().get();
            failing.img_btn_download.performClick();
            // The failure arrives from the background download, so the test polls for its toast
            // before checking that the button is back and the progress bar hidden.
            StatusFolders.waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, failing.img_btn_download.getVisibility());
            assertEquals(View.INVISIBLE, failing.progressBar.getVisibility());
        }
    }

    @Test
    public void videoViewerSharesAndReposts() {
        File status = StatusFolders.write(StatusFolders.STATUSES, "c3d4.mp4");
        Intent local = new Intent().putExtra("video", status.getPath()).putExtra("type", "0").putExtra("atype", "1");
        VIdeoViewerActivity viewer = Robolectric.buildActivity(VIdeoViewerActivity.class, local).setup().get();
        viewer.img_btn_share.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        installWhatsApp();
        viewer.img_re_post.performClick();
        assertEquals("com.whatsapp", shadowOf(viewer).getNextStartedActivity().getPackage());
        viewer.findViewById(R.id.iv_back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void imageViewerDownloadsSharesAndReposts() throws Exception {
        try (InstagramServer server = new InstagramServer("1", "s")) {
            // A few fixed bytes are served and must come back unchanged, byte for byte, in the
            // saved file.
            byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0x10};
            String url = server.serve("/photo.jpg", jpeg);
            Intent remote = new Intent().putExtra("video", url).putExtra("atype", "2");
            ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, remote).setup().get();
            // A remote image hides share and repost; these appear only for local files.
            assertEquals(View.GONE, viewer.findViewById(R.id.btn_share).getVisibility());
            assertEquals(View.GONE, viewer.findViewById(R.id.btn_re_post).getVisibility());
            viewer.img_btn_download.performClick();
            // The tap creates the "downloader_channel" notification channel before the download
            // finishes.
            assertTrue(viewer.getSystemService(NotificationManager.class).getNotificationChannel("downloader_channel") != null);
            // The remote image is saved under the last segment of its URL path.
            File target = new File(StatusFolders.SAVED, "photo.jpg");
            waitFor(target);
            assertArrayEquals(jpeg, Files.readAllBytes(target.toPath()));
            assertEquals("Download Complete", ShadowToast.getTextOfLatestToast());
        }
        File status = StatusFolders.write(StatusFolders.STATUSES, "a1b2.jpg");
        // A local image is copied into the saved folder under its own name, and share and repost
        // then work as in the video viewer.
        Intent local = new Intent().putExtra("video", status.getPath()).putExtra("atype", "1");
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, local).setup().get();
        viewer.img_btn_download.performClick();
        assertTrue(new File(StatusFolders.SAVED, "a1b2.jpg").exists());
        viewer.findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        installWhatsApp();
        viewer.findViewById(R.id.btn_re_post).performClick();
        assertEquals("com.whatsapp", shadowOf(viewer).getNextStartedActivity().getPackage());
    }
}
