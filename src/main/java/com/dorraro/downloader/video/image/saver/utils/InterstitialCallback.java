/*
 * Single callback telling its implementer that an interstitial ad finished.
 */
package com.dorraro.downloader.video.image.saver.utils;

public interface InterstitialCallback {

    void adFinished();
}
