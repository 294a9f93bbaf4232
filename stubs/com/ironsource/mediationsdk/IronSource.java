// Stand-in for the ironSource mediation SDK (ad service: not rebuilt). No ad network is reached:
// an interstitial is never ready, so every load reports a failure to the listener on the main
// thread, as the SDK reports its results.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener interstitialListener;

    /**
     * Ignores the activity and key; ironSource's init starts the SDK for that app key.
     */
    public static void init(Activity activity, String appKey) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
        });
    }

    public static void showInterstitial() {
        final InterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
        });
    }
}
