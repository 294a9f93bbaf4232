package com.dorraro.downloader.video.image.saver.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;
import app.billing.BillingCallback;
import app.billing.BillingManager;

import h.c.a.a.a;
import h.c.a.a.b;
import h.c.a.a.d;
import h.c.a.a.o_2;
import h.c.a.a.s;
import h.c.a.a.t;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;

public class BillingUtils implements BillingCallback {

    private BillingManager billingProccess = null;
    private SkuDetails skuDetailInApp = null;
    private Activity activity;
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

        billingProccess = new BillingManager(activity, this, inAppArray, null, false);
    }

    public void purchase() {
        if (billingProccess != null && billingProccess.getBillingClient().a()) {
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

                if (skuDetail.a().equals("remove_ads")) {
                    skuDetailInApp = skuDetail;
                }
            }
        }
    }

    @Override
    public void itemAlreadyOwned() {
        saveIsPremium();
    }

    @Override
    public void queryPurchaseResultInApp(List<Purchase> purchases) {
        handlePurchaseList(purchases);
    }

    @Override
    public void queryPurchaseResultSubscription(List<Purchase> purchases) {
        handlePurchaseList(purchases);
    }

    private void handlePurchase(Purchase purchase) {
        ArrayList skuList = new ArrayList<>();
        if (purchase.c.has("productIds")) {
            JSONArray jsonProductIds = purchase.c.optJSONArray("productIds");
            if (jsonProductIds != null) {
                for (int i = 0; i < jsonProductIds.length(); i++) {
                    skuList.add(jsonProductIds.optString(i));
                }
            }
        } else if (purchase.c.has("productId")) {
            skuList.add(purchase.c.optString("productId"));
        }

        if (skuList.contains("remove_ads")) {
            // a stored state of 4 is a pending purchase, anything else counts as purchased
            int purchaseState = purchase.c.optInt("purchaseState", 1);
            boolean isPurchased = purchaseState != 4;
            if (isPurchased) {
                boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                if (!acknowledged) {
                    String purchaseToken = purchase
                            .c.optString("token",
                            purchase.c.optString("purchaseToken"));

                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    a acknowledgePurchaseParams = new a();
                    acknowledgePurchaseParams.a = purchaseToken;
                    b listener = billingResult -> {
                        saveIsPremium();
                        onPremium();
                    };
                    d billingClient = (d) billingProccess.getBillingClient();
                    if (!billingClient.a()) {
                        listener.onAcknowledgePurchaseResponse(o_2.l);
                        return;
                    }
                    if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                        h.f.b.b.e.e.a
                                .f("BillingClient", "Please provide a valid purchase token.");
                        listener.onAcknowledgePurchaseResponse(o_2.i);
                        return;
                    }
                    if (!billingClient.k) {
                        listener.onAcknowledgePurchaseResponse(o_2.b);
                        return;
                    }
                    Future<?> future = billingClient.g(new t(billingClient,
                            acknowledgePurchaseParams, listener), 30000,
                            new s(listener), billingClient.d());

                    if (future == null) {
                        listener.onAcknowledgePurchaseResponse(billingClient.f());
                    }

                } else {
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
        sharedPreferences.setPremium(activity, true);
    }
}
