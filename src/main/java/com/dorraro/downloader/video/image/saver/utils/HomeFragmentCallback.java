/*
 * Single callback telling its implementer that a button was clicked.
 */
package com.dorraro.downloader.video.image.saver.utils;

public interface HomeFragmentCallback {

    void buttonClicked();
}
