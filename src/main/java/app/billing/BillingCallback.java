/*
 * Receiver interface for billing outcomes: product-detail lists, completed purchases, cancel,
 * already-owned and generic failures, and the owned-purchase lists fetched once the connection is
 * set up.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public abstract interface BillingCallback {
    public abstract void onQuerySkuDetailsInApp(List<SkuDetails> skuDetails);

    public abstract void onQuerySkuDetailsSubscription(List<SkuDetails> skuDetails);

    public abstract void billingPurchased(List<Purchase> purchases);

    public abstract void commonError();

    public abstract void billingCanceled();

    public abstract void itemAlreadyOwned();

    /**
     * BillingManager passes null here when the owned list is null or empty, or the query failed.
     */
    public abstract void queryPurchaseResultInApp(List<Purchase> purchases);

    public abstract void queryPurchaseResultSubscription(List<Purchase> purchases);
}
