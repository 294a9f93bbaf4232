package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

import g.i.b.j_2;

import h.e.d;
import h.e.g_2;

public final class VideoDownloadProgressListener implements d {
    public final VIdeoViewerActivity activity;
    public final j_2 progressDialog;
    public VideoDownloadProgressListener(VIdeoViewerActivity activity, j_2 progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    @Override
    public void a(g_2 progress) {
        long downloadedBytes = progress.b;
        long totalBytes = progress.f;
        // Multiplying by 100 before dividing keeps integer precision: 512 of 2048 bytes gives 25.
        // totalBytes must be non-zero.
        long percentage = downloadedBytes * 100 / totalBytes;
        progressDialog.f(100, (int) percentage, false);
        progressDialog.c(percentage + "%");
        System.out.println(percentage);
        activity.tvPercentage.setText(percentage + "%");
        activity.progressBar.setProgress((int) percentage);
    }
}
