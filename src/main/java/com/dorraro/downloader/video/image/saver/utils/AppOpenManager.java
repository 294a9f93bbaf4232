/*
 * Follows which activity is in front and shows a held app-open ad over it when the app process
 * comes to the foreground. The constructor registers this object for per-activity callbacks and
 * for the process lifecycle. The activity callbacks keep currentActivity up to date. onStart calls
 * showAdIfAvailable unless isAdShow is set. That method shows the held ad when none is already
 * showing, and otherwise calls fetchAd.
 */
package com.dorraro.downloader.video.image.saver.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    private final Utilities myApplication;
    /**
     * Static, so every instance shares one flag saying whether an ad is on screen.
     */
    private static boolean isShowingAd = false;

    /**
     * Set to the current epoch milliseconds when a loaded ad is stored.
     */
    private long loadTime = 0;

    /**
     * When true, onStart skips showing an ad.
     */
    public Boolean isAdShow = false;

    public AppOpenManager(Utilities myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void fetchAd() {
        try {
            // Returns early while an ad is held, so a stored ad is never replaced.
            boolean isAdAvailable = isAdAvailable();
            if (isAdAvailable) {
                return;
            }
            com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    // Once stored here, isAdAvailable returns true and showAdIfAvailable can
                    // display the ad.
                    appOpenAd = ad;
                    loadTime = (new Date()).getTime();
                }
            };
            getAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        String token = "" + currentActivity;
        if (!isAdShow) {
            showAdIfAvailable();
        }
    }

    /**
     * Shows the loaded ad if none is already showing, otherwise fetches one.
     */
    public void showAdIfAvailable() {
        // Both conditions must hold. If an ad is already on screen, or no ad is held, control goes
        // to fetchAd instead.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    try {
                        // The ad is cleared before fetchAd runs, so isAdAvailable is false and
                        // fetchAd does not return early.
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Set only once the ad is actually on screen, so a second onStart during
                    // display does not show it again.
                    isShowingAd = true;
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The ad is shown over whichever activity was most recently started or resumed.
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both the started and resumed callbacks update the reference, so it tracks the latest
        // activity to reach the foreground.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared whenever any activity is destroyed, not only the one it points
        // to.
        currentActivity = null;
    }
}
