/*
 * Shows a splash screen for five seconds, then opens the status screen when both storage
 * permissions are granted, or the permission screen otherwise, and closes itself. onCreate starts
 * the mobile ads SDK, creates the delay handler, posts the delayed navigation and starts
 * IronSource for non-premium users only. The lifecycle callbacks keep isActivityLeft current, so
 * the delayed task tries an interstitial only while the screen is in front. onDestroy clears the
 * handler so the navigation cannot run after the activity is gone.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.listeners.AdInitListener;


import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class SplashActivity extends BaseActivity {
    /**
     * The delayed task checks index 0 and index 1, and sends the user to the status screen only
     * when both are granted.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public Handler delayHandler;
    /**
     * Set to true by onPause, onStop and onDestroy, and back to false by onResume; it decides only
     * whether the interstitial is tried, not whether navigation happens.
     */
    public boolean isActivityLeft;

    /**
     * Every callback is empty, so an interstitial loaded through LoadAds causes no reaction in
     * this class.
     */
    public static class SilentInterstitialListener implements InterstitialListener {
        @Override
        public void onInterstitialAdReady() {
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
        }

        @Override
        public void onInterstitialAdOpened() {
        }

        @Override
        public void onInterstitialAdClosed() {
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
        }

        @Override
        public void onInterstitialAdClicked() {
        }
    }

    private boolean isAboveLollipop() {
        return true;
    }

    private boolean hasPermission(String per) {
        // Because isAboveLollipop returns true, this is just the runtime check; 0 is
        // PackageManager.PERMISSION_GRANTED.
        return !isAboveLollipop() || ContextCompat.checkSelfPermission(this, per) == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initialize();
        isActivityLeft = false;
        // Must be created before intent() runs, because the navigation is posted on this handler.
        this.delayHandler = new Handler();
        intent();
        if (!sp.isPremium(this)) {
            // Mediation SDK initialisation with the app key
            String appKey = getString(R.string.ironsource_app_id);
            IronSource.init(this, appKey);
        }
    }

    public void initialize() {
        MobileAds.initialize(this, AdInitListener.instance);
    }

    public void LoadAds() {
        IronSource.setInterstitialListener(new SilentInterstitialListener());
        IronSource.loadInterstitial();
    }

    private void intent() {
        // Runs once after 5000 ms. The next activity is started first, then the interstitial is
        // tried, then the splash finishes, so back from the next screen never returns here.
        this.delayHandler.postDelayed(() -> {
            if (SplashActivity.this.hasPermission(SplashActivity.this.permissions[0]) &&
                    SplashActivity.this.hasPermission(SplashActivity.this.permissions[1])) {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, Activity_StatusSaver.class));
            } else {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, Permission_Activity.class));
            }
            if (!SplashActivity.this.isActivityLeft) {
                SplashActivity.this.tryShowInterstitial();
            }
            SplashActivity.this.finish();
        }, 5000);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        this.isActivityLeft = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
        this.isActivityLeft = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isActivityLeft = true;
        try {
            // Drops the pending navigation task if the activity is destroyed inside the
            // five-second window.
            this.delayHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isActivityLeft = true;
    }
}
