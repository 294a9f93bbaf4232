/*
 * Provides a start-or-resume callback with an empty body, so the download library's start and
 * resume events are ignored.
 */
package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class VideoViewStartListener implements OnStartOrResumeListener {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final VideoViewStartListener INSTANCE = new VideoViewStartListener();

    @Override
    public final void onStartOrResume() {
    }
}
