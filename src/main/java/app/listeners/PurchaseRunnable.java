/*
 * Starts a purchase by hiding the purchase view and showing the loading view before handing off to
 * billingUtils.purchase(). It runs whenever its poster schedules it.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;

public final class PurchaseRunnable implements Runnable {
    public final Activity_StatusSaver statusSaver;
    public PurchaseRunnable(Activity_StatusSaver statusSaver) {
        this.statusSaver = statusSaver;
    }
    @Override
    public void run() {
        statusSaver.purchaseView.setVisibility(View.GONE);
        statusSaver.loadingView.setVisibility(View.VISIBLE);
        statusSaver.billingUtils.purchase();
    }
}
