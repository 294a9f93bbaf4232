package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

/**
 * Shares the current media by passing the "com.whatsapp" package name to sharePhoto, then calls
 * sharePerAds as the other share and save buttons do.
 */
public final class VideoShareWhatsAppListener implements View.OnClickListener {
    public final VIdeoViewerActivity activity;
    public VideoShareWhatsAppListener(VIdeoViewerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View anotherView) {
        activity.sharePhoto("com.whatsapp");
        activity.sharePerAds();
    }
}
