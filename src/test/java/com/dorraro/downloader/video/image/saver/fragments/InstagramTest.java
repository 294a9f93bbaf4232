/*
 * Exercises the Instagram downloader end to end under Robolectric against a local InstagramServer.
 * The server's host is written into the "settings" preferences as "instagram_host" so the app's
 * requests reach it. Tests open Instagram_Main_Activity the way the hub does, by clicking its tile
 * and replaying the intent the hub started. signIn walks LoginActivity's web view by hand and
 * hands the result back to StoriesFragment. Downloads finish off the main thread, so tests poll
 * with StatusFolders.waitFor until a file exists or a toast appears. setUp resets the folders and
 * the static Utils.name and Utils.module_name, which would otherwise carry one test's download
 * name into the next.
 */
package com.dorraro.downloader.video.image.saver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.LoginActivity;
import com.dorraro.downloader.video.image.saver.activity.Video_View;
import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;
import com.dorraro.downloader.video.image.saver.utils.SharePrefs;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.status.fragment.InstaDownloadFragment;
import app.status.fragment.StoriesFragment;
import standin.instagram.InstagramServer;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import testutil.Dialogs;
import testutil.StatusFolders;

/** The Instagram downloader: shell, sign-in, stories, post links, downloads, viewers. */
@RunWith(RobolectricTestRunner.class)
public class InstagramTest {
    /**
     * Every download in these tests lands here, named story_<id> or post_<id> with an extension
     * chosen from the media type.
     */
    private static final String INSTA = StatusFolders.ROOT + "/WhatsAppInstaStatuses/Insta_Saver/";

    @Before
    public void setUp() {
        StatusFolders.reset();
        // Static fields outlive a single test in the same JVM, so they are cleared before each
        // one.
        Utils.name = null;
        Utils.module_name = "";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pointAt(InstagramServer server) {
        // commit writes synchronously, so the host is in place before any screen opened afterwards
        // reads it; pointAt is always called before openFromHub.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("instagram_host", server.host()).commit();
    }

    private static Instagram_Main_Activity openFromHub() {
        Activity_StatusSaver hub = Robolectric.buildActivity(Activity_StatusSaver.class).setup().get();
        hub.findViewById(R.id.insta).performClick();
        // Robolectric records the hub's startActivity without launching anything, so the activity
        // is built from that recorded intent.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        Instagram_Main_Activity insta = Robolectric.buildActivity(Instagram_Main_Activity.class, intent).setup().get();
        idle();
        return insta;
    }

    private static StoriesFragment stories(Instagram_Main_Activity insta) {
        // The first fragment in the activity's manager is the pager's first page, and the stories
        // screen is nested in its R.id.stories_container.
        return (StoriesFragment) insta.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.stories_container);
    }

