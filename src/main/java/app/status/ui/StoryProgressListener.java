package app.status.ui;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class StoryProgressListener implements OnProgressListener {
    public final StoryAdapter adapter;

    @Override
    public final void onProgress(final Progress downloadProgress) {
      // Multiplying before dividing keeps the percentage. For example, 512*100/2048 gives 25,
      // while 512/2048*100 would give 0. A total of zero throws ArithmeticException.
      adapter.progressDialog.setMessage("Downloading..." + ((downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes) + "%");
    }

    public StoryProgressListener(StoryAdapter storyAdapter) {
        this.adapter = storyAdapter;
    }
}
