package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.Video_View;

import h.e.e_2;

public final class VideoViewLogListener implements e_2 {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final VideoViewLogListener INSTANCE = new VideoViewLogListener();

    @Override
    public final void a() {
        int flag = Video_View.DEFAULT_FLAG;
    }
}
