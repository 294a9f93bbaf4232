/*
 * Relays download progress to two places: the notification builder and the image viewer's
 * percentage label and progress bar.
 */
package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.ImageViewerActivity;

import androidx.core.app.NotificationCompat;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class DownloadProgressListener implements OnProgressListener {
    public final ImageViewerActivity activity;
    public final NotificationCompat.Builder builder;

    public DownloadProgressListener(ImageViewerActivity activity, NotificationCompat.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public final void onProgress(Progress downloadProgress) {
        // Multiplying before dividing keeps whole percents: 512 of 2048 bytes give 51200 / 2048 =
        // 25. Integer division truncates, and a total of 0 throws ArithmeticException.
        long percent = downloadProgress.currentBytes * 100L / downloadProgress.totalBytes;
        int progress = (int) percent;
        // The bar is determinate with a fixed maximum of 100, matching the whole-percent value.
        this.builder.setProgress(100, progress, false);
        this.builder.setContentText(percent + "%");
        System.out.println(percent);
        // The label and the bar take the same truncated percent, so they never disagree.
        this.activity.tvPercentage.setText(percent + "%");
        this.activity.progressBar.setProgress(progress);
    }
}
