/*
 * Opens the exit screen, reusing an existing instance and skipping animation, then tidies the
 * status saver. It dismisses its dialog if it is still showing and the activity isn't finishing.
 * It tries an interstitial unless isActivityLeft is set.
 */
package app.listeners;

import android.content.Intent;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.Exit_Activity;

public final class StatusSaverExitRunnable implements Runnable {
    public final Activity_StatusSaver statusSaver;
    public StatusSaverExitRunnable(Activity_StatusSaver statusSaver) {
        this.statusSaver = statusSaver;
    }
    @Override
    public void run() {
        Intent intent = new Intent(statusSaver, Exit_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        statusSaver.startActivity(intent);
        // Every exception is swallowed, and one thrown by dismiss skips the interstitial call that
        // follows it.
        try {
            if (!statusSaver.isFinishing() && statusSaver.dialog != null && statusSaver.dialog.isShowing()) {
                statusSaver.dialog.dismiss();
            }
            if (!statusSaver.isActivityLeft) {
                statusSaver.tryShowInterstitial();
            }
        } catch (Exception e) {
            // Ignored
        }
    }
}
