/*
 * Lists generated text variants with a 1-based counter and a copy button per row; setData replaces
 * the whole contents and redraws, and each bind wires a copy listener holding that row's string.
 */
package com.dorraro.downloader.video.image.saver.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.listeners.FloatingCopyListener;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;

import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Adapter_Floating extends RecyclerView.Adapter<Adapter_Floating.ViewHolder> {

  /**
   * Owned by the adapter: setData copies the given strings in, so later changes to the caller's
   * list do not show here.
   */
  public ArrayList<String> stringArrayList = new ArrayList<>();

  public Context mContext;

  public Adapter_Floating(Context context) {
    mContext = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_style_floating, parent, false));
  }


  @Override
  public int getItemCount() {
    return stringArrayList.size();
  }

  public void setData(ArrayList<String> strings) {
    // Clearing before adding makes setData a full replacement, and passing an empty list empties
    // the view.
    stringArrayList.clear();
    stringArrayList.addAll(strings);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int i) {
    final String s = stringArrayList.get(i);
    holder.textView.setText(stringArrayList.get(i));
    // Positions are shown 1-based, so the first row reads "1".
    holder.count.setText(String.valueOf(i + 1));
    // A new copy handler is made for every bind rather than shared between rows.
    Utils_CopyHandler copyHandler = new Utils_CopyHandler(mContext);
    holder.imgCopy.setOnClickListener(new FloatingCopyListener(copyHandler, s));
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextView count;
    public View imgCopy;

    public ViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.txt_result);
      count = itemView.findViewById(R.id.numflo);
      imgCopy = itemView.findViewById(R.id.btn_copy);

    }


  }
}
