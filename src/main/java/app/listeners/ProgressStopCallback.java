package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;

import com.downloader.OnStartOrResumeListener;

/**
 * Holds no state, so one shared instance serves every registration.
 */
public final class ProgressStopCallback implements OnStartOrResumeListener {
    public static final ProgressStopCallback instance = new ProgressStopCallback();
    @Override
    public void onStartOrResume() {
        int control = View_Image_Activity.DEFAULT_STATE;
    }
}
