/*
 * Handles taps on a WhatsApp status item in one of two modes. Outside selection mode it first runs
 * the adapter's action callback. It then copies the status into a fixed save folder unless a file
 * with the same name is already there, showing a toast either way and updating the counter after a
 * copy. In selection mode it toggles the item whose index is in the view tag and refreshes
 * selectedCount and allSelected.
 */
package app.status.ui;

import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.model.ModelStatus;

import java.io.File;

public final class SaveStatusClickListener implements View.OnClickListener {
    public final WhatsAppPicturesAdapter adapter;
    public final int position;
    public final WhatsAppPicturesAdapter.PictureViewHolder holder;

    public SaveStatusClickListener(WhatsAppPicturesAdapter whatsAppPicturesAdapter, final int i, final WhatsAppPicturesAdapter.PictureViewHolder pictureViewHolder) {
        adapter = whatsAppPicturesAdapter;
        position = i;
        holder = pictureViewHolder;
    }

    @Override
    public void onClick(View view) {
        final WhatsAppPicturesAdapter.PictureViewHolder pictureViewHolder = this.holder;
        if (!adapter.selectionEnabled) {
            // The callback runs before the existence check, so it fires even when the status was
            // saved earlier.
            adapter.actionListener.run();
            final ModelStatus modelStatus = adapter.statuses.get(position);
            final String full_path = modelStatus.getFull_path();
            final String s = "/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/";
            final File file = new File(full_path);
            final StringBuilder sb = new StringBuilder();
            sb.append(s);
            sb.append(file.getName());
            // Existence is judged by file name alone. A status named IMG-1.jpg is reported as
            // existing if any earlier save has that name, and nothing is copied.
            if (new File(sb.toString()).exists()) {
                Toast.makeText(adapter.context, "Exist", Toast.LENGTH_SHORT).show();
            }
            else {
                // The toast and the counter update run right after copyRecursive returns.
                adapter.copyRecursive(modelStatus.getFull_path(), s, pictureViewHolder);
                Toast.makeText(adapter.context, "Status Saved", Toast.LENGTH_SHORT).show();
                adapter.updateCounter();
            }
        }
        else {
            // The view tag must hold an Integer set at bind time; negative values leave the
            // selection untouched.
            final int intValue = (int)view.getTag();
            if (intValue >= 0) {
                final boolean checked = adapter.statuses.get(intValue).isChecked ^ true;
                adapter.statuses.get(intValue).setChecked(checked);
                if (checked) {
                    pictureViewHolder.checkBox.setChecked(true);
                    ++adapter.selectedCount;
                }
                else {
                    pictureViewHolder.checkBox.setChecked(false);
                    --adapter.selectedCount;
                }
                adapter.selectionListener.onItemSelected(adapter.selectedCount);
                // True only when every item is selected; with itemCount 4, the fourth selection
                // sets it.
                adapter.allSelected = (adapter.selectedCount == adapter.itemCount);
            }
        }
    }
}
