package com.dorraro.downloader.video.image.saver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import h.g.a.a.a.h.a;
import h.h.e.b2.k_2;
import h.h.e.c2.h_2;
import h.h.e.h0;
import h.h.e.z1.c;
import h.h.e.z1.d;

public class Utils {

    /**
     * Ends every path through the ad flow in callback.adFinished(): load failure, show failure,
     * show success and close. The caller therefore always gets to continue, whether or not an ad
     * appears.
     */
    public static void showInterstitial(final InterstitialCallback callback) {
        a.v0(new h_2() {
            @Override
            public void onInterstitialAdReady() {
                // Show the loaded interstitial at the default placement
                h0 instance = h0.c.a;
                d.a tag = d.a.API;
                instance.g.a(tag, "showInterstitial()", 1);
                try {
                    // Showing is refused until the unit reports it is initialized. The refusal
                    // goes to onInterstitialAdShowFailed, which finishes the callback.
                    if (!instance.s()) {
                        instance.h_3.onInterstitialAdShowFailed(a.g("showInterstitial can't be called before the Interstitial ad unit initialization completed successfully",
                                "Interstitial"));
                    } else {
                        k_2 placement = instance.k();
                        // A null default placement is reported with code 1020, so the callback
                        // still finishes.
                        if (placement != null) {
                            instance.y(placement.b);
                        } else {
                            instance.h_3.onInterstitialAdShowFailed(new c(1020,
                                    "showInterstitial error: empty default placement in response"));
                        }
                    }
                } catch (Exception e) {
                    instance.g.b(tag, "showInterstitial()", e);
                    instance.h_3.onInterstitialAdShowFailed(new c(510, e.getMessage()));
                }
            }

            @Override
            public void onInterstitialAdLoadFailed(c error) {
                callback.adFinished();
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                callback.adFinished();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                callback.adFinished();
            }

            @Override
            public void onInterstitialAdShowFailed(c error) {
                callback.adFinished();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        a.k0();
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



    public Utils(Context cntxt) {
        context = cntxt;
    }

    /**
     * Also treats the literal text "null" or "0", in any case, as empty. For example, "NULL" gives
     * true. The text is not trimmed, so " " gives false.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null
                || str.length() == 0
                || str.equalsIgnoreCase("null")
                || str.equalsIgnoreCase("0");
    }

    /**
     * Returns true only when there is an active network and it reports connected. The context
     * passed to the constructor must not be null.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
