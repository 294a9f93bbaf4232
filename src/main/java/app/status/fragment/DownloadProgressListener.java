/*
 * Turns download progress into a whole percentage and shows it on the fragment's progress bar and
 * text label.
 */
package app.status.fragment;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class DownloadProgressListener implements OnProgressListener {

    public final DownloadFragment fragment;

    public DownloadProgressListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgress(Progress progress) {
        DownloadFragment fragment = this.fragment;
        // Integer math multiplies before dividing, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25.
        long percent = progress.currentBytes * 100L / progress.totalBytes;
        fragment.progressBar.setProgress((int) percent);
        fragment.progressText.setText(String.valueOf(percent) + "%");
    }
}
