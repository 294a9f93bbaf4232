/*
 * Robolectric tests of the hub screen's own controls. Each test builds a fresh hub and runs the
 * main looper until idle. It then taps views by field or id and checks visibility, drawables,
 * toasts, dialogs and the next started activity by class name. No test goes past the first screen
 * a control opens.
 */
package com.dorraro.downloader.video.image.saver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Help;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;
import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The hub's own buttons: remove ads, exit, settings, bottom bar and the downloader tiles. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    /**
     * Idles the main looper after setup so work posted while starting has run before any
     * assertion.
     */
    private Activity_StatusSaver openHub() {
        Activity_StatusSaver hub = Robolectric.buildActivity(Activity_StatusSaver.class).setup().get();
        idle();
        return hub;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started; otherwise the class name of the started component.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void removeAdsWithoutStoreSaysPurchasesNotReady() {
        Activity_StatusSaver hub = openHub();
        // In this screen btnWhatsapp opens the purchase panel.
        hub.btnWhatsapp.performClick();
        assertEquals(View.VISIBLE, hub.purchaseView.getVisibility());
        hub.purchaseView.findViewById(R.id.btn_purchase).performClick();
        idle();
        assertEquals(View.GONE, hub.purchaseView.getVisibility());
        assertEquals(View.GONE, hub.loadingView.getVisibility());
        // With no store available, the purchase ends with this toast, both panels hidden and
        // premium still unset.
        assertEquals("Purchases not ready", ShadowToast.getTextOfLatestToast());
        assertFalse(new Utils_SharedPreference().isPremium(hub));
    }

    @Test
    public void dismissingThePurchasePanelHidesIt() {
        Activity_StatusSaver hub = openHub();
        hub.btnWhatsapp.performClick();
        // A tap on the panel's container dismisses it.
        hub.purchaseView.findViewById(R.id.container).performClick();
        assertEquals(View.GONE, hub.purchaseView.getVisibility());
    }

    @Test
    public void premiumUserSeesNoRemoveAdsButtonAndNoAdRequest() {
        // Premium is set before the hub is built, so the hub reads the flag during setup.
        new Utils_SharedPreference().setPremium(RuntimeEnvironment.getApplication(), true);
        Activity_StatusSaver hub = openHub();
        assertEquals(View.GONE, hub.btnWhatsapp.getVisibility());
        assertEquals(View.GONE, hub.cv.getVisibility());
        // Premium hides the remove-ads button and the card, and shows the no-data text in their
        // place.
        assertEquals(View.VISIBLE, hub.txt_nodata.getVisibility());
    }

    @Test
    public void backOnHomeShowsLoadingThenOpensExitScreen() {
        Activity_StatusSaver hub = openHub();
        hub.onBackPressed();
        // Back on the home page shows a loading dialog the user cannot cancel.
        assertTrue(hub.dialog.isShowing());
        assertFalse(shadowOf(hub.dialog).isCancelable());
        // After two seconds of looper time the exit screen has started and the dialog is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Exit_Activity.class.getName(), next(hub));
        assertFalse(hub.dialog.isShowing());
    }

    @Test
    public void bottomBarSwitchesPagesAndBackReturnsHome() {
        Activity_StatusSaver hub = openHub();
        hub.btn_b_downloads.performClick();
        idle();
        assertEquals(View.VISIBLE, hub.frmlay.getVisibility());
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.frmlayll) instanceof CreationActivity);
        // The tapped button switches to its pressed drawable.
        assertEquals(R.drawable.img_btm_pree_download, shadowOf(hub.btn_b_downloads.getDrawable()).getCreatedFromResId());

        hub.btn_b_addtxt.performClick();
        idle();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.frmlayll) instanceof AddTextFragment);
        assertEquals(R.drawable.img_btm_pree_addtxt, shadowOf(hub.btn_b_addtxt.getDrawable()).getCreatedFromResId());
        hub.findViewById(R.id.about).performClick();
        assertEquals(Activity_Help.class.getName(), next(hub));

        // Back from a bottom-bar page returns home without showing the exit flow's dialog.
        hub.onBackPressed();
        assertEquals(View.VISIBLE, hub.ll_home.getVisibility());
        assertEquals(View.GONE, hub.frmlay.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // The home button also returns from a page and takes the pressed home drawable.
        hub.btn_b_downloads.performClick();
        hub.btn_b_home.performClick();
        assertEquals(View.VISIBLE, hub.ll_home.getVisibility());
        assertEquals(R.drawable.img_btm_homepress, shadowOf(hub.btn_b_home.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tilesAndSettingsOpenTheirScreens() {
        Activity_StatusSaver hub = openHub();
        hub.findViewById(R.id.insta).performClick();
        assertEquals(Instagram_Main_Activity.class.getName(), next(hub));
        hub.findViewById(R.id.facebook).performClick();
        assertEquals(Main_Facebook_Activity.class.getName(), next(hub));
        hub.findViewById(R.id.btn_setting).performClick();
        assertEquals(Setting_Activity.class.getName(), next(hub));
        // Building these two screens directly, without the hub's intent, must not throw.
        Robolectric.buildActivity(Instagram_Main_Activity.class).setup();
        Robolectric.buildActivity(Main_Facebook_Activity.class).setup();
    }
}
