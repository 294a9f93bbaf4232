/*
 * Tap handler for one picture cell of WhatsAppPicturesAdapter with two modes. Outside selection
 * mode it opens ViewImageActivity for the tapped status and counts opens in a shared counter, so
 * every third open notifies the adapter's callback and, for non-premium users, shows an
 * interstitial. In selection mode it toggles the checked state of the status at the view's tag
 * index, updates the cell checkbox and the adapter's selected count, and recomputes allSelected.
 */
package app.status.ui;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;
import com.dorraro.downloader.video.image.saver.utils.Utils;

public final class OpenViewClickListener implements View.OnClickListener {
    public final WhatsAppPicturesAdapter adapter;
    public final int position;
    public final WhatsAppPicturesAdapter.PictureViewHolder holder;

    public OpenViewClickListener(WhatsAppPicturesAdapter whatsAppPicturesAdapter, int position, WhatsAppPicturesAdapter.PictureViewHolder pictureViewHolder) {
        this.adapter = whatsAppPicturesAdapter;
        this.position = position;
        this.holder = pictureViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsAppPicturesAdapter whatsAppPicturesAdapter = this.adapter;
        int position = this.position;
        WhatsAppPicturesAdapter.PictureViewHolder pictureViewHolder = this.holder;
        if (!whatsAppPicturesAdapter.selectionEnabled) {
            // The counter is static in Utils, so opens from every cell add up. Example: the first
            // two opens only start the activity; the third makes it 3, fires the callback and
            // resets it to 0.
            Utils.check_intestial++;
            ModelStatus status = WhatsAppPicturesAdapter.statuses.get(position);
            Utils.anInt = 1;
            Intent intent = new Intent(whatsAppPicturesAdapter.context, ViewImageActivity.class);
            intent.putExtra("video", status.getFull_path());
            intent.putExtra("type", status.getType());
            intent.putExtra("atype", "1");
            intent.putExtra("pos", position);
            intent.putExtra("del", "abc");
            intent.putExtra("SAVED", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            whatsAppPicturesAdapter.context.startActivity(intent);
            if (Utils.check_intestial == 3) {
                Utils.check_intestial = 0;
                (whatsAppPicturesAdapter.callback).buttonClicked();
                // The ad is skipped for premium users, but the counter still resets and the
                // callback still fires.
                if (!whatsAppPicturesAdapter.sharedPreference.isPremium(whatsAppPicturesAdapter.context)) {
                    try {
                        Utils.showInterstitial(AdLogCallback.INSTANCE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return;
        }
        // Selection mode indexes by the view's tag, not the captured position; the tag must be an
        // Integer, and a negative value leaves everything unchanged.
        int intValue = ((Integer) view.getTag()).intValue();
        if (intValue >= 0) {
            ModelStatus modelStatus = WhatsAppPicturesAdapter.statuses.get(intValue);
            boolean z = !modelStatus.isChecked;
            WhatsAppPicturesAdapter.statuses.get(intValue).setChecked(z);
            if (z) {
                pictureViewHolder.checkBox.setChecked(true);
                whatsAppPicturesAdapter.selectedCount++;
            } else {
                pictureViewHolder.checkBox.setChecked(false);
                whatsAppPicturesAdapter.selectedCount--;
            }
            whatsAppPicturesAdapter.selectionListener.onItemSelected(whatsAppPicturesAdapter.selectedCount);
            // Example: with itemCount 5, checking the fifth item sets this true, and unchecking
            // any one sets it false again.
            whatsAppPicturesAdapter.allSelected = whatsAppPicturesAdapter.selectedCount == whatsAppPicturesAdapter.itemCount;
        }
    }
}
