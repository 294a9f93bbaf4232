package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver$2;

public final class PurchaseRunnable implements Runnable {
    public final Activity_StatusSaver$2 statusSaver;
    public PurchaseRunnable(Activity_StatusSaver$2 statusSaver) {
        this.statusSaver = statusSaver;
    }
    @Override
    public void run() {
        // The purchase panel is swapped for the loading view first, and billing starts only after
        // that.
        statusSaver.this$0.purchaseView.setVisibility(View.GONE);
        statusSaver.this$0.loadingView.setVisibility(View.VISIBLE);
        statusSaver.this$0.billingUtils.purchase();
    }
}
