/*
 * Immutable holder for one design's text, set once in the constructor.
 */
package com.dorraro.downloader.video.image.saver.ad_text.model;

/** One text design. */
public class Model_list {
    private final String text;

    public Model_list(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
