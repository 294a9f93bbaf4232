package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

import h.e.e_2;

public final class VideoViewerLogListener implements e_2 {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final VideoViewerLogListener INSTANCE = new VideoViewerLogListener();

    @Override
    public final void a() {
        int state = VIdeoViewerActivity.DEFAULT_STATE;
    }
}
