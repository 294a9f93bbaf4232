/*
 * Asks for confirmation before a downloaded story file is deleted. The click builds a dialog on
 * the adapter's context whose yes button passes the adapter, the story item and the row holder to
 * StoryDeleteConfirmListener. Its no button uses the shared DismissClickListener. Any exception
 * raised while building or showing the dialog is printed, and the click then does nothing more.
 */
package app.status.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorraro.downloader.video.image.saver.model.ItemModel;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class StoryDeleteClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final ItemModel item;
    public final StoryAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        StoryAdapter storyAdapter = this.adapter;
        final ItemModel itemModel = this.item;
        final StoryAdapter.StoryViewHolder storyViewHolder = this.holder;
      try {
        AlertDialog.Builder builder = new AlertDialog.Builder(storyAdapter.context);
        builder.setMessage(R.string.collage_lib_delete_message);
        builder.setPositiveButton(R.string.yes, new StoryDeleteConfirmListener(storyAdapter, itemModel, storyViewHolder));
        builder.setNegativeButton(R.string.no, DismissClickListener.INSTANCE);
        // Not cancelable, so only the two buttons can close the dialog.
        builder.setCancelable(false);
        builder.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public StoryDeleteClickListener(StoryAdapter storyAdapter, ItemModel itemModel, StoryAdapter.StoryViewHolder storyViewHolder) {
        this.adapter = storyAdapter;
        this.item = itemModel;
        this.holder = storyViewHolder;
    }
}
