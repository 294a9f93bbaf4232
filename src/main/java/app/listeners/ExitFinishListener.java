/*
 * Closes only the exit screen and leaves the activities below it in the task alive, unlike
 * ExitFinishAffinityListener.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Exit_Activity;

public final class ExitFinishListener implements View.OnClickListener {
    public final Exit_Activity activity;
    public ExitFinishListener(Exit_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
