/*
 * Base activity that tries an interstitial in onCreate and then retries every 45 seconds while
 * visible. isRunning keeps at most one delayed attempt pending, and onStop and adBeingShown cancel
 * it. justLoaded skips scheduling on the first onResume after onCreate. The callback passed to
 * Utils.showInterstitial clears isRunning and schedules the next attempt.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.os.Bundle;
import android.os.Handler;

import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    private final Handler handler = new Handler();
    private boolean isRunning = false;
    public Utils_SharedPreference sp;

    private boolean justLoaded = false;

    // Schedules the next interstitial attempt in 45 seconds unless one is already pending.
    private void loadHandler()
    {
        if (!isRunning)
        {
            justLoaded = false;
            handler.postDelayed(showInterstitialAd, 45000);
            isRunning = true;
        }
    }

    private void stopRun()
    {
        handler.removeCallbacks(showInterstitialAd);
        isRunning = false;
    }

    private final Runnable showInterstitialAd =() -> tryShowInterstitial();

    public void adBeingShown()
    {
        stopRun();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = new Utils_SharedPreference();
        tryShowInterstitial();
        // Set after the attempt so that the onResume following creation does not also schedule
        // one.
        justLoaded = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!justLoaded)
        {
            loadHandler();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Cancels any pending attempt first; premium users get none, and if showing throws, the next
     * attempt is still scheduled.
     */
    public void tryShowInterstitial()
    {
        stopRun();
        if (!sp.isPremium(this))
        {
            try
            {
                Utils.showInterstitial(() -> {
                    isRunning = false;
                    loadHandler();
                });
            }
            catch (Exception e){
                loadHandler();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRun();
    }
}
