/*
 * Collects styled versions of a text into a numbered list whose row clicks go to
 * StylishTextItemListener with this adapter and the row's string. Rows are appended one at a time
 * through add or in bulk through addAll. A selection callback is stored through setOnTextSelected.
 */
package com.dorraro.downloader.video.image.saver.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.interfaces.Listener_OnTextSelected;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.StylishTextItemListener;

import java.util.ArrayList;
import java.util.List;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Adapter_StylishProcessText extends RecyclerView.Adapter<Adapter_StylishProcessText.ViewHolder> {

  public ArrayList<String> strings = new ArrayList<>();

  public Context mContext;

  /**
   * Null until setOnTextSelected is called, so anything reading it must allow for that.
   */
  public Listener_OnTextSelected onTextSelected;

  public Adapter_StylishProcessText(Context context) {
    mContext = context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_stylish_process_text, parent, false));
  }


  @Override
  public int getItemCount() {
    return strings.size();
  }

  public void add(String r) {
    strings.add(r);
    // Only the new last slot is announced, so existing rows are not rebound; after the first add
    // the count is 1 and index 0 is reported.
    notifyItemInserted(getItemCount() - 1);
  }

  public void addAll(List<String> results) {
    strings.addAll(results);
    // A bulk append redraws every row instead of announcing only the inserted range.
    notifyDataSetChanged();
  }


  @Override
  public void onBindViewHolder(ViewHolder holder, final int i) {
    String string = strings.get(i);
    holder.txtResult.setText(string);
    // Row numbers are 1-based.
    holder.num.setText(String.valueOf(i + 1));
    holder.rootView.setOnClickListener(new StylishTextItemListener(this, string));
  }

  public void setOnTextSelected(Listener_OnTextSelected onTextSelected) {
        this.onTextSelected = onTextSelected;
    }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public TextView txtResult;
    public View rootView;
    public TextView num;

    public ViewHolder(View itemView) {
      super(itemView);
      txtResult = itemView.findViewById(R.id.txt_result);
      rootView = itemView.findViewById(R.id.linearclick);
      num = itemView.findViewById(R.id.txt_numberj);
    }
  }
}
