package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class VideoViewLogListener implements OnStartOrResumeListener {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final VideoViewLogListener INSTANCE = new VideoViewLogListener();

    @Override
    public final void onStartOrResume() {
    }
}
