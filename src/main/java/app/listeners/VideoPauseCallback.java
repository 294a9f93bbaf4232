package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

import h.e.c;

/**
 * Holds no state, so one shared instance serves every registration.
 */
public final class VideoPauseCallback implements c {
    public static final VideoPauseCallback instance = new VideoPauseCallback();
    @Override
    public void onPause() {
        int control = VIdeoViewerActivity.DEFAULT_STATE;
    }
}
