/*
 * Callback carrying the styled text the user chose from a list.
 */
package com.dorraro.downloader.video.image.saver.ad_text.interfaces;

/** Told which styled text the user picked. */
public interface Listener_OnTextSelected {
    void onTextSelected(String text);
}
