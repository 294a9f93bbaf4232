/*
 * Holds the image preview screen for an interstitial's lifecycle callbacks and adds no behaviour
 * of its own.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import adsdk.core.ads.AdLifecycleListener;

/** A preview's interstitial: nothing to do until one fills, which the stand-in never does. */
public final class InterstitialListener implements AdLifecycleListener {
    public final ImagePreviewActivity activity;

    public InterstitialListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }
}
