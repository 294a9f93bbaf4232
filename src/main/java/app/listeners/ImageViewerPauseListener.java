package app.listeners;

import com.downloader.OnPauseListener;

/**
 * Download pause callback that does nothing; it holds no state, so one instance is shared.
 */
public final class ImageViewerPauseListener implements OnPauseListener {
    public static final ImageViewerPauseListener INSTANCE = new ImageViewerPauseListener();

    @Override
    public final void onPause() {
    }
}
