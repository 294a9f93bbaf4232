package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;

/**
 * Shows the purchase view. PurchaseRunnable later hides it again when the purchase actually
 * begins.
 */
public final class PurchaseVisibleListener implements View.OnClickListener {
    public final Activity_StatusSaver statusSaver;
    public PurchaseVisibleListener(Activity_StatusSaver statusSaver) {
        this.statusSaver = statusSaver;
    }
    @Override
    public void onClick(View view) {
        statusSaver.purchaseView.setVisibility(View.VISIBLE);
    }
}
