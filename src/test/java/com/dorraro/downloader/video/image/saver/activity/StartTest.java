/*
 * Checks the start of the app: after its delay the splash routes to the hub or to the permission
 * screen, depending on storage permission. The permission button continues to the hub, and the hub
 * opens with its main views. grantStorage grants both storage permissions on the shared
 * Robolectric application. Tests that skip it run with the permissions denied, which selects the
 * permission-screen route.
 */
package com.dorraro.downloader.video.image.saver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The start: splash, permission screen and the hub opening. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Grants the read and write storage permissions application-wide, so every activity's
     * permission check sees them granted. The method is package-visible and static, so other tests
     * in the package can reuse it.
     */
    static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Intent splashAfterDelay() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Moves the main looper five seconds ahead so the splash's delayed step runs. The test
        // only requires the delay to fit within those five seconds, after which the splash must
        // have finished and started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensHubWhenStorageIsGranted() {
        grantStorage();
        assertEquals(Activity_StatusSaver.class.getName(), splashAfterDelay().getComponent().getClassName());
    }

    @Test
    public void splashOpensPermissionScreenWhenStorageIsDenied() {
        assertEquals(Permission_Activity.class.getName(), splashAfterDelay().getComponent().getClassName());
    }

    @Test
    public void splashIgnoresBack() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash swallows back, so pressing it during the delay does not finish the screen.
        splash.onBackPressed();
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void permissionButtonGoesOnToHubOnceGranted() {
        Permission_Activity activity = Robolectric.buildActivity(Permission_Activity.class).setup().get();
        // Permission is granted after the activity is built but before the click, so the button's
        // check sees it granted and goes straight on.
        grantStorage();
        activity.findViewById(R.id.btn_allow).performClick();
        // Runs the work the click posted to the main looper; without this the hub intent may not
        // have been recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_StatusSaver.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hubOpensWithItsViewsAndHidesTheUnfilledAd() {
        Activity_StatusSaver hub = Robolectric.buildActivity(Activity_StatusSaver.class).setup().get();
        // After the posted work runs, the ad card cv is expected to be gone and txt_nodata shown,
        // while the home layout and the WhatsApp button stay visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, hub.ll_home.getVisibility());
        assertEquals(View.VISIBLE, hub.btnWhatsapp.getVisibility());
        assertEquals(View.GONE, hub.cv.getVisibility());
        assertEquals(View.VISIBLE, hub.txt_nodata.getVisibility());
    }
}
