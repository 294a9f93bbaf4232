/*
 * Forwards a click to the PurchaseView's current listener as wantDismiss. The listener is read at
 * click time, so it may be set after construction; if it is null, the click does nothing.
 */
package app.ui.purchase;

import android.view.View;

import com.dorraro.downloader.video.image.saver.views.PurchaseView;

public final class PurchaseDismissClickListener implements View.OnClickListener {
    public final PurchaseView view;

    public PurchaseDismissClickListener(PurchaseView purchaseView) {
        this.view = purchaseView;
    }

    @Override
    public final void onClick(View view2) {
        PurchaseActionListener purchaseActionListener = this.view.listener;
        if (purchaseActionListener != null) {
            purchaseActionListener.wantDismiss();
        }
    }
}
