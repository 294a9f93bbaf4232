// Stand-in for the in-house ad wrapper (adsdk.core.ads; also imported as com.adsmanager.ads and
// com.adlibrary.ads, one wrapper under three names): the ad service is not rebuilt. Nothing ever
// fills, so every show answers false and every load reports a failure, as no-fill does.
package adsdk.core.ads;

public interface AdLifecycleListener {
    default void onInterstitialDismissed() {
    }

    default void onInterstitialFailed() {
    }

    default void onInterstitialClosed() {
    }
}
