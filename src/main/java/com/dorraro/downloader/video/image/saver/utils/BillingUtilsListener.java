/*
 * Callbacks BillingUtils uses to report an unavailable purchase or granted premium.
 */
package com.dorraro.downloader.video.image.saver.utils;

public interface BillingUtilsListener {

    void purchaseNotReady();

    void onPremiumPurchased();
}
