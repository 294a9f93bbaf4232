/*
 * Read-only holder for one video version address; no code here assigns url.
 */
package com.dorraro.downloader.video.image.saver.model;

/** One video version of a story item. */
public class VideoVersionModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
