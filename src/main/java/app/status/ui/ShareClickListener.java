/*
 * Click handler for a picture cell that either shares the file or toggles selection. Outside
 * selection mode it reads the holder's current adapter position, builds an ACTION_SEND intent with
 * the file exposed through a FileProvider URI plus a promotional text, and opens a chooser; a
 * missing file shows a toast instead. In both cases it then calls updateCounter on the adapter. In
 * selection mode it toggles the status at the view's tag index, updating checkbox, selectedCount,
 * the selection listener and allSelected as OpenViewClickListener does.
 */
package app.status.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorraro.downloader.video.image.saver.model.ModelStatus;

import java.io.File;
import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final WhatsAppPicturesAdapter.PictureViewHolder holder;

    public ShareClickListener(WhatsAppPicturesAdapter.PictureViewHolder pictureViewHolder) {
        this.holder = pictureViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsAppPicturesAdapter.PictureViewHolder pictureViewHolder = this.holder;
        if (!pictureViewHolder.adapter.selectionEnabled) {
            // Read at click time, so it follows item moves; a negative value (RecyclerView's
            // NO_POSITION is -1) skips everything, including updateCounter.
            int adapterPosition = pictureViewHolder.getAdapterPosition();
            if (adapterPosition >= 0) {
                ModelStatus status = WhatsAppPicturesAdapter.statuses.get(adapterPosition);
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(status.getFull_path());
                // The MIME type comes from the path's extension; when no type is found it is null
                // and is passed to setType as is.
                String mimeTypeFromExtension = fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null;
                WhatsAppPicturesAdapter whatsAppPicturesAdapter = pictureViewHolder.adapter;
                String full_path = status.getFull_path();
                Objects.requireNonNull(whatsAppPicturesAdapter);
                // Existence is checked on the path string directly, so a file deleted since
                // binding gets the toast instead of a share.
                if (new File(full_path).exists()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(mimeTypeFromExtension);
                    File file = new File(full_path);
                    WhatsAppPicturesAdapter whatsAppPicturesAdapter2 = whatsAppPicturesAdapter;
                    StringBuilder sb = new StringBuilder();
                    sb.append(whatsAppPicturesAdapter2.context.getPackageName());
                    sb.append(".provider");
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared in the manifest whose paths cover this file, or
                    // getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(whatsAppPicturesAdapter2.context, sb.toString(), file);
                    StringBuilder shareText = new StringBuilder("Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=");
                    shareText.append(whatsAppPicturesAdapter2.context.getPackageName());
                    intent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    whatsAppPicturesAdapter2.context.startActivity(Intent.createChooser(intent, "Share via"));
                } else {
                    Toast.makeText(whatsAppPicturesAdapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                pictureViewHolder.adapter.updateCounter();
            }
            return;
        }
        // Selection mode indexes by the view's tag rather than the adapter position used for
        // sharing; a negative tag leaves everything unchanged.
        int intValue = ((Integer) view.getTag()).intValue();
        if (intValue >= 0) {
            ModelStatus modelStatus = WhatsAppPicturesAdapter.statuses.get(intValue);
            boolean z = !modelStatus.isChecked;
            WhatsAppPicturesAdapter.statuses.get(intValue).setChecked(z);
            WhatsAppPicturesAdapter whatsAppPicturesAdapter3 = pictureViewHolder.adapter;
            if (z) {
                pictureViewHolder.checkBox.setChecked(true);
                whatsAppPicturesAdapter3.selectedCount++;
            } else {
                pictureViewHolder.checkBox.setChecked(false);
                whatsAppPicturesAdapter3.selectedCount--;
            }
            whatsAppPicturesAdapter3.selectionListener.onItemSelected(whatsAppPicturesAdapter3.selectedCount);
            // allSelected is true only when the count equals itemCount, so it depends on every
            // toggle adjusting selectedCount exactly once.
            whatsAppPicturesAdapter3.allSelected = whatsAppPicturesAdapter3.selectedCount == whatsAppPicturesAdapter3.itemCount;
        }
    }
}
