/*
 * Handles a tap on a saved status item whose normal action is sharing. Outside selection mode it
 * resolves the item at the holder's current position and works out its MIME type. If the file
 * exists, it sends the file as a FileProvider content Uri through a share chooser, together with a
 * promotional text, and then updates the adapter counter. In selection mode it instead toggles the
 * item indexed by the view tag and refreshes selectedCount and allSelected.
 */
package app.status.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorraro.downloader.video.image.saver.model.ModelStatus;

import java.io.File;

public final class ShareStatusClickListener implements View.OnClickListener {
    public final SavedPicturesAdapter.SavedPictureViewHolder holder;

    public ShareStatusClickListener(SavedPicturesAdapter.SavedPictureViewHolder savedPictureViewHolder) {
        holder = savedPictureViewHolder;
    }

    @Override
    public void onClick(View view) {
        boolean allSelected = true;
        SavedPicturesAdapter.SavedPictureViewHolder savedPictureViewHolder = this.holder;
        if (!savedPictureViewHolder.adapter.selectionEnabled) {
            // Nothing happens when the list is empty or the holder has no adapter position.
            if (!(SavedPicturesAdapter.savedList.size() == 0 || savedPictureViewHolder.getAdapterPosition() < 0)) {
                ModelStatus modelStatus = SavedPicturesAdapter.savedList.get(savedPictureViewHolder.getAdapterPosition());
                // The type is cached on the adapter and read back into a local, so the intent uses
                // this file's MIME type.
                savedPictureViewHolder.adapter.mimeType = SavedPicturesAdapter.getMimeType(modelStatus.getFull_path());
                SavedPicturesAdapter savedPicturesAdapter = savedPictureViewHolder.adapter;
                String mimeType = savedPicturesAdapter.mimeType;
                String full_path = modelStatus.getFull_path();
                // A null path skips sharing but still reaches updateCounter below.
                if (full_path != null) {
                    try {
                        File file = new File(full_path);
                        if (file.exists()) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType(mimeType);
                            // The authority is the package name plus .provider and must match the
                            // FileProvider declared in the manifest. getUriForFile throws for a
                            // file outside the provider's configured paths, and the catch below
                            // handles that.
                            Uri uri = FileProvider.getUriForFile(savedPicturesAdapter.context, savedPicturesAdapter.context.getPackageName() + ".provider", file);
                            // The text extra carries a message with a store link built from the
                            // package name.
                            intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app " + "\n" + "Download Now " + "\n" + "https://play.google.com/store/apps/details?id=" + savedPicturesAdapter.context.getPackageName());
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            // createChooser shows the app picker on every share instead of using a
                            // remembered default.
                            savedPicturesAdapter.context.startActivity(Intent.createChooser(intent, "Share via"));
                        } else {
                            Toast.makeText(savedPicturesAdapter.context, "Something went wrong...", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                savedPicturesAdapter.updateCounter();
            }
        } else {
            // Selection mode reads the index from the view tag; negative tags skip the toggle.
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
                SavedPicturesAdapter savedPicturesAdapter2 = savedPictureViewHolder.adapter;
                savedPicturesAdapter2.selectionListener.onItemSelected(savedPicturesAdapter2.selectedCount);
                // allSelected becomes true only when selectedCount equals itemCount.
                SavedPicturesAdapter savedPicturesAdapter3 = savedPictureViewHolder.adapter;
                if (savedPicturesAdapter3.selectedCount != savedPicturesAdapter3.itemCount) {
                    allSelected = false;
                }
                savedPicturesAdapter3.allSelected = allSelected;
            }
        }
    }
}
