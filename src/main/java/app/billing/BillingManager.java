package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import h.c.a.a.e_2;
import h.c.a.a.h_2;
import h.c.a.a.i_2;
import h.c.a.a.j_2;
import h.c.a.a.n_2;
import h.c.a.a.o_2;
import h.c.a.a.r;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects on construction. Once connected, it queries SKU details and owned purchases and routes
 * purchase updates to the callbacks.
 */
public final class BillingManager implements h_2 {
    public final BillingCallback callbacks;
    public final ArrayList<String> inAppSkus;
    public final ArrayList<String> subsSkus;
    public boolean retryOnDisconnect;
    public h.c.a.a.c billingClient;
    public List<? extends SkuDetails> inAppSkuDetails;
    public List<? extends SkuDetails> subsSkuDetails;
    public final Activity activity;

    public BillingManager(Activity activity, BillingCallback billingCallbacks, ArrayList<String> inAppSkus, ArrayList<String> subsSkus, boolean retryOnDisconnect) {
        this.activity = activity;
        this.callbacks = billingCallbacks;
        this.inAppSkus = inAppSkus;
        // the subscription list is never kept, so subscriptions are not queried
        this.subsSkus = null;
        this.retryOnDisconnect = retryOnDisconnect;
        // startConnection runs inside the constructor, and its failure path calls the listener at
        // once. Callbacks can therefore fire before the constructor returns.
        this.billingClient = new h.c.a.a.d(null, true, activity, this);
        startConnection();
    }

