/*
 * Click handler that toggles selection of the status at the clicked view's tag index in
 * WhatsAppPicturesAdapter's shared status list. It moves the adapter's selectedCount up or down,
 * reports the new count to the selection listener and recomputes allSelected.
 */
package app.status.ui;

import android.view.View;

import com.dorraro.downloader.video.image.saver.model.ModelStatus;

import java.util.Objects;

public final class SelectClickListener implements View.OnClickListener {
    public final WhatsAppPicturesAdapter adapter;

    public SelectClickListener(WhatsAppPicturesAdapter whatsAppPicturesAdapter) {
        this.adapter = whatsAppPicturesAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsAppPicturesAdapter whatsAppPicturesAdapter = this.adapter;
        Objects.requireNonNull(whatsAppPicturesAdapter);
        // Unlike the cell listeners, there is no negative-index check and no checkbox update here;
        // the tag must hold a valid Integer index.
        int intValue = ((Integer) view.getTag()).intValue();
        ModelStatus modelStatus = WhatsAppPicturesAdapter.statuses.get(intValue);
        boolean z = !modelStatus.isChecked;
        WhatsAppPicturesAdapter.statuses.get(intValue).setChecked(z);
        if (z) {
            whatsAppPicturesAdapter.selectedCount++;
        } else {
            whatsAppPicturesAdapter.selectedCount--;
        }
        whatsAppPicturesAdapter.selectionListener.onItemSelected(whatsAppPicturesAdapter.selectedCount);
        whatsAppPicturesAdapter.allSelected = whatsAppPicturesAdapter.selectedCount == whatsAppPicturesAdapter.itemCount;
    }
}
