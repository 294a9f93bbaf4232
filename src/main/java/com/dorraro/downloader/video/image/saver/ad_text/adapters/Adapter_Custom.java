/*
 * Feeds a grid-style list with one card per entry, pairing the label at index i of the logos array
 * with the drawable resource at the same index of the icon array, while the row count comes from
 * the label array alone.
 */
package com.dorraro.downloader.video.image.saver.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Adapter_Custom extends BaseAdapter {
  public Context mContext;
  public String[] mLogos;
  public int[] mIcon;

  public Adapter_Custom(Context context, String[] logos, int[] icon) {
    mContext = context;
    mLogos = logos;
    mIcon = icon;
  }

  @Override
  public int getCount() {
    // The icon array must hold at least as many entries as the label array, or getView throws for
    // the extra positions.
    return mLogos.length;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    // A new row is inflated on every call with no parent, so the recycled view passed in is not
    // reused.
    View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_gridview, null);
    ImageView imageView = (ImageView) view2.findViewById(R.id.image);
    imageView.setImageDrawable(mContext.getDrawable(mIcon[i]));
    ((TextView) view2.findViewById(R.id.name)).setText(mLogos[i]);
    ((CardView) view2.findViewById(R.id.card_emoji)).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    return view2;
  }
}
