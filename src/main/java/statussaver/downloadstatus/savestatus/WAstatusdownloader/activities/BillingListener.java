/*
 * Receives billing callbacks for either the home screen or the live-status screen and routes each
 * one by the activity's type. Start-up marks that screen's billing as ready. A purchase stores the
 * premium flag, then either restarts the live screen or dismisses the home screen's remove-ads
 * dialog. Restored history and billing errors are ignored.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;

/**
 * The remove-ads purchase of the home and live screens: ready once billing starts, premium once
 * the store reports the purchase.
 */
public final class BillingListener implements BillingProcessor.IBillingHandler {
    public final Activity activity;

    public BillingListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingInitialized() {
        // Any activity other than MainActivity is cast to LiveStatusActivity, so only those two
        // types may be passed in.
        if (activity instanceof MainActivity) {
            MainActivity.Companion.setBillingReady((MainActivity) activity, true);
        } else {
            LiveStatusActivity.setBillingReady((LiveStatusActivity) activity, true);
        }
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // Premium is stored before the screen reacts, so the flag is already saved when the live
        // screen restarts.
        new Utils_SharedPreference().setPremium(activity, true);
        if (activity instanceof LiveStatusActivity) {
            LiveStatusActivity.restartActivity((LiveStatusActivity) activity);
        } else {
            MainActivity.Companion.getRemoveAdsDialog((MainActivity) activity).dismiss();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }
}
