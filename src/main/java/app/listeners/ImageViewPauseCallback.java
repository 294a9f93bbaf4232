package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;

import h.e.c;

/**
 * Holds no state, so one shared instance serves every registration.
 */
public final class ImageViewPauseCallback implements c {
    public static final ImageViewPauseCallback instance = new ImageViewPauseCallback();
    @Override
    public void onPause() {
        int control = View_Image_Activity.DEFAULT_STATE;
    }
}
