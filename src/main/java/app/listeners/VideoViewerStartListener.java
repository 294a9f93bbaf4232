/*
 * Supplies a do-nothing start-or-resume callback that registrations share through one static
 * instance.
 */
package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class VideoViewerStartListener implements OnStartOrResumeListener {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final VideoViewerStartListener INSTANCE = new VideoViewerStartListener();

    @Override
    public final void onStartOrResume() {
    }
}
