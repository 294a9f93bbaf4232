/*
 * Shows a numbered list of font-styled strings with copy, share and whole-row click actions, each
 * handled by a listener class built at bind time. The data arrives through setData, which swaps in
 * a copy of the given strings and redraws all rows. The row-click listener receives this adapter
 * along with the text.
 */
package com.dorraro.downloader.video.image.saver.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.listeners.FontCopyListener;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.FontLayoutListener;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.FontShareListener;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;

import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Adapter_Font extends RecyclerView.Adapter<Adapter_Font.MyViewHolder> {

  /**
   * Starts empty, so the list shows nothing until setData is called.
   */
  public ArrayList<String> mDataList = new ArrayList<>();
  public Context mActivity;

  public Adapter_Font(Context context) {
    mActivity = context;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_adapter_font, parent, false));
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, final int position) {
    holder.description.setText(mDataList.get(position));
    holder.description.setSelected(true);
    holder.number.setText(String.valueOf(position + 1));

    final Utils_CopyHandler copyHandler = new Utils_CopyHandler(mActivity);
    // The string passed to all three listeners is read back from the TextView after it is set, so
    // it matches the displayed text.
    final String str = holder.description.getText().toString();
    holder.copy.setOnClickListener(new FontCopyListener(copyHandler, str));
    holder.share.setOnClickListener(new FontShareListener(copyHandler, str));
    holder.layout.setOnClickListener(new FontLayoutListener(this, str));

  }

  @Override
  public int getItemCount() {
    return mDataList.size();
  }

  public void setData(ArrayList<String> strings) {
    // The given list is copied into the adapter's own list, so the caller may reuse or change it
    // afterwards without affecting the rows.
    mDataList.clear();
    mDataList.addAll(strings);
    notifyDataSetChanged();
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {

    public TextView description;
    public TextView number;
    public ImageView copy;
    public ImageView share;
    public LinearLayout layout;

    /**
     * Private, yet the enclosing adapter can still call it because this is a nested class.
     */
    private MyViewHolder(View itemView) {
      super(itemView);
      description = itemView.findViewById(R.id.descriptionTV);
      number = itemView.findViewById(R.id.txt_number);
      copy = itemView.findViewById(R.id.btn_copy);
      share = itemView.findViewById(R.id.btn_share);
      layout = itemView.findViewById(R.id.linearclick);
    }
  }
}