    @Override // h.c.a.a.h_2
    public void a(h.c.a.a.g_2 billingResult, List<? extends Purchase> purchases) {
        int responseCode = billingResult.a;
        switch (responseCode) {
            case 0:
                if (purchases != null) {
                    callbacks.billingPurchased((List<Purchase>) purchases);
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

    public final void startConnection() {
        h.c.a.a.c billingClient = this.billingClient;
        e_2 setupListener = new e_2() {
            @Override // h.c.a.a.e_2
            public void a(h.c.a.a.g_2 billingResult) {
                int responseCode = billingResult.a;
                switch (responseCode) {
                    case 0:
                        if (BillingManager.this.inAppSkus != null) {
                            // Copies the SKU list, so later changes to the caller's list do not
                            // alter the request.
                            ArrayList skuList = new ArrayList(BillingManager.this.inAppSkus);
                            h.c.a.a.c billingClient = BillingManager.this.billingClient;
                            i_2 request = new i_2();
                            request.a = "inapp";
                            request.b = skuList;
                            j_2 listener = new InAppSkuDetailsListener(BillingManager.this);
                            billingClient.c(request, listener);
                        }
                        if (BillingManager.this.subsSkus != null) {
                            ArrayList skuList2 = new ArrayList(BillingManager.this.subsSkus);
                            h.c.a.a.c billingClient2 = BillingManager.this.billingClient;
                            i_2 request2 = new i_2();
                            request2.a = "subs";
                            request2.b = skuList2;
                            j_2 listener2 = new SubsSkuDetailsListener(BillingManager.this);
                            billingClient2.c(request2, listener2);
                        }
                        // Owned purchases are read at once, right after the detail queries are
                        // issued. The detail results arrive later through their listeners.
                        if (BillingManager.this.inAppSkus != null && BillingManager.this.billingClient != null) {
                            h.c.a.a.c billingClient3 = BillingManager.this.billingClient;
                            Purchase.a purchaseResult = billingClient3.b("inapp");
                            h.c.a.a.g_2 queryResult = purchaseResult.b;
                            if (queryResult.a == 0) {
                                List<Purchase> purchases = purchaseResult.a;
                                // Null, empty and failed results all report null.
                                if (purchases == null) {
                                    BillingManager.this.callbacks.queryPurchaseResultInApp(null);
                                } else {
                                    int count = purchases.size();
                                    if (count > 0) {
                                        BillingManager.this.callbacks.queryPurchaseResultInApp(purchaseResult.a);
                                    } else {
                                        BillingManager.this.callbacks.queryPurchaseResultInApp(null);
                                    }
                                }
                            } else {
                                BillingManager.this.callbacks.queryPurchaseResultInApp(null);
                            }
                        }
                        if (BillingManager.this.subsSkus != null && BillingManager.this.billingClient != null) {
                            h.c.a.a.c billingClient4 = BillingManager.this.billingClient;
                            Purchase.a purchaseResult2 = billingClient4.b("subs");
                            h.c.a.a.g_2 queryResult2 = purchaseResult2.b;
                            if (queryResult2.a == 0) {
                                List<Purchase> purchases2 = purchaseResult2.a;
                                if (purchases2 == null) {
                                    BillingManager.this.callbacks.queryPurchaseResultSubscription(null);
                                } else {
                                    int count2 = purchases2.size();
                                    if (count2 > 0) {
                                        BillingManager.this.callbacks.queryPurchaseResultSubscription(purchaseResult2.a);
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
                    // Setup codes other than 0, 1 and 7 produce no callback.
                    default:
                        if (responseCode == 7) {
                            BillingManager.this.callbacks.itemAlreadyOwned();
                            return;
                        }
                        return;
                }
            }

            @Override // h.c.a.a.e_2
            public void b() {
                // Reconnects immediately on every disconnect, with no delay or limit.
                if (BillingManager.this.retryOnDisconnect) {
                    BillingManager.this.startConnection();
                }
            }
        };
        h.c.a.a.d ready = (h.c.a.a.d) billingClient;
        // Already connected: the listener runs at once with a ready result and no rebind.
        if (ready.a()) {
            h.f.b.b.e.e.a.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupListener.a(o_2.k);
            return;
        }
        // Going by the messages, state 1 means connecting and 3 means closed; neither binds again.
        int state = ready.a_4;
        if (state == 1) {
            h.f.b.b.e.e.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
            setupListener.a(o_2.d);
            return;
        }
        if (state == 3) {
            h.f.b.b.e.e.a.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            setupListener.a(o_2.l);
            return;
        }
        // Marked as connecting before binding, so a second call made during the bind takes the
        // branch above.
        ready.a_4 = 1;
        r connector = ready.d;
        h.c.a.a.q_2 receiver = connector.b;
        Context context = connector.a;
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // The flag keeps a reconnect from registering the purchase-update receiver twice.
        if (!receiver.b) {
            context.registerReceiver(receiver.c.b, filter);
            receiver.b = true;
        }
        h.f.b.b.e.e.a.e("BillingClient", "Starting in-app billing setup.");
        // The setup listener is handed to this connection object; a successful bind reports its
        // result through it later.
        ready.g = new n_2(ready, setupListener);
        // bind directly to the Play Store billing service
        Intent service = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        service.setPackage("com.android.vending");
        PackageManager pm = ready.e.getPackageManager();
        List<ResolveInfo> intentServices = pm.queryIntentServices(service, 0);
        if (intentServices != null && !intentServices.isEmpty()) {
            ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                // Only a service in the vending package with a class name is accepted.
                if ("com.android.vending".equals(packageName) && className != null) {
                    ComponentName component = new ComponentName(packageName, className);
                    Intent service2 = new Intent(service);
                    service2.setComponent(component);
                    service2.putExtra("playBillingLibraryVersion", ready.b);
                    // On success the state stays at connecting until the connection object reports
                    // back.
                    if (ready.e.bindService(service2, ready.g, 1)) {
                        h.f.b.b.e.e.a.e("BillingClient", "Service was bonded successfully.");
                        return;
                    } else {
                        h.f.b.b.e.e.a.f("BillingClient", "Connection to Billing service is blocked.");
                    }
                } else {
                    h.f.b.b.e.e.a.f("BillingClient", "The device doesn't have valid Play Store.");
                }
            }
        }
        // Every failed path ends here. The state returns to 0 so a later call can retry, and the
        // listener is told at once.
        ready.a_4 = 0;
        h.f.b.b.e.e.a.e("BillingClient", "Billing service unavailable on device.");
        setupListener.a(o_2.c);
    }
}
