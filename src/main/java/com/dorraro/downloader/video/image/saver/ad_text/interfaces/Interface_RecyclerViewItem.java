/*
 * Callback for a tapped list item, given that item's text.
 */
package com.dorraro.downloader.video.image.saver.ad_text.interfaces;

/** Told which text item of a symbol or styler list was picked. */
public interface Interface_RecyclerViewItem {
    void onItemClick(String text);
}
