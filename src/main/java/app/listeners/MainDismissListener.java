/*
 * Resets MainActivity's check flag to false whenever the attached dialog closes, whether through a
 * button, the back key or code.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.check = false;
    }
}
