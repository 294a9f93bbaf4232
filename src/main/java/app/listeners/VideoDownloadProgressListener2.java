package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.Video_View;

import h.e.d;
import h.e.g_2;

public final class VideoDownloadProgressListener2 implements d {
    public final Video_View activity;

    public VideoDownloadProgressListener2(Video_View video_View) {
        this.activity = video_View;
    }

    @Override
    public final void a(g_2 downloadProgress) {
        // This is the same integer b * 100 / f percent as DownloadProgressListener, so f = 0
        // throws ArithmeticException.
        long percent = downloadProgress.b * 100L / downloadProgress.f;
        this.activity.progressDialog.setMessage("Downloading..." + percent + "%");
    }
}
