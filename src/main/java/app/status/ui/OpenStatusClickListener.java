/*
 * Handles a tap on a saved status item, and the adapter's selectionEnabled flag picks the mode.
 * Outside selection mode it looks up the item at the holder's current adapter position and starts
 * ViewImageActivity with the path, type and position as extras. In selection mode it flips the
 * checked flag of the item indexed by the view tag. It then keeps selectedCount and the checkbox
 * in step, reports the new count and recomputes allSelected.
 */
package app.status.ui;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;
import com.dorraro.downloader.video.image.saver.utils.Utils;

public final class OpenStatusClickListener implements View.OnClickListener {
    public final SavedPicturesAdapter.SavedPictureViewHolder holder;

    public OpenStatusClickListener(SavedPicturesAdapter.SavedPictureViewHolder savedPictureViewHolder) {
        holder = savedPictureViewHolder;
    }

    @Override
    public void onClick(View view) {
        boolean allSelected = true;
        SavedPicturesAdapter.SavedPictureViewHolder savedPictureViewHolder = this.holder;
        if (!savedPictureViewHolder.adapter.selectionEnabled) {
            // Ignores the tap when the shared list is empty or the holder is unbound, since
            // getAdapterPosition returns -1 for an unbound holder.
            if (!(SavedPicturesAdapter.savedList.size() == 0 || savedPictureViewHolder.getAdapterPosition() < 0)) {
                ModelStatus modelStatus = SavedPicturesAdapter.savedList.get(savedPictureViewHolder.getAdapterPosition());
                // The MIME type is stored on the adapter as shared state and overwritten by each
                // tap.
                savedPictureViewHolder.adapter.mimeType = SavedPicturesAdapter.getMimeType(modelStatus.getFull_path());
                // Resets the shared Utils.anInt counter to zero before the viewer starts.
                Utils.anInt = 0;
                Intent intent = new Intent(savedPictureViewHolder.adapter.context, ViewImageActivity.class);
                intent.putExtra("video", modelStatus.getFull_path());
                intent.putExtra("type", "" + modelStatus.getType());
                intent.putExtra("atype", "1");
                intent.putExtra("SAVED", true);
                intent.putExtra("pos", savedPictureViewHolder.getAdapterPosition());
                intent.putExtra("del", "del");
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                savedPictureViewHolder.adapter.context.startActivity(intent);
                return;
            }
            return;
        }
        // In selection mode the index comes from the view's tag, not from the holder position. The
        // bind code must therefore tag the view with an Integer, and a negative tag skips the
        // toggle.
        int intValue = (int) view.getTag();
        if (intValue >= 0) {
            // XOR with true negates the flag: a checked item becomes unchecked and the reverse.
            boolean checked = true ^ SavedPicturesAdapter.savedList.get(intValue).isChecked;
            SavedPicturesAdapter.savedList.get(intValue).setChecked(checked);
            if (checked) {
                savedPictureViewHolder.checkBox.setChecked(true);
                savedPictureViewHolder.adapter.selectedCount++;
            } else {
                savedPictureViewHolder.checkBox.setChecked(false);
                savedPictureViewHolder.adapter.selectedCount--;
            }
            SavedPicturesAdapter savedPicturesAdapter = savedPictureViewHolder.adapter;
            savedPicturesAdapter.selectionListener.onItemSelected(savedPicturesAdapter.selectedCount);
            SavedPicturesAdapter savedPicturesAdapter2 = savedPictureViewHolder.adapter;
            // With itemCount 5, checking the fifth item makes selectedCount 5 and sets
            // allSelected; unchecking one drops the count to 4 and clears it.
            if (savedPicturesAdapter2.selectedCount != savedPicturesAdapter2.itemCount) {
                allSelected = false;
            }
            savedPicturesAdapter2.allSelected = allSelected;
        }
    }
}
