/*
 * Click handler for a styler row that passes mItems[position] to the adapter's
 * Interface_RecyclerViewItem callback. The array entry is read at tap time, using the position
 * captured when the row was bound.
 */
package com.dorraro.downloader.video.image.saver.ad_text.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Styler;

public final class StylerItemListener implements View.OnClickListener {
    public final Adapter_Styler adapter;
    public final Adapter_Styler.StylersViewHolder holder;
    public final int position;

    public StylerItemListener(Adapter_Styler adapter, Adapter_Styler.StylersViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.mRecyclerViewItem.onItemClick(adapter.mItems[position]);
    }
}
