/*
 * Lists symbol strings in a one-text row and hands row clicks to SheetItemListener, which receives
 * this adapter, the holder and the bound position. The callback interface passed in is stored in a
 * public field on the adapter.
 */
package com.dorraro.downloader.video.image.saver.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.interfaces.Interface_RecyclerViewItem;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.SheetItemListener;

import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Adapter_Sheet extends RecyclerView.Adapter<Adapter_Sheet.MyViewHolder> {
  public ArrayList<String> mSymbols;
  public Context mContext;
  public Interface_RecyclerViewItem mRecyclerViewItem;

  public Adapter_Sheet(Context context, ArrayList<String> symbols, Interface_RecyclerViewItem recyclerViewItem) {
    mContext = context;
    // The caller's list is kept by reference, not copied, so changes to it show once the adapter
    // is notified.
    mSymbols = symbols;
    mRecyclerViewItem = recyclerViewItem;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sheet, parent, false));
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, final int position) {
    holder.symbol.setText(mSymbols.get(position));
    // The position is captured at bind time.
    holder.itemView.setOnClickListener(new SheetItemListener(this, holder, position));
  }

  @Override
  public int getItemCount() {
    return mSymbols.size();
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView symbol;

    private MyViewHolder(View view) {
      super(view);
      symbol = view.findViewById(R.id.symboltxt);
    }
  }
}
