/*
 * Toggles the selection of a saved picture. It flips the checked flag of the item indexed by the
 * view tag, adjusts the adapter's selectedCount, reports that count to the selection listener and
 * recomputes allSelected.
 */
package app.status.ui;

import android.view.View;

public final class SelectToggleClickListener implements View.OnClickListener {
    public final SavedPicturesAdapter adapter;

    public SelectToggleClickListener(SavedPicturesAdapter savedPicturesAdapter) {
        adapter = savedPicturesAdapter;
    }

    @Override
    public void onClick(View view) {
        boolean allSelected = true;
        SavedPicturesAdapter savedPicturesAdapter = this.adapter;
        // There is no negative-tag check here, so the tag must be a valid index into savedList.
        int intValue = (int) view.getTag();
        boolean checked = true ^ SavedPicturesAdapter.savedList.get(intValue).isChecked;
        SavedPicturesAdapter.savedList.get(intValue).setChecked(checked);
        if (checked) {
            savedPicturesAdapter.selectedCount++;
        } else {
            savedPicturesAdapter.selectedCount--;
        }
        savedPicturesAdapter.selectionListener.onItemSelected(savedPicturesAdapter.selectedCount);
        // With itemCount 3 and two items already selected, checking a third makes selectedCount 3
        // and allSelected true.
        if (savedPicturesAdapter.selectedCount != savedPicturesAdapter.itemCount) {
            allSelected = false;
        }
        savedPicturesAdapter.allSelected = allSelected;
    }
}
