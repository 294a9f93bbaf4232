/*
 * Exercises MainActivity, the status browser, against files that StatusFolders writes into the
 * status and saved folders. It checks listing and type filtering, save, share and open on a single
 * card, deletion on the saved page, multi-select, and the drawer switching between app folders.
 * setUp resets the folders before every test so files from one test never show up in the next.
 * Assertions read the adapters' static lists (WhatsAppPicturesAdapter.statuses,
 * SavedPicturesAdapter.savedList) and the fragments' adapters directly. open, item, settle and
 * next wrap the Robolectric steps that every test repeats.
 */
package com.dorraro.downloader.video.image.saver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

import com.dorraro.downloader.video.image.saver.model.ModelStatus;

import app.status.ui.SavedPicturesAdapter;
import app.status.ui.WhatsAppPicturesAdapter;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import testutil.StatusFolders;

/** The WhatsApp status browser: statuses, saved statuses, selection and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class StatusBrowserTest {

    @Before
    public void setUp() {
        StatusFolders.reset();
    }

    /**
     * Runs everything queued on the main looper, so list updates posted by a scan or a page switch
     * land before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity open() {
        // setup() runs create, start and resume; the idle afterwards lets the folder scans deliver
        // their results.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View item(RecyclerView list, int position) {
        // A RecyclerView has no size under Robolectric until it is measured and laid out. The 1000
        // by 4000 box gives room to bind position 0; without it, findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the drawer's slide: it moves as its window is drawn, frame by frame. */
    private static void settle(MainActivity activity) {
        // The drawer only advances when its window is drawn. Sixty rounds of 16 ms plus a draw
        // give about 960 ms of simulated animation, enough for it to open or close fully.
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    private static String next(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Chooser and other implicit intents carry no component, so for them the action is
        // returned; explicit starts give the class name.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void statusesPageListsMediaAndFiltersByType() {
        StatusFolders.write(StatusFolders.STATUSES, "a1b2.jpg");
        StatusFolders.write(StatusFolders.STATUSES, "c3d4.mp4");
        StatusFolders.write(StatusFolders.STATUSES, "notes.txt");
        MainActivity activity = open();
        // Three files are written, but only the image and the video are listed: 2 items, because
        // the text file is skipped.
        assertEquals(2, activity.homeFragment.adapter.getItemCount());
        // Spinner position 1 keeps only images and position 2 only videos. Each filter leaves a
        // single entry in the static statuses list.
        activity.spinner.setSelection(1);
        idle();
        assertEquals(1, activity.homeFragment.adapter.getItemCount());
        assertTrue(WhatsAppPicturesAdapter.statuses.get(0).getFull_path().endsWith("a1b2.jpg"));
        activity.spinner.setSelection(2);
        idle();
        assertTrue(WhatsAppPicturesAdapter.statuses.get(0).getFull_path().endsWith("c3d4.mp4"));
    }

    @Test
    public void statusesShowEachFileOnceInReverseWhenScansOverlap() {
        for (String name : new String[]{"a1.jpg", "b2.jpg", "c3.mp4", "d4.jpg"}) {
            StatusFolders.write(StatusFolders.STATUSES, name);
        }
        // The scan on view creation and the one on resume both wait for the background thread.
        List<Runnable> queued = new ArrayList<>();
        // The executor override collects the background steps of the scan on view creation and the
        // scan on resume instead of running them. Running both and then idling delivers both
        // results, and the list must still hold four entries, not eight.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        queued.forEach(Runnable::run);
        idle();
        // The expected order is the folder listing reversed, because each name is inserted at the
        // front: a listing of a,b,c,d becomes d,c,b,a.
        List<String> expected = new ArrayList<>();
        for (String name : new File(StatusFolders.STATUSES).list()) {
            expected.add(0, name);
        }
        List<String> shown = new ArrayList<>();
        for (ModelStatus status : WhatsAppPicturesAdapter.statuses) {
            shown.add(new File(status.getFull_path()).getName());
        }
        assertEquals(expected, shown);
        assertEquals(4, activity.homeFragment.adapter.getItemCount());
    }

    @Test
    public void saveShareAndOpenOneStatus() {
        StatusFolders.write(StatusFolders.STATUSES, "a1b2.jpg");
        MainActivity activity = open();
        // On the statuses page the download button copies the file into the saved folder, share
        // starts a chooser, and tapping the card opens ViewImageActivity.
        View card = item(activity.homeFragment.recyclerView, 0);
        card.findViewById(R.id.img_btn_download).performClick();
        assertTrue(new File(StatusFolders.SAVED, "a1b2.jpg").exists());

        card.findViewById(R.id.img_btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(activity));

        card.performClick();
        assertEquals(ViewImageActivity.class.getName(), next(activity));
    }

    @Test
    public void savedPageListsSharesOpensAndDeletes() {
        StatusFolders.write(StatusFolders.SAVED, "e5f6.jpg");
        MainActivity activity = open();
        // download_txt switches to the saved page; the idle lets its list load before the count is
        // read.
        activity.findViewById(R.id.download_txt).performClick();
        idle();
        assertEquals(1, activity.downloadsFragment.adapter.getItemCount());
        View card = item(activity.downloadsFragment.recyclerView, 0);
        card.findViewById(R.id.img_btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(activity));
        card.performClick();
        assertEquals(ViewImageActivity.class.getName(), next(activity));
        // On the saved page the same download button deletes the file and removes it from the
        // static savedList, leaving 0.
        card.findViewById(R.id.img_btn_download).performClick();
        assertFalse(new File(StatusFolders.SAVED, "e5f6.jpg").exists());
        assertEquals(0, SavedPicturesAdapter.savedList.size());
    }

    @Test
    public void selectionSavesAllButAlreadySavedThenLeaves() {
        StatusFolders.write(StatusFolders.STATUSES, "a1b2.jpg");
        StatusFolders.write(StatusFolders.STATUSES, "c3d4.mp4");
        // The mp4 is already saved, and its status copy is rewritten with a modification time of
        // 0. After saving the selection the saved copy must keep its original size, while the
        // image is newly copied.
        File old = StatusFolders.write(StatusFolders.SAVED, "c3d4.mp4");
        long oldSize = old.length();
        StatusFolders.write(StatusFolders.STATUSES, "c3d4.mp4").setLastModified(0);
        MainActivity activity = open();
        // selectall is a static view on MainActivity, so it is reached through the class rather
        // than the instance.
        MainActivity.selectall.performClick();
        assertEquals(View.VISIBLE, activity.llselect.getVisibility());
        activity.findViewById(R.id.all_select).performClick();
        // Both statuses count as selected, even though only one is actually copied.
        assertEquals("2 items selected", ((TextView) activity.findViewById(R.id.selected)).getText().toString());
        activity.download_images.performClick();
        assertTrue(new File(StatusFolders.SAVED, "a1b2.jpg").exists());
        assertEquals(oldSize, old.length());
        assertEquals("Status Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.llselect.getVisibility());
        assertEquals(View.VISIBLE, activity.rr_tab.getVisibility());
    }

    @Test
    public void selectionSharesAndDeletesOnSavedPage() {
        StatusFolders.write(StatusFolders.SAVED, "e5f6.jpg");
        StatusFolders.write(StatusFolders.SAVED, "g7h8.mp4");
        MainActivity activity = open();
        activity.findViewById(R.id.download_txt).performClick();
        idle();
        MainActivity.selectall.performClick();
        // Selection mode on the saved page shows delete. Sharing two files uses
        // ACTION_SEND_MULTIPLE with one stream entry per file.
        assertEquals(View.VISIBLE, activity.delete_images.getVisibility());
        activity.findViewById(R.id.all_select).performClick();
        activity.findViewById(R.id.share_images).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        activity.delete_images.performClick();
        // Delete removes every selected file from disk, toasts and returns from selection mode to
        // the tab bar.
        assertEquals(0, new File(StatusFolders.SAVED).list().length);
        assertEquals("Delete Success", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.rr_tab.getVisibility());
    }

    @Test
    public void closeAndBackLeaveSelectionMode() {
        StatusFolders.write(StatusFolders.STATUSES, "a1b2.jpg");
        MainActivity activity = open();
        MainActivity.selectall.performClick();
        activity.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, activity.llselect.getVisibility());
        MainActivity.selectall.performClick();
        // The first back only leaves selection mode; the second back, with no selection active,
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.llselect.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerRescansEachWhatsAppAndOpensIt() {
        // Files go into the GB and Business status folders, one and two files respectively, so
        // each drawer entry's rescan shows a different count.
        StatusFolders.write(StatusFolders.ROOT + "/GBWhatsApp/Media/.Statuses/", "gb01.jpg");
        StatusFolders.write(StatusFolders.ROOT + "/WhatsApp Business/Media/.Statuses/", "wb01.jpg");
        StatusFolders.write(StatusFolders.ROOT + "/WhatsApp Business/Media/.Statuses/", "wb02.mp4");
        MainActivity activity = open();
        activity.findViewById(R.id.drawerimg).performClick();
        settle(activity);
        // The drawer opens only after settle runs the animation, and back then closes it instead
        // of leaving the screen.
        assertTrue(activity.drawer.isDrawerOpen(8388611));
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawer.isDrawerOpen(8388611));

        // Each drawer entry rescans its own folder and retargets btn_wp, which then opens the
        // matching package through an android-app URI. The status entry switches back to the
        // default package.
        activity.findViewById(R.id.gbwp).performClick();
        idle();
        assertEquals(1, activity.homeFragment.adapter.getItemCount());
        activity.btn_wp.performClick();
        assertEquals("android-app://com.gbwhatsapp", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.bussinesswp).performClick();
        idle();
        assertEquals(2, activity.homeFragment.adapter.getItemCount());
        activity.btn_wp.performClick();
        assertEquals("android-app://com.whatsapp.w4b", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.status).performClick();
        idle();
        activity.btn_wp.performClick();
        assertEquals("android-app://com.whatsapp", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.add_text).performClick();
        // The add-text entry starts a class given by its full name as a string, which is why the
        // result is compared as text.
        assertEquals("com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Home", next(activity));
    }
}
