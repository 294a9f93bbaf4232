/*
 * Sends the video viewer's back button through onBackPressed, so it behaves exactly like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

public final class VideoBackListener implements View.OnClickListener {
    public final VIdeoViewerActivity activity;
    public VideoBackListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
