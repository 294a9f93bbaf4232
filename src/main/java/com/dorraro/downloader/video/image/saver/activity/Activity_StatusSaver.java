/*
 * Home screen of the status saver. onCreate registers billing callbacks and inflates the layout,
 * then init binds the views and click listeners; a native ad is requested only when a network is
 * connected and the user is not premium. Both the ad outcome and a completed purchase decide
 * whether the ad card cv or the placeholder txt_nodata is shown. A back press first returns from
 * the frmlay panel to the home tab; otherwise it shows a loading dialog and posts an exit runnable
 * two seconds later. isActivityLeft is false from init and onResume until the next onPause, onStop
 * or onDestroy.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ironsource.mediationsdk.IronSource;
import app.listeners.AddTextClickListener;
import app.listeners.OpenCreationListener;
import app.listeners.OpenFacebookListener;
import app.listeners.OpenInstagramListener;
import app.listeners.OpenSettingsListener;
import app.listeners.PurchaseRunnable;
import app.listeners.PurchaseVisibleListener;
import app.listeners.StatusSaverExitRunnable;
import app.listeners.StatusSaverTabsListener;
import app.ui.purchase.PurchaseActionListener;
import com.dorraro.downloader.video.image.saver.utils.BillingUtils;
import com.dorraro.downloader.video.image.saver.utils.BillingUtilsListener;
import com.dorraro.downloader.video.image.saver.views.LoadingView;
import com.dorraro.downloader.video.image.saver.views.PurchaseView;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Activity_StatusSaver extends BaseActivity {
    public AppCompatImageView btnWhatsapp;
    public AppCompatImageView btn_b_downloads,btn_b_addtxt,btn_b_home;
    /**
     * Container that receives the inflated native ad view; it is bound to the view with id frmlay,
     * while the frmlay field holds the view with id frmlayll.
     */
    public FrameLayout adlty;
    public LinearLayout txt_nodata,ll_home;
    public CardView cv ;
    /**
     * Secondary panel; its visibility decides whether a back press returns to the home tab or
     * starts the exit sequence.
     */
    public FrameLayout frmlay;
    /**
     * Kept so onDestroy can release the loaded ad.
     */
    public NativeAd mNativeAd;
    public Dialog dialog;
    public BillingUtils billingUtils;
    public boolean isActivityLeft;

    public LoadingView loadingView;
    public PurchaseView purchaseView;

    public void Analytics() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();
    }

    /**
     * Builds a full-width, non-cancelable dialog from loading_view with a transparent window
     * background and starts its Lottie animation; onBackPressed shows it just before posting the
     * exit runnable.
     */
    private void ShowDialog1(){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading_view);

        // Set the width and height of the dialog
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes so that only width, height and
        // gravity are overridden when they are applied below.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);
        // Back presses and outside touches cannot dismiss it, so it stays up through the
        // two-second exit delay.
        dialog.setCancelable(false);
        LottieAnimationView animationView = dialog.findViewById(R.id.animationView);
        animationView.setAnimation("abc.json");
        animationView.playAnimation();
        dialog.show();
    }
    /**
     * Binds views and listeners by id, so it must run after setContentView; each click handler is
     * a separate listener class that is given this activity.
     */
    private void init()
    {

        getWindow().setBackgroundDrawable(null);
        View myView = findViewById(R.id.cv);
        myView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        btn_b_home=findViewById(R.id.btn_b_home);
        btn_b_downloads=findViewById(R.id.btn_b_downloads);
        btn_b_addtxt=findViewById(R.id.btn_b_addtxt);
        frmlay=findViewById(R.id.frmlayll);
        adlty=findViewById(R.id.frmlay);
        cv=findViewById(R.id.cv);
        txt_nodata=findViewById(R.id.txt_nodata);
        ll_home=findViewById(R.id.ll_home);
        isActivityLeft=false;
        findViewById(R.id.insta).setOnClickListener(new OpenInstagramListener(this));
        findViewById(R.id.facebook).setOnClickListener(new OpenFacebookListener(this));
        findViewById(R.id.btn_setting).setOnClickListener(new OpenSettingsListener(this));
        btn_b_addtxt.setOnClickListener(new AddTextClickListener(this));
        btn_b_home.setOnClickListener(new StatusSaverTabsListener(this));
        btn_b_downloads.setOnClickListener(new OpenCreationListener(this));
        this.loadingView = (LoadingView) findViewById(R.id.loading_view);
        this.purchaseView = (PurchaseView) findViewById(R.id.purchase_view);
        this.purchaseView.setListener(new PurchaseActionListener() {
            @Override
            public void wantDismiss() {
                // 8 is the value of View.GONE.
                purchaseView.setVisibility(8);
            }

            @Override
            public void wantPurchase() {
                // Posted to a Handler on the current thread's looper, so the purchase starts on a
                // later pass of the message loop rather than inside the view's callback.
                new Handler().post(new PurchaseRunnable(Activity_StatusSaver.this));
            }
        });
        this.btnWhatsapp = (AppCompatImageView) findViewById(R.id.btn_whatsapp);
        this.btnWhatsapp.setOnClickListener(new PurchaseVisibleListener(this));
        // Premium users never get the button that opens the purchase view.
        if (this.sp.isPremium(this)) {
            this.btnWhatsapp.setVisibility(8);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Billing is set up before setContentView, but its callbacks touch cv, txt_nodata,
        // btnWhatsapp and loadingView, which init assigns, so they rely on init having run first.
        this.billingUtils = new BillingUtils(this);
        this.billingUtils.setListener(new BillingUtilsListener() {
            @Override
            public void onPremiumPurchased() {
                // After a purchase the ad card is replaced by the placeholder text, and both the
                // purchase button and the loading view are hidden.
                cv.setVisibility(8);
                txt_nodata.setVisibility(View.VISIBLE);
                btnWhatsapp.setVisibility(8);
                loadingView.setVisibility(8);
            }

            @Override
            public void purchaseNotReady() {
                loadingView.setVisibility(8);
                Toast.makeText(Activity_StatusSaver.this, "Purchases not ready", Toast.LENGTH_LONG).show();
            }
        });
        setContentView(R.layout.activity__statussaver_home);
         Analytics();
        init();
        // When this is skipped, cv and txt_nodata keep their layout defaults, because only the ad
        // callbacks and the purchase callback change them.
        if (isNetworkAvailable() && !this.sp.isPremium(this)) {
            loadNativeAds();
        }
    }
    /**
     * getActiveNetworkInfo returns null when there is no default network, so both a null result
     * and a not-connected one count as offline.
     */
    private  boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnected();
    }


    /**
     * Requests one native ad for the unit id in the nativeads string resource; the load listener
     * renders it into adlty, while the ad listener toggles cv and txt_nodata by outcome. Any
     * exception while building or starting the request is printed and swallowed, which leaves the
     * views as they were.
     */
    public void loadNativeAds(){

        try
        {
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.nativeads));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Show the ad.
                    mNativeAd = nativeAd;
                    NativeAdView unifiedNativeAdView = (NativeAdView)
                            getLayoutInflater().inflate(R.layout.native_ad_container_big, null);
                    populateUnifiedNativeAdView(nativeAd, unifiedNativeAdView);

                    // Clearing first means a later load replaces the previous ad view instead of
                    // stacking a second one.
                    adlty.removeAllViews();
                    adlty.addView(unifiedNativeAdView);
                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);
                    // On failure the card is hidden and the no-data text takes its place;
                    // onAdLoaded reverses this.
                    cv.setVisibility(View.GONE);
                    txt_nodata.setVisibility(View.VISIBLE);
                }
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        cv.setVisibility(View.VISIBLE);
                        txt_nodata.setVisibility(View.GONE);
                    }
                }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Registers each asset view with the NativeAdView, fills in the ad's text and icon, hides the
     * optional assets the ad lacks, and finally binds the ad to the view.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        TextView headlineView = (TextView) adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(headlineView);
        TextView bodyView = (TextView) adView.findViewById(R.id.ad_body);
        adView.setBodyView(bodyView);
        TextView callToActionView = (TextView) adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(callToActionView);
        ImageView iconView = (ImageView) adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(iconView);

        headlineView.setText(nativeAd.getHeadline());


        // Call to action and icon may be missing, so their views are hidden when absent.
        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space in the layout, whereas a missing icon below uses
            // GONE and collapses its space.
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }


        bodyView.setText(nativeAd.getBody());

        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }


        // Done last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy and only if one was loaded; mNativeAd stays
        // null when loading was skipped or failed.
        isActivityLeft = true;
        if (this.mNativeAd != null) {
            this.mNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (frmlay.getVisibility() == View.VISIBLE)
        {
            ll_home.setVisibility(View.VISIBLE);
            frmlay.setVisibility(View.GONE);
            // The home icon switches to its pressed image and the other two tabs to their
            // unpressed images.
            btn_b_home.setImageResource(R.drawable.img_btm_homepress);
            btn_b_downloads.setImageResource(R.drawable.img_btm_up_download);
            btn_b_addtxt.setImageResource(R.drawable.img_btm_up_addtxt);

        }
        else {
            ShowDialog1();
            Handler handler = new Handler();
            // StatusSaverExitRunnable runs 2000 ms later, while the non-cancelable dialog is still
            // showing.
            handler.postDelayed(new StatusSaverExitRunnable(this), 2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is paused after super.onPause and resumed before super.onResume below.
        IronSource.onPause(this);
        isActivityLeft = true;
    }

    @Override
    public void onResume() {
        IronSource.onResume(this);
        super.onResume();
        isActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityLeft = true;
    }
}