    /** Signs in as a user would: the stand-in's sign-in page sets the session cookies. */
    private static void signIn(StoriesFragment stories, InstagramServer server) throws Exception {
        stories.getView().findViewById(R.id.btn_login).performClick();
        Activity host = stories.getActivity();
        // The sign-in screen is started for a result, so its intent is read from the for-result
        // queue.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        String page = server.host() + "accounts/login/";
        assertEquals(page, shadowOf(login.webView).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page is fetched directly and each Set-Cookie
        // header is copied into CookieManager. The header key is matched ignoring case because
        // HttpURLConnection may report it in any case.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        for (java.util.Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                for (String cookie : header.getValue()) CookieManager.getInstance().setCookie(page, cookie);
            }
        }
        // Firing onPageFinished by hand lets LoginActivity read the cookies just set, then finish
        // with RESULT_OK.
        shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, page);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not route the activity result back to the fragment, so request code 100
        // is delivered directly.
        stories.onActivityResult(100, Activity.RESULT_OK, null);
    }

    @Test
    public void shellTabsFollowThePageAndOpenInstagram() {
        Instagram_Main_Activity insta = openFromHub();
        // The pager holds two pages, stories and downloads.
        assertEquals(2, insta.viewPager.getAdapter().getCount());
        insta.downloadButton.performClick();
        // The download button moves to page 1 and takes the highlight colour; swiping back to page
        // 0 gives the insta button that same colour.
        assertEquals(1, insta.viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#11AE43"), insta.downloadButton.getCurrentTextColor());
        insta.viewPager.setCurrentItem(0);
        assertEquals(Color.parseColor("#11AE43"), insta.instaButton.getCurrentTextColor());
        insta.findViewById(R.id.LLOpenInstagram).performClick();
        assertEquals("android-app://com.instagram.android", shadowOf(insta).getNextStartedActivity().getDataString());
        insta.findViewById(R.id.instaback).performClick();
        assertTrue(insta.isFinishing());
    }

    @Test
    public void signInListsStoriesDownloadsThemAndSignOut() throws Exception {
        // The server is built with "42" and "abc", the user id and session that the preference
        // checks after sign-in expect.
        try (InstagramServer server = new InstagramServer("42", "abc")) {
            pointAt(server);
            // serve returns the full URL for the path, which is then embedded in the story JSON so
            // the app downloads from this server.
            String video = server.serve("/media/v.mp4", "video bytes");
            server.serve("/api/v1/feed/reels_tray/", "{\"tray\":[{\"user\":{\"pk\":7,\"full_name\":\"Ann\",\"profile_pic_url\":\"" + server.host() + "pic.jpg\"}}]}");
            // User 7's detail has one story, id 91 and media_type 2, with a video version; the
            // download is therefore saved as story_91.mp4.
            server.serve("/api/v1/users/7/full_detail_info/", "{\"reel_feed\":{\"items\":[{\"id\":\"91\",\"media_type\":2,"
                    + "\"image_versions2\":{\"candidates\":[{\"url\":\"" + server.host() + "t.jpg\"}]},\"video_versions\":[{\"url\":\"" + video + "\"}]}]}}");
            Instagram_Main_Activity insta = openFromHub();
            StoriesFragment stories = stories(insta);
            // Before sign-in the stories screen shows only its login layout.
            assertEquals(View.VISIBLE, stories.loginLayout.getVisibility());

            signIn(stories, server);
            SharePrefs prefs = SharePrefs.getInstance(insta);
            assertEquals("abc", prefs.getString(SharePrefs.SESSIONID));
            assertEquals("42", prefs.getString(SharePrefs.USERID));
            assertEquals(View.GONE, stories.loginLayout.getVisibility());
            // The tray loads asynchronously, so the adapter is null until the response arrives.
            StatusFolders.waitFor(() -> stories.userList.getAdapter() != null);
            assertEquals(1, stories.userList.getAdapter().getItemCount());

            // Tapping a user opens userDetailFragment, whose story list also fills asynchronously.
            row(stories.userList, 0).findViewById(R.id.RLStoryLayout).performClick();
            RecyclerView storyList = stories.userDetailFragment.storyList;
            StatusFolders.waitFor(() -> storyList.getAdapter() != null);
            View story = row(storyList, 0);
            story.findViewById(R.id.tv_download).performClick();
            File saved = new File(INSTA, "story_91.mp4");
            StatusFolders.waitFor(saved::exists);
            StatusFolders.waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
            // The row's downloaded marker becomes visible once the download completes.
            assertEquals(View.VISIBLE, story.findViewById(R.id.ll_download_show).getVisibility());

            story.findViewById(R.id.share).performClick();
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(insta).getNextStartedActivity().getAction());
            // Tapping the story row itself opens Video_View.
            story.performClick();
            Intent open = shadowOf(insta).getNextStartedActivity();
            assertEquals(Video_View.class.getName(), open.getComponent().getClassName());
            // Delete asks for confirmation first; the file is removed only once
            // Dialogs.confirmLatest accepts it.
            story.findViewById(R.id.delete).performClick();
            Dialogs.confirmLatest();
            assertFalse(saved.exists());

            // Turning the switch off also needs confirmation. Afterwards ISINSTALOGIN is false and
            // the login layout shows again.
            stories.loginSwitch.performClick();
            Dialogs.confirmLatest();
            assertFalse(prefs.getBoolean(SharePrefs.ISINSTALOGIN));
            assertEquals(View.VISIBLE, stories.loginLayout.getVisibility());
            assertFalse(stories.loginSwitch.isChecked());
        }
    }

    @Test
    public void postLinkDownloadsThePostAndOpensIt() throws Exception {
        try (InstagramServer server = new InstagramServer("42", "abc")) {
            pointAt(server);
            String image = server.serve("/media/i.jpg", "image bytes");
            // The post JSON has id 5 and is_video false, which is why the saved path ends in
            // post_5.png.
            server.serve("/p/XYZ/", "{\"graphql\":{\"shortcode_media\":{\"id\":\"5\",\"is_video\":false,\"display_url\":\"" + image + "\"}}}");
            StoriesFragment stories = stories(openFromHub());
            // inputField is static on StoriesFragment. The pasted link keeps the shortcode XYZ
            // that matches the /p/XYZ/ route served above, plus an extra query.
            StoriesFragment.inputField.setText("https://www.instagram.com/p/XYZ/?igsh=1");
            stories.getView().findViewById(R.id.download_post).performClick();
            // The progress flag is set as soon as the button is clicked and cleared once the open
            // button appears.
            assertTrue(stories.isDialogShowing);
            StatusFolders.waitFor(() -> stories.openButton.getVisibility() == View.VISIBLE);
            assertEquals(INSTA + "post_5.png", stories.filePath);
            assertFalse(stories.isDialogShowing);
            stories.openButton.performClick();
            Intent open = shadowOf(stories.getActivity()).getNextStartedActivity();
            assertEquals(View_Image_Activity.class.getName(), open.getComponent().getClassName());
        }
    }

    @Test
    public void downloadsPageOpensSharesAndDeletes() {
        // Files written straight into the Insta folder are what the downloads page lists; no
        // server is needed here.
        File video = StatusFolders.write(INSTA, "story_1.mp4");
        StatusFolders.write(INSTA, "story_2.png");
        Instagram_Main_Activity insta = openFromHub();
        insta.viewPager.setCurrentItem(1);
        idle();
        InstaDownloadFragment downloads = (InstaDownloadFragment) insta.getSupportFragmentManager().getFragments().get(1);
        assertEquals(2, downloads.adapter.getItemCount());
        // The adapter's path order is not assumed, so the video's row is found by its absolute
        // path.
        int at = downloads.adapter.paths.indexOf(video.getAbsolutePath());
        View item = row(downloads.recyclerView, at);
        item.performClick();
        assertEquals(Video_View.class.getName(), shadowOf(insta).getNextStartedActivity().getComponent().getClassName());
        item.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(insta).getNextStartedActivity().getAction());
        item.findViewById(R.id.delete).performClick();
        Dialogs.confirmLatest();
        assertFalse(video.exists());
        // Deleting removes the entry from the adapter as well as the file.
        assertEquals(1, downloads.adapter.getItemCount());
    }

    @Test
    public void videoViewDownloadsOnceAndSaysWhenAlreadyDownloaded() throws Exception {
        try (InstagramServer server = new InstagramServer("42", "abc")) {
            String url = server.serve("/media/v.mp4", "video bytes");
            // Video_View takes the download's file name and module from these statics, so they are
            // set before the activity is built; with "Insta" the file lands in the Insta folder.
            Utils.name = "story_3.mp4";
            Utils.module_name = "Insta";
            Video_View player = Robolectric.buildActivity(Video_View.class, new Intent().putExtra("path", url)).setup().get();
            assertEquals(View.VISIBLE, player.download.getVisibility());
            player.download.performClick();
            StatusFolders.waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(new File(INSTA, "story_3.mp4").exists());
            // The second click finds the file already saved and toasts at once, so no wait is
            // needed.
            player.download.performClick();
            assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());

            Utils.name = "missing.mp4";
            // Nothing is served at none.mp4, so this download fails and ends with the "Download
            // Failed" toast.
            Video_View broken = Robolectric.buildActivity(Video_View.class, new Intent().putExtra("path", server.host() + "none.mp4")).setup().get();
            broken.download.performClick();
            StatusFolders.waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void imageViewDownloadsARemoteStoryImage() throws Exception {
        try (InstagramServer server = new InstagramServer("42", "abc")) {
            String url = server.serve("/media/i.jpg", "image bytes");
            Utils.name = "story_4.png";
            View_Image_Activity viewer = Robolectric.buildActivity(View_Image_Activity.class,
                    new Intent().putExtra("path", url).putExtra("check", "insta")).setup().get();
            viewer.findViewById(R.id.download).performClick();
            StatusFolders.waitFor(() -> new File(INSTA, "story_4.png").exists());
            StatusFolders.waitFor(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
            // The download button hides once the image has been saved.
            assertEquals(View.GONE, viewer.findViewById(R.id.download).getVisibility());
            viewer.findViewById(R.id.back).performClick();
            assertTrue(viewer.isFinishing());
        }
    }
}
