package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class VideoViewerLogListener implements OnStartOrResumeListener {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final VideoViewerLogListener INSTANCE = new VideoViewerLogListener();

    @Override
    public final void onStartOrResume() {
    }
}
