/*
 * Passes the video's path and the MIME type derived from it to shareVia, then calls sharePerAds.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

public final class VideoShareListener implements View.OnClickListener {
    public final VIdeoViewerActivity activity;
    public VideoShareListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.shareVia(VIdeoViewerActivity.getMimeType(activity.videoPath), activity.videoPath);
        activity.sharePerAds();
    }
}
