package app.listeners;

import com.downloader.OnStartOrResumeListener;

/**
 * Holds no state, so one shared instance serves every registration.
 */
public final class ProgressStopCallback implements OnStartOrResumeListener {
    public static final ProgressStopCallback instance = new ProgressStopCallback();
    @Override
    public void onStartOrResume() {
    }
}
