/*
 * Download start-or-resume callback that does nothing, held as one shared stateless INSTANCE.
 */
package app.status.ui;

import com.downloader.OnStartOrResumeListener;

public final class NoOpCallback implements OnStartOrResumeListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onStartOrResume() {
    }
}
