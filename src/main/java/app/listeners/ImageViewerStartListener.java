/*
 * Gives downloads a start-or-resume callback whose body is empty, so those events cause no action.
 */
package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class ImageViewerStartListener implements OnStartOrResumeListener {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final ImageViewerStartListener INSTANCE = new ImageViewerStartListener();

    @Override
    public final void onStartOrResume() {
    }
}
