package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.Video_View;

import com.downloader.OnStartOrResumeListener;

public final class VideoViewLogListener implements OnStartOrResumeListener {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final VideoViewLogListener INSTANCE = new VideoViewLogListener();

    @Override
    public final void onStartOrResume() {
        int flag = Video_View.DEFAULT_FLAG;
    }
}
