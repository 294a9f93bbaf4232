/*
 * Copying happens before the host is told, so the clipboard already holds the text when
 * onTextSelected runs. A new Utils_CopyHandler is made on every tap from the adapter's context.
 */
package com.dorraro.downloader.video.image.saver.ad_text.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_StylishProcessText;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;

/** Copies the picked style of the selected text and tells the host. */
public final class StylishTextItemListener implements View.OnClickListener {
    public final Adapter_StylishProcessText adapter;
    public final String text;

    public StylishTextItemListener(Adapter_StylishProcessText adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        new Utils_CopyHandler(adapter.mContext).copy(text);
        // The callback is optional: with none set, a tap only copies the text.
        if (adapter.onTextSelected != null) adapter.onTextSelected.onTextSelected(text);
    }
}
