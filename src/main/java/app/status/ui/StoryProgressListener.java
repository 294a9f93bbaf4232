package app.status.ui;

public final class StoryProgressListener implements h.e.d {
    public final StoryAdapter adapter;

    @Override
    public final void a(final h.e.g_2 downloadProgress) {
        StoryAdapter storyAdapter = this.adapter;
      // Multiplying before dividing keeps the percentage. For example, 512*100/2048 gives 25,
      // while 512/2048*100 would give 0. An f of zero throws ArithmeticException.
      storyAdapter.progressDialog.setMessage("Downloading..." + ((downloadProgress.b * 100L) / downloadProgress.f) + "%");
    }

    public StoryProgressListener(StoryAdapter storyAdapter) {
        this.adapter = storyAdapter;
    }
}
