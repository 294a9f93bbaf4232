package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.ImageViewerActivity;

import h.e.e_2;

public final class ImageViewerCountListener implements e_2 {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final ImageViewerCountListener INSTANCE = new ImageViewerCountListener();

    @Override
    public final void a() {
        int count = ImageViewerActivity.BtnClickCount;
    }
}
