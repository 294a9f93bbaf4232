/*
 * Wraps BillingManager around the single in-app product "remove_ads" and turns its callbacks into
 * a saved premium flag and listener calls. The constructor starts BillingManager. Product details
 * arrive later through onQuerySkuDetailsInApp and are cached, and purchase() needs that cache and
 * a ready client before it can open the purchase flow. New purchases and queried past purchases
 * both pass through handlePurchase. It acknowledges any non-pending "remove_ads" purchase that is
 * not yet acknowledged, then stores the premium flag and calls onPremiumPurchased. Cancellations,
 * errors and calls made before the client is ready are reported as purchaseNotReady.
 */
package com.dorraro.downloader.video.image.saver.utils;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;
import app.billing.BillingCallback;
import app.billing.BillingManager;


import java.util.ArrayList;
import java.util.List;

public class BillingUtils implements BillingCallback {

    private BillingManager billingProccess = null;
    /**
     * Stays null until onQuerySkuDetailsInApp sees "remove_ads", and until then purchase() reports
     * purchaseNotReady.
     */
    private SkuDetails skuDetailInApp = null;
    private Activity activity;
    /**
     * Optional; purchase() and onPremium() check it for null before calling it.
     */
    private BillingUtilsListener listener;

    public BillingUtils(Activity activity) {
        this.activity = activity;
        initBilling(activity);

    }

    public void setListener(BillingUtilsListener listener) {
        this.listener = listener;
    }

    private void initBilling(final Activity activity) {

        ArrayList<String> inAppArray = new ArrayList<>();
        inAppArray.add("remove_ads");

        // Only the in-app id list is supplied, and the subscription list argument is null.
        billingProccess = new BillingManager(activity, this, inAppArray, null, false);
    }

    public void purchase() {
        // A client that is not ready and missing product details both end in the same
        // purchaseNotReady call, so the listener cannot tell them apart.
        if (billingProccess != null && billingProccess.getBillingClient().isReady()) {
            if (skuDetailInApp != null) {
                billingProccess.purchaseItem(skuDetailInApp);

            }else {
                if (listener != null)
                    listener.purchaseNotReady();
            }

        }else {
            if (listener != null)
                listener.purchaseNotReady();
        }
    }

    private void handlePurchaseList(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    @Override
    public void billingCanceled() {
        listener.purchaseNotReady();
    }

    @Override
    public void billingPurchased(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    @Override
    public void commonError() {

        listener.purchaseNotReady();
    }

    @Override
    public void onQuerySkuDetailsSubscription(List<SkuDetails> skuDetailsList) {}

    @Override
    public void onQuerySkuDetailsInApp(List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null) {
            for (SkuDetails skuDetail : skuDetailsList) {

                // If the list holds "remove_ads" more than once, the last entry is the one kept.
                if (skuDetail.getSku().equals("remove_ads")) {
                    skuDetailInApp = skuDetail;
                }
            }
        }
    }

    @Override
    public void itemAlreadyOwned() {
        // Only the flag is stored here; onPremiumPurchased is not called on this path.
        saveIsPremium();
    }

    @Override
    public void queryPurchaseResultInApp(List<Purchase> purchases) {
        handlePurchaseList(purchases);
    }

    @Override
    public void queryPurchaseResultSubscription(List<Purchase> purchases) {
        // Subscription results go through the same handler, so only a "remove_ads" id in them has
        // any effect.
        handlePurchaseList(purchases);
    }

    private void handlePurchase(Purchase purchase) {
        // A purchase can carry several product ids, so it is matched when any of them is
        // "remove_ads".
        ArrayList skuList = new ArrayList<>(purchase.getSkus());

        if (skuList.contains("remove_ads")) {
            // a pending purchase is not yet paid, anything else counts as purchased
            int purchaseState = purchase.getPurchaseState();
            boolean isPurchased = purchaseState != Purchase.PurchaseState.PENDING;
            if (isPurchased) {
                boolean acknowledged = purchase.isAcknowledged();
                if (!acknowledged) {
                    String purchaseToken = purchase.getPurchaseToken();

                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken).build();
                    // The billingResult is not read, so the flag is saved and the listener
                    // notified whatever the acknowledgement answer was.
                    AcknowledgePurchaseResponseListener listener = billingResult -> {
                        saveIsPremium();
                        onPremium();
                    };
                    billingProccess.getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, listener);

                } else {
                    // An already-acknowledged purchase, for example one returned by a purchase
                    // query, skips acknowledgement and grants premium at once.
                    saveIsPremium();
                    onPremium();
                }
            }
        }
    }

    private void onPremium() {
        if (listener != null) {
            listener.onPremiumPurchased();
        }
    }

    private void saveIsPremium() {
        Utils_SharedPreference sharedPreferences = new Utils_SharedPreference();
        // The premium state is persisted through Utils_SharedPreference, with this activity as the
        // context.
        sharedPreferences.setPremium(activity, true);
    }
}
