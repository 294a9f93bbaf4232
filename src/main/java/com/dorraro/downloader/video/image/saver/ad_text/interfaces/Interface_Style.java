/*
 * One text transformation that maps input text to its styled output.
 */
package com.dorraro.downloader.video.image.saver.ad_text.interfaces;

/** A text style: turns plain text into its styled form. */
public interface Interface_Style {
    String generate(String text);
}
