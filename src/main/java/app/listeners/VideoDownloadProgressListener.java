/*
 * Copies each download progress report to three places: the notification builder, the on-screen
 * percentage text and the progress bar. All three get the same whole-number percentage.
 */
package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.VIdeoViewerActivity;

import androidx.core.app.NotificationCompat;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class VideoDownloadProgressListener implements OnProgressListener {
    public final VIdeoViewerActivity activity;
    public final NotificationCompat.Builder progressDialog;
    public VideoDownloadProgressListener(VIdeoViewerActivity activity, NotificationCompat.Builder progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    @Override
    public void onProgress(Progress progress) {
        long downloadedBytes = progress.currentBytes;
        long totalBytes = progress.totalBytes;
        // The value is multiplied before dividing to keep integer precision: 512 of 2048 bytes
        // gives 51200 / 2048 = 25. If totalBytes is 0, this throws ArithmeticException.
        long percentage = downloadedBytes * 100 / totalBytes;
        progressDialog.setProgress(100, (int) percentage, false);
        progressDialog.setContentText(percentage + "%");
        System.out.println(percentage);
        activity.tvPercentage.setText(percentage + "%");
        activity.progressBar.setProgress((int) percentage);
    }
}
