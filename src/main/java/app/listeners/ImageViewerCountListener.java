package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class ImageViewerCountListener implements OnStartOrResumeListener {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final ImageViewerCountListener INSTANCE = new ImageViewerCountListener();

    @Override
    public final void onStartOrResume() {
    }
}
