package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;

import h.e.e_2;

/**
 * Holds no state, so one shared instance serves every registration.
 */
public final class ProgressStopCallback implements e_2 {
    public static final ProgressStopCallback instance = new ProgressStopCallback();
    @Override
    public void a() {
        int control = View_Image_Activity.DEFAULT_STATE;
    }
}
