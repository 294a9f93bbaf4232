/*
 * Click handler bound to one font row. A tap opens a new Utils_BottomSheet preview of the captured
 * text, using the adapter's activity as the context the sheet is shown in.
 */
package com.dorraro.downloader.video.image.saver.ad_text.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Font;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;

/** Shows the tapped text in the preview sheet, with copy and share. */
public final class FontLayoutListener implements View.OnClickListener {
    public final Adapter_Font adapter;
    public final String text;

    public FontLayoutListener(Adapter_Font adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        new Utils_BottomSheet().styleBottom(adapter.mActivity, text);
    }
}
