/*
 * Covers the saved-creations page, the WhatsApp media cleaner and the screens reached from them:
 * WC_ItemsViewActivity, the MyPhotoAlbumFragment pager, the audio dialog, the full-screen image
 * viewer and Video_View. Files are written under StatusFolders.ROOT, which setUp resets before
 * each test. Each screen is built from the intent the previous one started, carrying "Strpath"
 * ("Clear" for cleaner folders, "Status" for saved ones) and "Name". WC_ItemsViewActivity keeps
 * its list in the static mediaItems, so tests read that after each load or sort. Grid cells only
 * exist after cell forces a layout.
 */
package com.dorraro.downloader.video.image.saver.wclearcatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.CreationActivity;
import com.dorraro.downloader.video.image.saver.utils.Utilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import app.album.list.MediaItem;
import app.album.viewer.MusicDialogCloseListener;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import testutil.Dialogs;
import standin.instagram.InstagramServer;
import testutil.StatusFolders;

/** Creations, the WhatsApp cleaner, folder contents, the media pager and the players. */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {
    /**
     * The WhatsApp media root that the cleaner scans, one subfolder per kind of media.
     */
    private static final String MEDIA = StatusFolders.ROOT + "/WhatsApp/Media/";

    @Before
    public void setUp() {
        StatusFolders.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(GridView grid, int position) {
        // Both measure specs are 0 (UNSPECIFIED), and the layout in a 1000x4000 box creates the
        // children. getChildAt counts visible children, which match adapter positions only while
        // the grid is scrolled to the top.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        return grid.getChildAt(position);
    }

    private static WC_ItemsViewActivity openFolder(String strpath, String name) {
        Intent intent = new Intent().putExtra("Strpath", strpath).putExtra("Name", name);
        WC_ItemsViewActivity activity = Robolectric.buildActivity(WC_ItemsViewActivity.class, intent).setup().get();
        // idleFor moves the looper clock forward by 20 ms, so queued work that is not yet due also
        // runs, not just tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return activity;
    }

    private static String started(android.app.Activity activity) {
        // Reads the next started activity's class name; throws if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void creationsPageListsSavedFoldersOpensAndEmptiesThem() {
        // One saved status plus one Insta file give two folders on the creations page.
        StatusFolders.write(StatusFolders.SAVED, "a1b2.jpg");
        File insta = StatusFolders.write(StatusFolders.ROOT + "/WhatsAppInstaStatuses/Insta_Saver/", "story_1.mp4");
        Activity_StatusSaver hub = Robolectric.buildActivity(Activity_StatusSaver.class).setup().get();
        hub.btn_b_downloads.performClick();
        idle();
        CreationActivity creations = (CreationActivity) hub.getSupportFragmentManager().findFragmentById(R.id.frmlayll);
        assertEquals(2, creations.gridView.getCount());
        // The folder order is not assumed, so the Insta_Saver folder's index is looked up by name.
        int instaAt = creations.folder_items.get(0).name.equals("Insta_Saver") ? 0 : 1;
        View folder = cell(creations.gridView, instaAt);
        creations.gridView.performItemClick(folder, instaAt, instaAt);
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(WC_ItemsViewActivity.class.getName(), open.getComponent().getClassName());
        // Opening from the creations page uses "Status" mode, with the folder's name as "Name".
        assertEquals("Status", open.getStringExtra("Strpath"));
        assertEquals("Insta_Saver", open.getStringExtra("Name"));

        // Deleting empties the folder and removes the folder itself, and the list drops from 2 to
        // 1.
        folder.findViewById(R.id.img_delete).performClick();
        Dialogs.confirmLatest();
        assertFalse(insta.exists());
        assertFalse(insta.getParentFile().exists());
        assertEquals(1, creations.folder_items.size());
    }

    @Test
    public void cleanerListsWhatsAppFoldersOpensAndEmptiesThem() {
        // 1000 bytes in Images plus 2000 in its Sent subfolder: the label sums subfolders, giving
        // 3000 bytes formatted by Formatter.
        StatusFolders.write(MEDIA + "WhatsApp Images/", "IMG-1.jpg", 1000);
        StatusFolders.write(MEDIA + "WhatsApp Images/Sent/", "IMG-2.jpg", 2000);
        File audio = StatusFolders.write(MEDIA + "WhatsApp Audio/", "AUD-1.mp3");
        WClearCatchActivity cleaner = Robolectric.buildActivity(WClearCatchActivity.class).setup().get();
        GridView grid = cleaner.findViewById(R.id.gridView);
        // Images and Audio are the two folders here, and Images is listed first.
        assertEquals(2, grid.getCount());
        assertEquals("WhatsApp Images", cleaner.albumItems.get(0).filePath);
        assertEquals("WhatsApp Images (" + Formatter.formatShortFileSize(cleaner, 3000) + ")",
                ((TextView) cell(grid, 0).findViewById(R.id.txt_name)).getText().toString());
        grid.performItemClick(cell(grid, 0), 0, 0);
        Intent open = shadowOf(cleaner).getNextStartedActivity();
        assertEquals("Clear", open.getStringExtra("Strpath"));
        assertEquals("WhatsApp Images", open.getStringExtra("Name"));

        // Cell 1 is the Audio folder; deleting it removes its file and drops the list to one
        // entry.
        cell(grid, 1).findViewById(R.id.img_delete).performClick();
        Dialogs.confirmLatest();
        assertFalse(audio.exists());
        assertEquals(1, cleaner.albumItems.size());
        cleaner.findViewById(R.id.back).performClick();
        assertTrue(cleaner.isFinishing());
    }

    @Test
    public void imageFolderGridOpensPagerAndDeletes() {
        File first = StatusFolders.write(MEDIA + "WhatsApp Images/", "IMG-a.jpg", 1);
        StatusFolders.write(MEDIA + "WhatsApp Images/", "IMG-b.jpg", 22);
        StatusFolders.write(MEDIA + "WhatsApp Images/Sent/", "IMG-c.jpg", 333);
        WC_ItemsViewActivity folder = openFolder("Clear", "WhatsApp Images");
        assertEquals(3, folder.gridView.getCount());
        // Files in the Sent subfolder are included. The list reads IMG-c, IMG-b, IMG-a, which is
        // why position 1 is IMG-b and position 2 is IMG-a below.
        assertEquals("IMG-c.jpg", WC_ItemsViewActivity.mediaItems.get(0).displayName);
        cell(folder.gridView, 1).findViewById(R.id.imageView).performClick();
        Intent pager = shadowOf(folder).getNextStartedActivity();
        assertEquals(MyPhotoAlbumFragment.class.getName(), pager.getComponent().getClassName());
        // The tapped cell's index goes to the pager as "position", so cell 1 opens at position 1.
        assertEquals(1, pager.getIntExtra("position", -1));

        ActivityController<MyPhotoAlbumFragment> albumScreen = Robolectric.buildActivity(MyPhotoAlbumFragment.class, pager).setup();
        MyPhotoAlbumFragment album = albumScreen.get();
        assertEquals("IMG-b.jpg", album.nameView.getText().toString());
        // nameView follows the pager's page, so moving to index 2 shows IMG-a.
        album.viewPager.setCurrentItem(2);
        assertEquals("IMG-a.jpg", album.nameView.getText().toString());
        album.findViewById(R.id.back).performClick();
        // Runs the pager activity through pause, stop and destroy before the folder screen is used
        // again.
        albumScreen.pause().stop().destroy();

        // Cell 2 is IMG-a, the file held in first, so the grid shrinks from 3 to 2.
        cell(folder.gridView, 2).findViewById(R.id.btn_del).performClick();
        Dialogs.confirmLatest();
        assertFalse(first.exists());
        assertEquals(2, folder.gridView.getCount());
    }

    @Test
    public void sortButtonsReorderTheList() {
        // a.pdf is larger (50 bytes) and older, while b.pdf is smaller (20 bytes) and newer, so
        // each sort puts a different file first.
        StatusFolders.write(MEDIA + "WhatsApp Documents/", "a.pdf", 50).setLastModified(1_000_000L);
        StatusFolders.write(MEDIA + "WhatsApp Documents/", "b.pdf", 20).setLastModified(2_000_000L);
        WC_ItemsViewActivity folder = openFolder("Clear", "WhatsApp Documents");
        // The sort bar lltwo shows in "Clear" mode; in "Status" mode it is hidden.
        assertEquals(View.VISIBLE, folder.lltwo.getVisibility());
        // The name button sorts by name and the date button by date, newest first.
        folder.sortByNameButton.performClick();
        String byName = WC_ItemsViewActivity.mediaItems.get(0).displayName;
        folder.sortByDateButton.performClick();
        String byDate = WC_ItemsViewActivity.mediaItems.get(0).displayName;
        // Size sorting puts the largest first: a.pdf at 50 bytes beats b.pdf at 20.
        folder.sortBySizeButton.performClick();
        String bySize = WC_ItemsViewActivity.mediaItems.get(0).displayName;
        assertEquals("a.pdf", byName);
        assertEquals("b.pdf", byDate);
        assertEquals("a.pdf", bySize);
    }

    @Test
    public void listFolderPlaysAudioOpensImageAndOtherFiles() {
        File song = StatusFolders.write(MEDIA + "WhatsApp Audio/", "AUD-1.mp3");
        StatusFolders.write(MEDIA + "WhatsApp Documents/", "DOC-1.pdf");
        StatusFolders.write(MEDIA + "WhatsApp Documents/", "SCAN-1.jpg");
        // Registers a 3000 ms duration for the song's data source, so the shadow MediaPlayer has
        // media info for it when the dialog plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Utilities.context, Uri.parse(song.getPath())), new ShadowMediaPlayer.MediaInfo(3000, 0));
        WC_ItemsViewActivity audio = openFolder("Clear", "WhatsApp Audio");
        cell(audio.gridView, 0).findViewById(R.id.btn_item).performClick();
        android.app.Dialog player = ShadowDialog.getLatestDialog();
        assertTrue(player.isShowing());
        assertEquals("AUD-1.mp3", ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        player.findViewById(R.id.playpause).performClick();
        // The close button's listener is a MusicDialogCloseListener holding the dialog's player,
        // captured before close so its state can be checked afterwards.
        MediaPlayer paused = ((MusicDialogCloseListener) shadowOf((View) player.findViewById(R.id.btn_close)).getOnClickListener()).player;
        player.findViewById(R.id.btn_close).performClick();
        assertFalse(player.isShowing());
        // END is the shadow state after release, so closing both dismisses the dialog and releases
        // the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        // Back closes the dialog too, and releases its player as close does.
        cell(audio.gridView, 0).findViewById(R.id.btn_item).performClick();
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        MediaPlayer playing = ((MusicDialogCloseListener) shadowOf((View) again.findViewById(R.id.btn_close)).getOnClickListener()).player;
        again.onBackPressed();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

        WC_ItemsViewActivity docs = openFolder("Clear", "WhatsApp Documents");
        // The order of the two documents is not assumed, so the image's index is found by its
        // extension.
        int image = WC_ItemsViewActivity.mediaItems.get(0).displayName.endsWith(".jpg") ? 0 : 1;
        cell(docs.gridView, image).findViewById(R.id.btn_item).performClick();
        Intent full = shadowOf(docs).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), full.getComponent().getClassName());
        FullScreenImageActivity viewer = Robolectric.buildActivity(FullScreenImageActivity.class, full).setup().get();
        assertEquals("SCAN-1.jpg", ((TextView) viewer.findViewById(R.id.txtname)).getText().toString());
        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());

        // The other file, the pdf, is handed to the system with ACTION_VIEW and its MIME type, not
        // to an in-app viewer.
        cell(docs.gridView, 1 - image).findViewById(R.id.btn_item).performClick();
        Intent other = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("application/pdf", other.getType());
    }

    @Test
    public void savedStatusFolderOpensSharesAndDeletes() {
        File video = StatusFolders.write(StatusFolders.SAVED, "c3d4.mp4");
        WC_ItemsViewActivity folder = openFolder("Status", "WhatsApp");
        // In "Status" mode the sort bar is hidden.
        assertEquals(View.GONE, folder.lltwo.getVisibility());
        assertEquals(1, folder.gridView.getCount());
        View card = cell(folder.gridView, 0);
        card.findViewById(R.id.img_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(folder).getNextStartedActivity().getAction());
        card.findViewById(R.id.imageView).performClick();
        Intent pager = shadowOf(folder).getNextStartedActivity();
        // The pager is told it came from creations through "intclass" set to "Creation".
        assertEquals("Creation", pager.getStringExtra("intclass"));

        MyPhotoAlbumFragment album = Robolectric.buildActivity(MyPhotoAlbumFragment.class, pager).setup().get();
        ViewPager viewPager = album.viewPager;
        // For a video page, tapping rrmain opens Video_View with "abc" set to "xyz".
        viewPager.getChildAt(0).findViewById(R.id.rrmain).performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(Video_View.class.getName(), play.getComponent().getClassName());
        assertEquals("xyz", play.getStringExtra("abc"));
        Video_View player = Robolectric.buildActivity(Video_View.class, play).setup().get();
        assertEquals("c3d4.mp4", player.nameView.getText().toString());

        card.findViewById(R.id.imgDelete).performClick();
        Dialogs.confirmLatest();
        assertFalse(video.exists());
        // Deleting the only file shows the empty text.
        assertEquals(View.VISIBLE, folder.emptyText.getVisibility());
    }

    @Test
    public void postPlayerFetchesTheVideoAddressFromTheInstagramHost() throws Exception {
        try (InstagramServer server = new InstagramServer("1", "s")) {
            String host = server.host();
            // The post JSON gives only a video_url, pointing back at this server.
            server.serve("/p/ABC123/", "{\"graphql\":{\"shortcode_media\":{\"video_url\":\"" + host + "v.mp4\"}}}");
            Utilities.context.getSharedPreferences("settings", 0).edit().putString("instagram_host", host).commit();
            // "abc" set to "post" with a shortcode in "code" makes Video_View fetch the address
            // from the host instead of playing a path.
            Intent intent = new Intent().putExtra("abc", "post").putExtra("code", "ABC123");
            Video_View player = Robolectric.buildActivity(Video_View.class, intent).setup().get();
            // Polls at most 100 times 50 ms, about 5 seconds. Each idle lets the main-thread
            // handoff of the fetched address run before the video URI is checked again.
            for (int i = 0; i < 100 && shadowOf(player.videoView).getVideoURIString() == null; i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals(host + "v.mp4", shadowOf(player.videoView).getVideoURIString());
        }
    }
}
