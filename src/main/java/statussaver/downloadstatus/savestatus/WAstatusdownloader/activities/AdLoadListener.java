/*
 * Ad event listener for the live-status screen, held by the activity it is built with. Only
 * onAdFailed is overridden here.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.view.View;

import adsdk.core.ads.AdEventListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Hides the live screen's native ad's area when no ad fills it. */
public final class AdLoadListener implements AdEventListener {
    public final LiveStatusActivity activity;

    public AdLoadListener(LiveStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        // GONE rather than INVISIBLE, so the empty slot takes no room in the layout.
        activity.findViewById(R.id.ad_layout_native_live).setVisibility(View.GONE);
    }
}
