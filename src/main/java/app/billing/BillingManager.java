/*
 * Wraps a Play Billing client for one activity: the constructor builds the client with itself as
 * purchase listener and connects at once. When setup succeeds, each non-null id list is sent to a
 * details query, whose listener stores the results back in this object and forwards them to the
 * callback, and owned purchases of that type are fetched and reported. Purchase flows started with
 * purchaseItem report back through onPurchasesUpdated, which maps the response code to one
 * callback. A lost connection is re-opened only while retryOnDisconnect is true.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetails;


import java.util.ArrayList;
import java.util.List;

public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Receives every result produced by this class and by the two details listeners it creates.
     */
    public final BillingCallback callbacks;
    /**
     * Product ids for one-time items; when null, neither their details nor owned in-app purchases
     * are queried after setup.
     */
    public final ArrayList<String> inAppSkus;
    public final ArrayList<String> subsSkus;
    /**
     * Checked on each disconnect; while true, startConnection runs again, so a client that keeps
     * dropping reconnects again each time.
     */
    public boolean retryOnDisconnect;
    public BillingClient billingClient;
    /**
     * Written by InAppSkuDetailsListener after a successful details query; null until then.
     */
    public List<? extends SkuDetails> inAppSkuDetails;
    /**
     * Written by SubsSkuDetailsListener after a successful details query; null until then.
     */
    public List<? extends SkuDetails> subsSkuDetails;
    public final Activity activity;

    /**
     * Connects before returning, so callbacks can arrive as soon as setup finishes; the activity
     * is kept for launching purchase flows.
     */
    public BillingManager(Activity activity, BillingCallback billingCallbacks, ArrayList<String> inAppSkus, ArrayList<String> subsSkus, boolean retryOnDisconnect) {
        this.activity = activity;
        this.callbacks = billingCallbacks;
        this.inAppSkus = inAppSkus;
        // the subscription list is never kept, so subscriptions are not queried
        this.subsSkus = null;
        this.retryOnDisconnect = retryOnDisconnect;
        // Registering this object as listener routes every purchase-flow result to
        // onPurchasesUpdated.
        this.billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        startConnection();
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * The SkuDetails should come from a details query such as inAppSkuDetails; the result arrives
     * later in onPurchasesUpdated, not as a return value.
     */
    public void purchaseItem(SkuDetails skuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case 0:
                if (purchases != null) {
                    callbacks.billingPurchased(purchases);
                    return;
                }
                return;
            case 1:
                callbacks.billingCanceled();
                return;
            case 7:
                callbacks.itemAlreadyOwned();
                return;
            default:
                callbacks.commonError();
                return;
        }
    }

    /**
     * Each call registers a fresh setup listener, and the disconnect handler calls this again, so
     * the connect and disconnect cycle can repeat without limit.
     */
    public final void startConnection() {
        BillingClient billingClient = this.billingClient;
        BillingClientStateListener setupListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                switch (responseCode) {
                    case 0:
                        if (BillingManager.this.inAppSkus != null) {
                            ArrayList skuList = new ArrayList(BillingManager.this.inAppSkus);
                            BillingClient billingClient = BillingManager.this.billingClient;
                            SkuDetailsParams.Builder request = SkuDetailsParams.newBuilder();
                            request.setType("inapp");
                            request.setSkusList(skuList);
                            SkuDetailsResponseListener listener = new InAppSkuDetailsListener(BillingManager.this);
                            // The result arrives asynchronously in InAppSkuDetailsListener,
                            // possibly after the owned-purchase result below has already been
                            // reported.
                            billingClient.querySkuDetailsAsync(request.build(), listener);
                        }
                        if (BillingManager.this.subsSkus != null) {
                            ArrayList skuList2 = new ArrayList(BillingManager.this.subsSkus);
                            BillingClient billingClient2 = BillingManager.this.billingClient;
                            SkuDetailsParams.Builder request2 = SkuDetailsParams.newBuilder();
                            request2.setType("subs");
                            request2.setSkusList(skuList2);
                            SkuDetailsResponseListener listener2 = new SubsSkuDetailsListener(BillingManager.this);
                            billingClient2.querySkuDetailsAsync(request2.build(), listener2);
                        }
                        if (BillingManager.this.inAppSkus != null && BillingManager.this.billingClient != null) {
                            BillingClient billingClient3 = BillingManager.this.billingClient;
                            // Returns its result directly, so the callback below fires within this
                            // setup handler.
                            Purchase.PurchasesResult purchaseResult = billingClient3.queryPurchases("inapp");
                            BillingResult queryResult = purchaseResult.getBillingResult();
                            if (queryResult.getResponseCode() == 0) {
                                List<Purchase> purchases = purchaseResult.getPurchasesList();
                                // Null, empty and failed queries all report null, so the callback
                                // only sees null or a non-empty list. Example: a successful query
                                // with 0 purchases gives null; one with 2 passes the 2-item list.
                                if (purchases == null) {
                                    BillingManager.this.callbacks.queryPurchaseResultInApp(null);
                                } else {
                                    int count = purchases.size();
                                    if (count > 0) {
                                        BillingManager.this.callbacks.queryPurchaseResultInApp(purchaseResult.getPurchasesList());
                                    } else {
                                        BillingManager.this.callbacks.queryPurchaseResultInApp(null);
                                    }
                                }
                            } else {
                                BillingManager.this.callbacks.queryPurchaseResultInApp(null);
                            }
                        }
                        // Same null-or-non-empty reporting as above, through
                        // queryPurchaseResultSubscription.
                        if (BillingManager.this.subsSkus != null && BillingManager.this.billingClient != null) {
                            BillingClient billingClient4 = BillingManager.this.billingClient;
                            Purchase.PurchasesResult purchaseResult2 = billingClient4.queryPurchases("subs");
                            BillingResult queryResult2 = purchaseResult2.getBillingResult();
                            if (queryResult2.getResponseCode() == 0) {
                                List<Purchase> purchases2 = purchaseResult2.getPurchasesList();
                                if (purchases2 == null) {
                                    BillingManager.this.callbacks.queryPurchaseResultSubscription(null);
                                } else {
                                    int count2 = purchases2.size();
                                    if (count2 > 0) {
                                        BillingManager.this.callbacks.queryPurchaseResultSubscription(purchaseResult2.getPurchasesList());
                                    } else {
                                        BillingManager.this.callbacks.queryPurchaseResultSubscription(null);
                                    }
                                }
                            } else {
                                BillingManager.this.callbacks.queryPurchaseResultSubscription(null);
                            }
                        }
                        return;
                    case 1:
                        BillingManager.this.callbacks.billingCanceled();
                        return;
                    default:
                        if (responseCode == 7) {
                            BillingManager.this.callbacks.itemAlreadyOwned();
                            return;
                        }
                        return;
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Without the flag the client stays disconnected until startConnection is called
                // again.
                if (BillingManager.this.retryOnDisconnect) {
                    BillingManager.this.startConnection();
                }
            }
        };
        billingClient.startConnection(setupListener);
    }
}
