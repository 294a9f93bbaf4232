/*
 * Robolectric tests for the home screen, the live status screen, the image and video previews and
 * the saved gallery. Each test starts from empty status folders, writes fake status files, builds
 * a screen, clicks its views by id and then checks copied or deleted files, started intents,
 * dialogs, toasts and activity results. idle() flushes the main looper after clicks that post
 * work. next() pops the class name of the next activity a screen started. openLive() and cell()
 * prepare the live screen and its list rows.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorraro.downloader.video.image.saver.activity.Setting_Activity;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments.PhotosFragment;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.models.StatusObject;
import testutil.Dialogs;
import testutil.StatusFolders;

/** The other version's screens: home, live statuses and the previews. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {
    /**
     * Every download assertion expects files here; StatusFolders.reset does not clear this folder,
     * so setUp deletes it separately.
     */
    private static final String SAVER = StatusFolders.ROOT + "/StatusSaver/";

    @Before
    public void setUp() {
        // Must run first: it points external storage at ROOT and makes AsyncTasks run inline,
        // which lets file checks follow a click directly.
        StatusFolders.reset();
        StatusFolders.deleteFolder(SAVER);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        // Pops the intent, so each call sees the next start; when nothing was started the null
        // return makes this throw, failing the test at that step.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTilesOpenTheirScreensAndBackAsksBeforeLeaving() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.container_btn_live_status).performClick();
        // The live tile first starts PermissionsActivity; building it from that intent consumes
        // it, so the later next(home) sees the LiveStatusActivity start.
        PermissionsActivity asking = Robolectric.buildActivity(PermissionsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The shadow application must also hold the permission, not just the result array, so that
        // later checks by the app pass; the second tile click below then goes straight to
        // LiveStatusActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(asking.isFinishing());
        assertEquals(LiveStatusActivity.class.getName(), next(home));
        home.findViewById(R.id.container_btn_live_status).performClick();
        assertEquals(LiveStatusActivity.class.getName(), next(home));
        home.findViewById(R.id.container_btn_saved_gallery).performClick();
        assertEquals(SavedGalleryActivity.class.getName(), next(home));
        home.findViewById(R.id.container_btn_settings).performClick();
        assertEquals(Setting_Activity.class.getName(), next(home));

        home.findViewById(R.id.container_btn_remove_ads).performClick();
        // The dialogs are reached through Companion accessors on MainActivity.
        Dialog removeAds = MainActivity.Companion.getRemoveAdsDialog(home);
        assertTrue(removeAds.isShowing());
        removeAds.findViewById(R.id.btn_blockAds).performClick();
        // No billing connection is ever made in the test, so the buy button only shows this toast.
        assertEquals("Billing process not initialized. Please wait", ShadowToast.getTextOfLatestToast());
        removeAds.findViewById(R.id.iv_cross_remove_ads).performClick();
        assertFalse(removeAds.isShowing());

        // The first back press opens the exit dialog and keeps the activity; a second press while
        // it shows finishes the activity.
        home.onBackPressed();
        assertTrue(MainActivity.Companion.getExitDialog(home).isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private ActivityController<LiveStatusActivity> openLive() {
        ActivityController<LiveStatusActivity> controller = Robolectric.buildActivity(LiveStatusActivity.class).setup();
        // setup() does not report window focus, so focus is sent here before idling runs the work
        // it posts.
        controller.windowFocusChanged(true);
        idle();
        return controller;
    }

    private static View cell(RecyclerView list, int position) {
        // A height spec of 0 is UNSPECIFIED; laying out 900x3000 binds holders for the first rows,
        // and without this findViewHolderForAdapterPosition gives null and .itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 900, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void liveStatusesSelectDownloadShareAndDelete() {
        File photo = StatusFolders.write(StatusFolders.STATUSES, "a1.jpg");
        StatusFolders.write(StatusFolders.STATUSES, "b2.jpg");
        StatusFolders.write(StatusFolders.STATUSES, "c3.mp4");
        LiveStatusActivity live = openLive().get();
        PhotosFragment photos = (PhotosFragment) LiveStatusActivity.getPhotoActionControler(live);
        // Only the two .jpg files count; the .mp4 is not in the photos list.
        assertEquals(2, photos.statuses.size());

        // A long click enters selection mode, which swaps in the long-click toolbar; check-all
        // then selects both photos.
        cell(photos.recyclerView, 0).performLongClick();
        idle();
        assertEquals(View.VISIBLE, live.findViewById(R.id.toolbar_menu_long_click).getVisibility());
        live.findViewById(R.id.iv_check_all).performClick();
        assertEquals(2, photos.selected.size());
        live.findViewById(R.id.ic_share_status).performClick();
        Intent share = shadowOf(live).getNextStartedActivity();
        // The started intent is a chooser wrapping a send intent, and its EXTRA_STREAM list holds
        // both selected files.
        assertEquals(2, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Downloading copies the selection into SAVER and leaves selection mode, which brings back
        // the general toolbar.
        live.findViewById(R.id.iv_download_all_selected).performClick();
        idle();
        assertTrue(new File(SAVER, "a1.jpg").exists());
        assertTrue(new File(SAVER, "b2.jpg").exists());
        assertEquals(View.VISIBLE, live.findViewById(R.id.toolbar_menu_general).getVisibility());

        cell(photos.recyclerView, 0).performLongClick();
        idle();
        live.findViewById(R.id.iv_delete).performClick();
        Dialogs.confirmLatest();
        assertEquals(1, photos.statuses.size());
        // Either file may sit at position 0, since the list order is not fixed here, so the test
        // only requires that one of the two sources is gone.
        assertTrue(!photo.exists() || !new File(StatusFolders.STATUSES, "b2.jpg").exists());

        // A plain click with no selection opens the preview and tags it from=live.
        cell(photos.recyclerView, 0).performClick();
        Intent preview = shadowOf(live).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("live", preview.getStringExtra("from"));
    }

    @Test
    public void popupPicksTheWhatsAppAndTheToolbarOpensIt() {
        // The file exists only under WhatsApp Business, so the one status counted after switching
        // proves the screen now reads that folder.
        StatusFolders.write(StatusFolders.ROOT + "/WhatsApp Business/Media/.Statuses/", "w1.jpg");
        LiveStatusActivity live = openLive().get();
        live.findViewById(R.id.iv_share_toolbar_live).performClick();
        // Robolectric's package manager has no WhatsApp installed, so the toolbar share only
        // toasts.
        assertEquals("Please Install WhatsApp", ShadowToast.getTextOfLatestToast());
        live.findViewById(R.id.iv_add_action).performClick();
        // The popup choice is stored in shared preferences and finishes the activity; openLive()
        // then builds a fresh one that reads the stored choice.
        live.findViewById(R.id.businesswhatsapp).performClick();
        assertEquals("businesswhatsapp", LiveStatusActivity.getSharedPref(live).getSelectedWhatsApp());
        assertTrue(live.isFinishing());
        LiveStatusActivity again = openLive().get();
        assertEquals(1, ((PhotosFragment) LiveStatusActivity.getPhotoActionControler(again)).statuses.size());
        again.findViewById(R.id.iv_remove_ad_toolbar_live).performClick();
        assertTrue(LiveStatusActivity.getAdDialog(again).isShowing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void premiumUserSeesNoAdsOnTheLiveScreen() {
        // The flag is stored before the screen is built, so the screen already sees it when
        // created.
        new Utils_SharedPreference().setPremium(RuntimeEnvironment.getApplication(), true);
        LiveStatusActivity live = openLive().get();
        assertEquals(View.GONE, live.findViewById(R.id.iv_remove_ad_toolbar_live).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.ad_layout_native_live).getVisibility());
    }

    /**
     * Builds the extras the previews read: a StatusObject per absolute path, start position 0, and
     * from=live, matching the tag the live list sends.
     */
    private static Intent previewOf(File... files) {
        ArrayList<StatusObject> list = new ArrayList<>();
        for (File file : files) list.add(new StatusObject(file.getAbsolutePath()));
        return new Intent().putParcelableArrayListExtra("status_list", list).putExtra("position", 0).putExtra("from", "live");
    }

    @Test
    public void imagePreviewSavesSharesRepostsAndDeletes() {
        File first = StatusFolders.write(StatusFolders.STATUSES, "a1.jpg");
        File second = StatusFolders.write(StatusFolders.STATUSES, "b2.jpg");
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewOf(first, second)).setup().get();
        idle();
        // The label follows the current page: after saving a1.jpg it reads Downloaded, and moving
        // to page 1 (b2.jpg, not saved) shows Download again.
        TextView state = preview.findViewById(R.id.tv_download_img);
        assertEquals("Download", state.getText().toString());
        preview.findViewById(R.id.layout_action_download).performClick();
        assertTrue(new File(SAVER, "a1.jpg").exists());
        assertEquals("Downloaded", state.getText().toString());
        ((ViewPager) preview.findViewById(R.id.view_pager_preview)).setCurrentItem(1);
        assertEquals("Download", state.getText().toString());

        preview.findViewById(R.id.layout_action_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).getNextStartedActivity().getAction());
        preview.findViewById(R.id.layout_action_repost).performClick();
        Intent repost = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Repost also goes through a chooser, wrapping an intent aimed at the com.whatsapp
        // package.
        assertEquals("com.whatsapp", repost.getPackage());

        // Delete acts on the current page, which is position 1 after the setCurrentItem above, so
        // second is removed.
        preview.findViewById(R.id.layout_action_delete).performClick();
        Dialogs.confirmLatest();
        assertFalse(second.exists());
        // Leaving after a delete returns RESULT_OK with data_changed=yes, telling the caller to
        // reload.
        preview.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals("yes", shadowOf(preview).getResultIntent().getStringExtra("data_changed"));
    }

    @Test
    public void videoPreviewSavesAndDeletes() {
        File clip = StatusFolders.write(StatusFolders.STATUSES, "c3.mp4");
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, previewOf(clip)).setup().get();
        idle();
        preview.findViewById(R.id.layout_action_save_video).performClick();
        assertTrue(new File(SAVER, "c3.mp4").exists());
        assertEquals("Downloaded", ((TextView) preview.findViewById(R.id.tv_download_vid)).getText().toString());
        preview.findViewById(R.id.layout_action_share_video).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("video/*", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // Deleting the only item finishes the video preview as well.
        preview.findViewById(R.id.layout_action_delete_video).performClick();
        Dialogs.confirmLatest();
        assertFalse(clip.exists());
        assertTrue(preview.isFinishing());
        assertEquals("yes", shadowOf(preview).getResultIntent().getStringExtra("data_changed"));
    }

    @Test
    public void savedGalleryListsTheSavedStatuses() {
        StatusFolders.write(SAVER, "a1.jpg");
        SavedGalleryActivity gallery = Robolectric.buildActivity(SavedGalleryActivity.class).setup().get();
        assertEquals(1, ((android.widget.GridView) gallery.findViewById(R.id.gridView)).getCount());
        // Listing SAVER shows that opening the gallery neither added nor removed files.
        assertEquals(Arrays.asList("a1.jpg"), Arrays.asList(new File(SAVER).list()));
    }
}
