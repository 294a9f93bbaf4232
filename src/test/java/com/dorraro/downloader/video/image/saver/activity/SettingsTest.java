/*
 * Drives the settings screen, its rating dialog, the contact screen, the help screen and the exit
 * screen under Robolectric. Each test taps a view and checks which activity is started next, or
 * whether the screen finishes. Rating tests also check the "rates" flag in shared preferences.
 * rateFromSettings is shared by the two settings rating tests: it builds a fresh settings
 * activity, submits a rating through the dialog and returns the activity so the test can read what
 * it started.
 */
package com.dorraro.downloader.video.image.saver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.airbnb.lottie.LottieAnimationView;
import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Help;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.StatusFolders;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Settings, its rating dialog, contact us, help, and the exit screen's choices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Pops the oldest intent Robolectric recorded for this activity, so each call returns the next
     * start in order and a second call never sees the first intent again.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Taps rate, checks that the dialog cannot be cancelled, waits for its animation, sets the
     * stars and submits. The dialog must close on submit, so every caller starts from a dismissed
     * dialog.
     */
    private Setting_Activity rateFromSettings(float stars) {
        Setting_Activity settings = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        settings.findViewById(R.id.rateus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        LottieAnimationView star = dialog.findViewById(R.id.animationView);
        // The animation's composition loads asynchronously, so the test waits for it. The
        // assertion after the wait makes a timeout fail here instead of somewhere later.
        StatusFolders.waitFor(() -> star.getComposition() != null);
        assertTrue(star.getComposition() != null);
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(stars);
        dialog.findViewById(R.id.txt_submit).performClick();
        assertFalse(dialog.isShowing());
        return settings;
    }

    @Test
    public void lowRatingOpensContactUs() {
        // Three stars counts as low: the app sends the user to the contact screen and leaves
        // "rates" false, so the app can still ask for a rating later.
        Setting_Activity settings = rateFromSettings(3);
        assertEquals(ContactUsActivity.class.getName(), next(settings).getComponent().getClassName());
        assertFalse(settings.sharedPreferences.getBoolean("rates", false));
    }

    @Test
    public void highRatingOpensStoreOnceThenSaysAlreadyRated() {
        // Four stars opens the store listing through a view intent. The second tap on rate then
        // shows the already-rated toast, which proves the first high rating was remembered.
        Setting_Activity settings = rateFromSettings(4);
        Intent store = next(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        settings.findViewById(R.id.rateus).performClick();
        assertEquals("Already give rate.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensHelpAndContactUs() {
        Setting_Activity settings = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        settings.findViewById(R.id.help).performClick();
        assertEquals(Activity_Help.class.getName(), next(settings).getComponent().getClassName());
        settings.findViewById(R.id.contactus).performClick();
        assertEquals(ContactUsActivity.class.getName(), next(settings).getComponent().getClassName());
        // Help and contact each start their own screen without finishing settings; only back
        // finishes it.
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void contactUsBackCountsTheVisitAndLeaves() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.findViewById(R.id.back).performClick();
        // Back on the contact screen adds one to Intervalcount before finishing, starting from 0
        // on a fresh activity.
        assertEquals(1, contact.Intervalcount);
        assertTrue(contact.isFinishing());
    }

    @Test
    public void helpUpArrowActsAsBack() {
        Activity_Help help = Robolectric.buildActivity(Activity_Help.class).setup().get();
        assertEquals("How to use", help.getSupportActionBar().getTitle());
        // The action bar's home item is handled the same way as back and finishes the help screen.
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }

    @Test
    public void exitScreenStaysLeavesOrRates() {
        // A fresh exit screen is built for each choice because every tap finishes its activity.
        // Both "no" and "yes" finish it.
        Exit_Activity stay = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        stay.findViewById(R.id.btn_no).performClick();
        assertTrue(stay.isFinishing());

        Exit_Activity leave = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        leave.findViewById(R.id.btn_yes).performClick();
        assertTrue(leave.isFinishing());

        Exit_Activity low = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // Setting rateStat fires the rating listener directly, with no submit step. Two stars
        // shows "GOOD", starts the contact screen and leaves "rates" false. Five stars shows
        // "Awesome", starts a view intent and sets "rates" true.
        low.rateStat.setRating(2);
        assertEquals("GOOD", low.resultrate.getText().toString());
        assertEquals(ContactUsActivity.class.getName(), next(low).getComponent().getClassName());
        assertFalse(low.sharedPreferences.getBoolean("rates", false));

        Exit_Activity high = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        high.rateStat.setRating(5);
        assertEquals("Awesome", high.resultrate.getText().toString());
        assertEquals(Intent.ACTION_VIEW, next(high).getAction());
        assertTrue(high.sharedPreferences.getBoolean("rates", false));
    }
}
