package com.dorraro.downloader.video.image.saver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;

import com.google.android.gms.ads.MobileAds;

import h.h.e.c2.h_2;
import h.h.e.d0;
import h.h.e.f2.j_2;
import h.h.e.h0;
import h.h.e.q0;
import h.h.e.w1.g_2;
import h.h.e.z1.c;
import h.h.e.z1.d;
import h.h.e.z1.e_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Splash screen. After a fixed delay it opens the status saver or the permission screen, and it
 * starts the ad SDKs only for users who are not premium.
 */
public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public Handler delayHandler;
    public boolean isActivityLeft;

    /**
     * Every callback is empty. LoadAds registers this so the ad SDK has a listener, while the
     * splash itself ignores all interstitial events.
     */
    public static class SilentInterstitialListener implements h_2 {
        @Override
        public void onInterstitialAdReady() {
        }

        @Override
        public void onInterstitialAdLoadFailed(c error) {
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
        public void onInterstitialAdShowFailed(c error) {
        }

        @Override
        public void onInterstitialAdClicked() {
        }
    }

    private boolean isAboveLollipop() {
        return true;
    }

    /**
     * isAboveLollipop always returns true, so the runtime grant is always checked. A result of 0
     * counts as granted.
     */
    private boolean hasPermission(String per) {
        return !isAboveLollipop() || g.i.c.a.a(this, per) == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initialize();
        isActivityLeft = false;
        this.delayHandler = new Handler();
        intent();
        if (!sp.isPremium(this)) {
            // Mediation SDK initialisation with the app key, done only once
            String appKey = getString(R.string.ironsource_app_id);
            h0 ironSourceObject = h0.c.a;
            d0 rewardedVideo = d0.REWARDED_VIDEO;
            d0 interstitial = d0.INTERSTITIAL;
            d.a apiTag = d.a.API;
            synchronized (ironSourceObject) {
                h.h.e.z1.b.INTERNAL.j("");
                AtomicBoolean firstInit = ironSourceObject.p;
                // compareAndSet(true, false) lets this block run only once per process, even if
                // onCreate runs again. Every later call only logs the message at the bottom.
                if (firstInit != null && firstInit.compareAndSet(true, false)) {
                    ironSourceObject.G = null;
                    d0[] adUnits = d0.values();
                    // Registers the first four entries of d0.values(), so the result depends on
                    // d0's declaration order.
                    for (int i = 0; i < 4; i++) {
                        d0 adUnit = adUnits[i];
                        ironSourceObject.t.add(adUnit);
                    }
                    ironSourceObject.x_2 = true;
                    ironSourceObject.y = true;
                    ironSourceObject.g.a(apiTag, "init(appKey:" + appKey + ")", 1);
                    h.h.e.f2.d activityProvider = h.h.e.f2.d.b();
                    Objects.requireNonNull(activityProvider);
                    activityProvider.a = this;
                    h.h.e.f2.d contextProvider = h.h.e.f2.d.b();
                    Context applicationContext = getApplicationContext();
                    Objects.requireNonNull(contextProvider);
                    // The application context is stored only when it is not null, so an earlier
                    // value is never overwritten with null.
                    if (applicationContext != null) {
                        contextProvider.b = applicationContext;
                    }
                    j_2 deviceStatus = j_2.e;
                    Objects.requireNonNull(deviceStatus);
                    Context context = h.h.e.f2.d.b().a();
                    if (context != null) {
                        // Looking up the user agent can throw. The exception is ignored so the
                        // rest of the init still runs.
                        try {
                            deviceStatus.H(context, deviceStatus.a_4 = WebSettings.getDefaultUserAgent(context));
                        } catch (Exception e) {
                        }
                    }
                    h.h.e.v1.b validation = ironSourceObject.C(appKey);
                    // The key is kept only if validation passes. Otherwise m stays null and the
                    // failure branch below runs.
                    if (validation.a_4) {
                        ironSourceObject.m = appKey;
                    }
                    ironSourceObject.d();
                    ironSourceObject.u(this);
                    // On failure, INIT_FAILED is reported and the rewarded video and offerwall
                    // units are told about it if they were registered, with the validation error
                    // attached.
                    if (ironSourceObject.m == null) {
                        q0.d().h(q0.b.INIT_FAILED);
                        if (ironSourceObject.t.contains(rewardedVideo)) {
                            ironSourceObject.h_3.p(false, null);
                        }
                        if (ironSourceObject.t.contains(d0.OFFERWALL)) {
                            ironSourceObject.h_3.g(false, validation.b);
                        }
                        e_2.c().a(apiTag, validation.b.toString(), 1);
                    } else {
                        // v makes this init event go out once. It is cleared right after, and
                        // sessionDepth is pre-incremented, so the first event carries w + 1.
                        if (ironSourceObject.v) {
                            StringBuilder builder = new StringBuilder();
                            JSONObject eventData = j_2.u(false);
                            try {
                                String androidxInfo = ",androidx=" + j_2.B();
                                ironSourceObject.r();
                                eventData.put("ext1",
                                        builder.append("appLanguage=Kotlin").append(h.g.a.a.a.h.a.x0()).append(androidxInfo)
                                        .toString());
                                eventData.put("sessionDepth", ++ironSourceObject.w);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            h.h.c.b event = new h.h.c.b(14, eventData);
                            g_2.C().k(event);
                            ironSourceObject.v = false;
                        }
                        // The interstitial listener is added only when that unit was registered in
                        // the loop above.
                        if (ironSourceObject.t.contains(interstitial)) {
                            q0.d().a(ironSourceObject.d_3);
                        }
                        q0.d().a(ironSourceObject);
                        q0.d().a(ironSourceObject.R);
                        q0.d().f(this, appKey, ironSourceObject.n);
                    }
                } else {
                    ironSourceObject.g.a(apiTag, "Multiple calls to init without ad units are not allowed", 3);
                }
            }
        }
    }

    public void initialize() {
        MobileAds.initialize(this, AdInitListener.INSTANCE);
    }

    public void LoadAds() {
        h.g.a.a.a.h.a.v0(new SilentInterstitialListener());
        h.g.a.a.a.h.a.k0();
    }

    private void intent() {
        // Runs after 5000 ms. Both storage permissions must be granted to open the status saver.
        // The interstitial is tried only while this screen is still in front. finish() always
        // runs, so Back never returns to the splash.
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

    /**
     * Back is ignored so the user cannot cut the delayed flow short.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        h.g.a.a.a.h.a.n0(this);
        // isActivityLeft is false only while resumed. Pause, stop and destroy all set it to true.
        this.isActivityLeft = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        h.g.a.a.a.h.a.m0(this);
        this.isActivityLeft = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isActivityLeft = true;
        try {
            // Drops the pending navigation so no activity starts after this one is destroyed.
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
