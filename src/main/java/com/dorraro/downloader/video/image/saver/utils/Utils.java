/*
 * Offers static helpers. showInterstitial registers one IronSource listener and then starts a
 * load, so a ready ad is shown at once and the caller's callback fires when the ad closes or fails
 * to load or show. instagramHost and facebookHost read base URLs from the private "settings"
 * preferences. An instance wraps a Context only for the network check, and the static fields are
 * plain holders with no logic of their own.
 */
package com.dorraro.downloader.video.image.saver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;


public class Utils {

    /**
     * The listener is registered before loadInterstitial so that this load's ready and failure
     * events reach it. adFinished is how the caller learns it may continue, and the opened,
     * show-succeeded and clicked events do nothing.
     */
    public static void showInterstitial(final InterstitialCallback callback) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Show the loaded interstitial at the default placement. A refusal goes to
                // onInterstitialAdShowFailed, which finishes the callback.
                IronSource.showInterstitial();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                // No ad could be loaded, so the caller goes on as if the ad had finished.
                callback.adFinished();
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // The user closed the ad, and only now does the caller continue.
                callback.adFinished();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                callback.adFinished();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        IronSource.loadInterstitial();
    }


    public Context context;
    public static String module_name = "";
    public static String type = "";
    public static String path;
    public static String name;
    public static boolean swipe;
    public  static  int count;
    public  static  int checkcount;
    public static boolean checkfb;
    public static boolean download_data;
    public static int anInt;
    public static int check_intestial;



    /**
     * Where Instagram's pages and API are asked for: the "instagram_host" setting, by default
     * Instagram itself.
     */
    public static String instagramHost(Context context) {
        // Both defaults end with a slash, so callers append paths such as "p/" directly.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("instagram_host", "https://www.instagram.com/");
    }

    /**
     * Where Facebook's pages are asked for: the "facebook_host" setting, by default Facebook
     * itself.
     */
    public static String facebookHost(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("facebook_host", "https://www.facebook.com/");
    }

    public Utils(Context cntxt) {
        context = cntxt;
    }

    /**
     * Null, "", and the text "null" or "0" in any case all count as empty. "NULL" gives true, but
     * " " and "00" give false.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null
                || str.length() == 0
                || str.equalsIgnoreCase("null")
                || str.equalsIgnoreCase("0");
    }

    /**
     * Uses the Context given to the constructor. Returns false when there is no active network or
     * it is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
