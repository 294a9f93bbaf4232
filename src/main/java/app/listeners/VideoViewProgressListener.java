/*
 * Shows a download's progress as a whole-number percent in the message of Video_View's progress
 * dialog.
 */
package app.listeners;

import com.dorraro.downloader.video.image.saver.activity.Video_View;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class VideoViewProgressListener implements OnProgressListener {
    public final Video_View activity;

    public VideoViewProgressListener(Video_View video_View) {
        this.activity = video_View;
    }

    @Override
    public final void onProgress(Progress downloadProgress) {
        // This is the same integer percent as DownloadProgressListener, so a total of 0 throws
        // ArithmeticException.
        long percent = downloadProgress.currentBytes * 100L / downloadProgress.totalBytes;
        // With 512 of 2048 bytes done, 51200 divided by 2048 gives 25, shown as Downloading...25%.
        this.activity.progressDialog.setMessage("Downloading..." + percent + "%");
    }
}
