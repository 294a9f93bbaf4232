/*
 * Supplies an empty start-or-resume callback for the download library, so a download starting or
 * resuming triggers nothing.
 */
package app.listeners;

import com.downloader.OnStartOrResumeListener;

/**
 * Holds no state, so one shared instance serves every registration.
 */
public final class ImageViewStartCallback implements OnStartOrResumeListener {
    public static final ImageViewStartCallback instance = new ImageViewStartCallback();
    @Override
    public void onStartOrResume() {
    }
}
