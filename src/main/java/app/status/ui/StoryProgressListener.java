package app.status.ui;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class StoryProgressListener implements OnProgressListener {
    public final StoryAdapter adapter;

    @Override
    public final void onProgress(final Progress downloadProgress) {
        StoryAdapter storyAdapter = this.adapter;
      // Multiplying before dividing keeps the percentage. For example, 512*100/2048 gives 25,
      // while 512/2048*100 would give 0. An f of zero throws ArithmeticException.
      storyAdapter.progressDialog.setMessage("Downloading..." + ((downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes) + "%");
    }

    public StoryProgressListener(StoryAdapter storyAdapter) {
        this.adapter = storyAdapter;
    }
}
