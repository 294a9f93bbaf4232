/*
 * Starts downloading a story item into the adapter's saveDir when adapter.isConnected() reports a
 * connection, and otherwise shows a toast. Items of media type 2 use the URL of the first video
 * version and are saved as story_<id>.mp4. All other items use the URL of the first image
 * candidate and are saved as story_<id>.png. The holder's download layout and download button are
 * passed along to downloadFile. An empty version or candidate list makes get(0) throw.
 */
package app.status.ui;

import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.model.ItemModel;

public final class StoryDownloadClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final ItemModel item;
    public final StoryAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (adapter.isConnected()) {
          if (item.getMedia_type() == 2) {
            adapter.downloadFile(item.getVideo_versions().get(0).getUrl(), adapter.saveDir, "story_" + item.getId() + ".mp4", holder.downloadLayout, holder.downloadButton);
          } else {
            adapter.downloadFile(item.getImage_versions2().getCandidates().get(0).getUrl(), adapter.saveDir, "story_" + item.getId() + ".png", holder.downloadLayout, holder.downloadButton);
          }
        } else {
          Toast.makeText(adapter.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public StoryDownloadClickListener(final StoryAdapter storyAdapter, final ItemModel itemModel, final StoryAdapter.StoryViewHolder storyViewHolder) {
        this.adapter = storyAdapter;
        this.item = itemModel;
        this.holder = storyViewHolder;
    }
}
