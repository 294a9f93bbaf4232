/*
 * Back control that may first show an interstitial.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;
import com.dorraro.downloader.video.image.saver.utils.Utils;

public final class ViewImageBackInterstitialListener implements View.OnClickListener {
    public final ViewImageActivity activity;

    public ViewImageBackInterstitialListener(ViewImageActivity viewImageActivity) {
        this.activity = viewImageActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only an exact count of 3 resets the shared counter to 0 and tries the ad. Nothing here
        // increments it.
        if (Utils.check_intestial == 3){
            Utils.check_intestial = 0;
            this.activity.tryShowInterstitial();
        }
        // Back runs whether or not the ad was tried.
        this.activity.onBackPressed();
    }
}
