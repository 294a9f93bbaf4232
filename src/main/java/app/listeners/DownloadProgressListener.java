package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.ImageViewerActivity;

import androidx.core.app.NotificationCompat;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class DownloadProgressListener implements OnProgressListener {
    public final ImageViewerActivity activity;
    public final NotificationCompat.Builder builder;

    public DownloadProgressListener(ImageViewerActivity imageViewerActivity, NotificationCompat.Builder nVar) {
        this.activity = imageViewerActivity;
        this.builder = nVar;
    }

    @Override
    public final void onProgress(Progress downloadProgress) {
        // Multiplying before dividing keeps whole percents: b = 512 and f = 2048 give 51200 / 2048
        // = 25. Integer division truncates, and f = 0 throws ArithmeticException.
        long percent = downloadProgress.currentBytes * 100L / downloadProgress.totalBytes;
        int progress = (int) percent;
        this.builder.setProgress(100, progress, false);
        this.builder.setContentText(percent + "%");
        System.out.println(percent);
        this.activity.tvPercentage.setText(percent + "%");
        this.activity.progressBar.setProgress(progress);
    }
}
