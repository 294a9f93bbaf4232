/*
 * Deletes the downloaded copy of a story and puts its row back into the not-downloaded state. The
 * file name is rebuilt from the item id and media type using the same story_ prefix and extension
 * scheme as the download and share listeners, so all three must stay in step. The row's views are
 * reset on the holder directly, and then the whole adapter is refreshed.
 */
package app.status.ui;

import android.content.DialogInterface;
import android.view.View;

import com.dorraro.downloader.video.image.saver.model.ItemModel;

import java.io.File;

public final class StoryDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final StoryAdapter adapter;
    public final ItemModel item;
    public final StoryAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
      File file;
      StoryAdapter storyAdapter = this.adapter;
      final ItemModel itemModel = this.item;
      final StoryAdapter.StoryViewHolder storyViewHolder = this.holder;
      int mediaType = itemModel.getMedia_type();
      // Media type 2 maps to story_<id>.mp4, and any other value maps to story_<id>.png, both
      // inside saveDir.
      if (mediaType == 2) {
        file = new File(storyAdapter.saveDir, "story_" + itemModel.getId() + ".mp4");
      } else {
        file = new File(storyAdapter.saveDir, "story_" + itemModel.getId() + ".png");
      }

      if (file.exists()) {
        // The row is reset whatever value delete returns.
        file.delete();
      }
      storyViewHolder.downloadLayout.setVisibility(View.GONE);
      storyViewHolder.downloadButton.setVisibility(View.VISIBLE);
      storyAdapter.notifyDataSetChanged();
    }

    public StoryDeleteConfirmListener(final StoryAdapter storyAdapter, final ItemModel itemModel, final StoryAdapter.StoryViewHolder storyViewHolder) {
        this.adapter = storyAdapter;
        this.item = itemModel;
        this.holder = storyViewHolder;
    }
}
