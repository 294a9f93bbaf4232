/*
 * Renders a fixed array of style names in the same item_sheet row layout used for symbols, passing
 * each row's click to StylerItemListener together with this adapter, the holder and the index. The
 * array is kept as given, and its length is the row count.
 */
package com.dorraro.downloader.video.image.saver.ad_text.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.interfaces.Interface_RecyclerViewItem;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.StylerItemListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Adapter_Styler extends RecyclerView.Adapter<Adapter_Styler.StylersViewHolder> {

  public String[] mItems;
  public Interface_RecyclerViewItem mRecyclerViewItem;

  public Adapter_Styler(String[] items, Interface_RecyclerViewItem recyclerViewItem) {
    mItems = items;
    mRecyclerViewItem = recyclerViewItem;
  }

  public StylersViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // The inflater comes from the parent's context, so the constructor needs no context.
    return new StylersViewHolder(LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_sheet, viewGroup, false));
  }

  public void onBindViewHolder(final StylersViewHolder holder, final int i) {
    holder.txt_content.setText(mItems[i]);
    holder.itemView.setOnClickListener(new StylerItemListener(this, holder, i));
  }

  public int getItemCount() {
    return mItems.length;
  }

  public static class StylersViewHolder extends RecyclerView.ViewHolder {
    public TextView txt_content;
    /**
     * Hides the base class's itemView; the constructor sets it to the same view, so both names
     * point to one row view.
     */
    public View itemView;

    public StylersViewHolder(View itemView) {
      super(itemView);
      txt_content = itemView.findViewById(R.id.symboltxt);
      this.itemView = itemView;
    }
  }
}
