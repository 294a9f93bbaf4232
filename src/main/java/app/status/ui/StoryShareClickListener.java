/*
 * Shares a downloaded story file through the system chooser. It rebuilds the same story_<id> path
 * that the download listener writes, using .mp4 for media type 2 and .png otherwise. The path is
 * turned into a content URI by FileProvider under the authority packageName.provider and sent with
 * ACTION_SEND.
 */
package app.status.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dorraro.downloader.video.image.saver.model.ItemModel;

import java.io.File;

public final class StoryShareClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final ItemModel item;

    @Override
    public final void onClick(View view) {
      StoryAdapter storyAdapter = this.adapter;
      ItemModel itemModel = this.item;
      File file;
      try {
        if (itemModel.getMedia_type() == 2) {
          file = new File(storyAdapter.saveDir, "story_" + itemModel.getId() + ".mp4");
        } else {
          file = new File(storyAdapter.saveDir, "story_" + itemModel.getId() + ".png");
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets any app that accepts a shared stream appear in the chooser.
        intent.setType("*/*");
        Context context = storyAdapter.context;
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths; this and any failure to start the chooser are caught and printed
        // below.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        storyAdapter.context.startActivity(Intent.createChooser(intent, "Share via"));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public StoryShareClickListener(StoryAdapter storyAdapter, ItemModel itemModel) {
      this.adapter = storyAdapter;
      this.item = itemModel;
    }
  }
