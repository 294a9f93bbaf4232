package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.ImageViewerActivity;

import g.i.b.j_2;

import h.e.d;
import h.e.g_2;

public final class DownloadProgressListener implements d {
    public final ImageViewerActivity activity;
    public final j_2 builder;

    public DownloadProgressListener(ImageViewerActivity imageViewerActivity, j_2 nVar) {
        this.activity = imageViewerActivity;
        this.builder = nVar;
    }

    @Override
    public final void a(g_2 downloadProgress) {
        // Multiplying before dividing keeps whole percents: b = 512 and f = 2048 give 51200 / 2048
        // = 25. Integer division truncates, and f = 0 throws ArithmeticException.
        long percent = downloadProgress.b * 100L / downloadProgress.f;
        int progress = (int) percent;
        this.builder.f(100, progress, false);
        this.builder.c(percent + "%");
        System.out.println(percent);
        this.activity.tvPercentage.setText(percent + "%");
        this.activity.progressBar.setProgress(progress);
    }
}
