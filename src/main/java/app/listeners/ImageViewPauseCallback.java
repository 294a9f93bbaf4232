package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;

import com.downloader.OnPauseListener;

/**
 * Holds no state, so one shared instance serves every registration.
 */
public final class ImageViewPauseCallback implements OnPauseListener {
    public static final ImageViewPauseCallback instance = new ImageViewPauseCallback();
    @Override
    public void onPause() {
        int control = View_Image_Activity.DEFAULT_STATE;
    }
}
