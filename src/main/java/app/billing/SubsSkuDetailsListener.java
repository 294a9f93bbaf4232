package app.billing;

import h.c.a.a.g_2;
import h.c.a.a.j_2;

import java.util.List;

/**
 * Stores subscription SKU details and forwards them only for result code 0. Other codes are
 * dropped with no callback.
 */
public final class SubsSkuDetailsListener implements j_2 {
    public final BillingManager owner;

    public SubsSkuDetailsListener(BillingManager billingManager) {
        this.owner = billingManager;
    }

    @Override // h.c.a.a.j_2
    public final void a(g_2 billingResult, List skuDetailsList) {
        BillingManager billingManager = this.owner;
        if (billingResult.a == 0) {
            billingManager.subsSkuDetails = skuDetailsList;
            billingManager.callbacks.onQuerySkuDetailsSubscription(skuDetailsList);
        }
    }
}
