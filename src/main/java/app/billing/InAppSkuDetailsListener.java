/*
 * Receives the result of the one-time product details query for a BillingManager: on response code
 * 0 it stores the list in the manager's inAppSkuDetails, then hands it to the callback; any other
 * code is dropped without a callback.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;


import java.util.List;

public final class InAppSkuDetailsListener implements SkuDetailsResponseListener {
    public final BillingManager owner;

    public InAppSkuDetailsListener(BillingManager billingManager) {
        this.owner = billingManager;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        BillingManager billingManager = this.owner;
        if (billingResult.getResponseCode() == 0) {
            billingManager.inAppSkuDetails = skuDetailsList;
            billingManager.callbacks.onQuerySkuDetailsInApp(skuDetailsList);
        }
    }
}
