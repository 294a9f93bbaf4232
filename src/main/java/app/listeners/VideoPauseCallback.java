package app.listeners;

import com.downloader.OnPauseListener;

/**
 * A single shared downloader pause callback that does nothing when a download is paused.
 */
public final class VideoPauseCallback implements OnPauseListener {
    public static final VideoPauseCallback instance = new VideoPauseCallback();
    @Override
    public void onPause() {
    }
}
