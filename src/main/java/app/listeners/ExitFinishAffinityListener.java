/*
 * Closes the exit screen and also every activity below it in the same task that shares its
 * affinity, which ends the whole app stack.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Exit_Activity;

public final class ExitFinishAffinityListener implements View.OnClickListener {
    public final Exit_Activity exitActivity;
    public ExitFinishAffinityListener(Exit_Activity exitActivity) {
        this.exitActivity = exitActivity;
    }
    @Override
    public void onClick(View view) {
        exitActivity.finish();
        exitActivity.finishAffinity();
    }
}
