package app.listeners;

import com.downloader.OnPauseListener;

/**
 * Download pause callback that does nothing; it holds no state, so one instance is shared.
 */
public final class VideoViewPauseListener implements OnPauseListener {
    public static final VideoViewPauseListener INSTANCE = new VideoViewPauseListener();

    @Override
    public final void onPause() {
    }
}
