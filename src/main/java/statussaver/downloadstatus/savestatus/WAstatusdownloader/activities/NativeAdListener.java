/*
 * Home-screen counterpart of AdLoadListener. On a failed load it removes native_main_admob from
 * the layout.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.view.View;

import adsdk.core.ads.AdEventListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Hides the home screen's native ad's area when no ad fills it. */
public final class NativeAdListener implements AdEventListener {
    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        // GONE collapses the ad slot, so the empty area takes no room in the home layout.
        activity.findViewById(R.id.native_main_admob).setVisibility(View.GONE);
    }
}
