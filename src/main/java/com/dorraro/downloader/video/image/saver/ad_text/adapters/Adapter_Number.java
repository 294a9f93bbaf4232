/*
 * Shows one row per style set, each rendering the user's number in that style; the text comes from
 * StyleMaker, which maps each digit to the string at the same index of the row's style array.
 * setName swaps the input text and type and redraws all rows. Rows take their style set from
 * Utils_NumStyle.numberStyle by position, so that table needs at least as many rows as the number
 * array has entries.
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

import com.dorraro.downloader.video.image.saver.ad_text.listeners.NumberCopyListener;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.NumberLayoutListener;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.NumberShareListener;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_NumStyle;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Adapter_Number extends RecyclerView.Adapter<Adapter_Number.MyViewHolder> {
  public String[] mNumberarr;
  public String[][] mNumber_style_arr;
  public String mName;
  public Context mContext;
  public int mType;
  /**
   * Reset to the row position on every bind and then used as the style row index, so it only holds
   * the last bound position.
   */
  public int mValue;

  public Adapter_Number(Context context, String[] numberArr, String[][] numberStyleArr, String name, int type) {
    mContext = context;
    mNumberarr = numberArr;
    mNumber_style_arr = numberStyleArr;
    mName = name;
    mType = type;
  }

  // Builds the styled text by looking up each character's offset from '0' in the style set
  private String StyleMaker(char[] chars, String[] styles) {
    StringBuilder stringBuilder = new StringBuilder();
    for (char c : chars) {
      // Only '0' to '9' pass: below '0' the offset is negative, and above '9' the second test
      // fails, so every other character is dropped. For "1a9" the result is styles[1] followed by
      // styles[9].
      if (c - '0' >= 0 && c <= '9') {
        // Each style array needs at least ten entries, one per digit.
        stringBuilder.append(styles[c - '0']);
      }
    }
    return stringBuilder.toString();
  }

  public int getItemCount() {
    return mNumberarr.length;
  }

  public long getItemId(int i) {
    // Item ids are the number strings parsed as longs, so each entry must be a valid long.
    return Long.parseLong(mNumberarr[i]);
  }

  public void setName(String name, int type) {
    mName = name;
    mType = type;
    notifyDataSetChanged();
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.num_item, parent, false));
  }

  public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
    myViewHolder.number.setText(String.valueOf(i + 1));
    mValue = i;
    final Utils_CopyHandler copyHandler = new Utils_CopyHandler(mContext);
    // A single space as the name shows all ten digits 0 to 9 in the row's style as a preview; an
    // empty name leaves the styled text as it was.
    if (mName.equalsIgnoreCase(" ")) {
      myViewHolder.result_numberstylish.setText(StyleMaker("0123456789".toLowerCase().toCharArray(), Utils_NumStyle.numberStyle[mValue]));
      String.valueOf(i + 1);
    } else if (!mName.isEmpty()) {
      myViewHolder.result_numberstylish.setText(StyleMaker(mName.toLowerCase().toCharArray(), Utils_NumStyle.numberStyle[mValue]));
      String.valueOf(i + 1);
    }

    // Copy, share and row-click use the styled name itself; with the single-space name the space
    // is dropped and this string is empty.
    final String str = StyleMaker(mName.toLowerCase().toCharArray(),Utils_NumStyle.numberStyle[i]);
    myViewHolder.share_number.setOnClickListener(new NumberShareListener(copyHandler, str));
    myViewHolder.copy_number.setOnClickListener(new NumberCopyListener(copyHandler,str));
    myViewHolder.layout.setOnClickListener(new NumberLayoutListener(this, str));
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView result_numberstylish;
    public TextView number;
    public ImageView share_number;
    public ImageView copy_number;
    /**
     * Reads the base class's itemView, which super(view) has already set before field initialisers
     * run.
     */
    public LinearLayout layout = itemView.findViewById(R.id.linearclick);

    public MyViewHolder(View view) {
      super(view);
      result_numberstylish = view.findViewById(R.id.textView);
      number = view.findViewById(R.id.txt_number);
      share_number = view.findViewById(R.id.share);
      copy_number = view.findViewById(R.id.Copy_stylish);
    }
  }
}
