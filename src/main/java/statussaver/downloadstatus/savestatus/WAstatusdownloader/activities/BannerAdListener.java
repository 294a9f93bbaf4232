/*
 * Ad event listener for a preview screen's banner. It handles only the failure case, and it works
 * for whichever activity it is built with.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.app.Activity;
import android.view.View;

import adsdk.core.ads.AdEventListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Hides a preview's banner area when no banner fills it. */
public final class BannerAdListener implements AdEventListener {
    public final Activity activity;
    public final Object size;

    public BannerAdListener(Activity activity, Object size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void onAdFailed() {
        // findViewById returns null when the layout lacks this id, so the activity passed in must
        // contain banner_container.
        activity.findViewById(R.id.banner_container).setVisibility(View.GONE);
    }
}
