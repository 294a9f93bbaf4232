/*
 * Click handler for a symbol sheet row that forwards the symbol at the captured position to the
 * adapter's Interface_RecyclerViewItem callback. The symbol is read from the adapter's list at tap
 * time, so it reflects whatever the list holds at that index then.
 */
package com.dorraro.downloader.video.image.saver.ad_text.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Sheet;

public final class SheetItemListener implements View.OnClickListener {
    public final Adapter_Sheet adapter;
    public final Adapter_Sheet.MyViewHolder holder;
    public final int position;

    public SheetItemListener(Adapter_Sheet adapter, Adapter_Sheet.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.mRecyclerViewItem.onItemClick(adapter.mSymbols.get(position));
    }
}
