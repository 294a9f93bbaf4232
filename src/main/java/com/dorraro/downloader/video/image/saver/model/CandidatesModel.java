/*
 * Read-only holder for one image version address; no code here assigns url.
 */
package com.dorraro.downloader.video.image.saver.model;

/** One image size of a story item. */
public class CandidatesModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
