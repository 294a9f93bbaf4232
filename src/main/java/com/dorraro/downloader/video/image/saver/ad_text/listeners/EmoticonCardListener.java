/*
 * Click handler bound to one emoticon card. A tap opens a fresh Utils_BottomSheet preview of the
 * text captured when the handler was made, shown with the adapter's context. The text is fixed at
 * bind time, so a row that shows new text needs a new listener.
 */
package com.dorraro.downloader.video.image.saver.ad_text.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Emoticons;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;

/** Shows the tapped text in the preview sheet, with copy and share. */
public final class EmoticonCardListener implements View.OnClickListener {
    public final Adapter_Emoticons adapter;
    public final String text;

    public EmoticonCardListener(Adapter_Emoticons adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        new Utils_BottomSheet().styleBottom(adapter.mContext, text);
    }
}
