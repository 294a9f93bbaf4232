/*
 * A single shared downloader pause callback that takes no action when a download is paused.
 */
package app.listeners;

import com.downloader.OnPauseListener;

public final class ImageViewPauseCallback implements OnPauseListener {
    public static final ImageViewPauseCallback instance = new ImageViewPauseCallback();
    @Override
    public void onPause() {
    }
}
