// Stand-in for the in-house ad wrapper (adsdk.core.ads; also imported as com.adsmanager.ads and
// com.adlibrary.ads, one wrapper under three names): the ad service is not rebuilt. Nothing ever
// fills, so every show answers false and every load reports a failure, as no-fill does.
package adsdk.core.ads;

import android.content.Context;
import android.view.ViewGroup;

public class BannerAd {
    private AdEventListener listener;

    public BannerAd(Context context) {
    }

    public BannerAd(Context context, Object listener, AdPlacement placement) {
        if (listener instanceof AdEventListener) this.listener = (AdEventListener) listener;
    }

    public void setBannerListener(AdEventListener listener) {
        this.listener = listener;
    }

    /** No banner ever fills: the listener hears of the failure. */
    public void loadBanner(ViewGroup container, BannerAdSize size) {
        if (listener != null) listener.onAdFailed();
    }

    public boolean showInterstitial() {
        return false;
    }

    public boolean showAd() {
        return false;
    }
}
