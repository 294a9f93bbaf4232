/*
 * Download pause callback with an empty body, kept as one shared stateless INSTANCE.
 */
package app.status.ui;

import com.downloader.OnPauseListener;

public final class NoOpPauseListener implements OnPauseListener {
    public static final NoOpPauseListener INSTANCE = new NoOpPauseListener();

    @Override
    public final void onPause() {
    }
}
