/*
 * Handles a tap on a saved status item whose normal action is deletion. Outside selection mode it
 * asks the adapter to delete the file at the holder's current position, then updates the counter.
 * In selection mode it toggles the item whose index is in the view tag and refreshes selectedCount
 * and allSelected.
 */
package app.status.ui;

import android.view.View;

public final class StatusItemClickListener implements View.OnClickListener {
    public final SavedPicturesAdapter.SavedPictureViewHolder holder;

    public StatusItemClickListener(SavedPicturesAdapter.SavedPictureViewHolder savedPictureViewHolder) {
        holder = savedPictureViewHolder;
    }

    @Override
    public void onClick(View view) {
        boolean allSelected = true;
        SavedPicturesAdapter.SavedPictureViewHolder savedPictureViewHolder = this.holder;
        if (!savedPictureViewHolder.adapter.selectionEnabled) {
            try {
                if (!(SavedPicturesAdapter.savedList.size() == 0 || savedPictureViewHolder.getAdapterPosition() < 0)) {
                    // The path and the position both come from the holder's position at the time
                    // of the tap, so they refer to the same entry.
                    savedPictureViewHolder.adapter.deleteItem(SavedPicturesAdapter.savedList.get(savedPictureViewHolder.getAdapterPosition()).getFull_path(), savedPictureViewHolder.getAdapterPosition());
                }
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            savedPictureViewHolder.adapter.updateCounter();
            return;
        }
        // Selection mode reads the index from the view tag rather than from the holder; a negative
        // value skips the toggle.
        int intValue = (int) view.getTag();
        if (intValue >= 0) {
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
            // With itemCount 2, checking both items sets allSelected; unchecking either clears it.
            if (savedPicturesAdapter2.selectedCount != savedPicturesAdapter2.itemCount) {
                allSelected = false;
            }
            savedPicturesAdapter2.allSelected = allSelected;
        }
    }
}
