// Stand-in for the in-house ad wrapper (adsdk.core.ads; also imported as com.adsmanager.ads and
// com.adlibrary.ads, one wrapper under three names): the ad service is not rebuilt. Nothing ever
// fills, so every show answers false and every load reports a failure, as no-fill does.
package adsdk.core.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class InterstitialAd {
    private AdEventListener eventListener;
    private AdLifecycleListener lifecycleListener;

    public InterstitialAd(Context context) {
    }

    public InterstitialAd(Context context, Object listener, AdPlacement placement) {
        if (listener instanceof AdEventListener) eventListener = (AdEventListener) listener;
        if (listener instanceof AdLifecycleListener) lifecycleListener = (AdLifecycleListener) listener;
    }

    public void setNativeAdListener(AdEventListener listener) {
        eventListener = listener;
    }

    public void setAdLoadListener(AdEventListener listener) {
        eventListener = listener;
    }

    public void setInterstitialListener(AdLifecycleListener listener) {
        lifecycleListener = listener;
    }

    /** No native ad ever fills: the container stays empty and the listener hears of the failure. */
    public void loadNativeAd(ViewGroup container, int layout, BannerAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onAdFailed();
        });
    }

    public void showNativeAd(ViewGroup container, int layout, BannerAdSize size) {
        loadNativeAd(container, layout, size);
    }

    public boolean showInterstitial() {
        if (lifecycleListener != null) lifecycleListener.onInterstitialFailed();
        return false;
    }

    public boolean showAd() {
        return false;
    }

    public boolean show() {
        return showInterstitial();
    }
}
