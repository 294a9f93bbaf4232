/*
 * Shows a numbered list of emoticon strings, each row with copy, share, card-click and favourite
 * buttons whose click handling lives in separate listener classes built at bind time. Favourite
 * state is not kept in the row model: each bind asks the shared-preference helper for the saved
 * favourites and compares them with the row's model using equals. add and remove change the
 * backing list, which is the caller's own list, and then redraw every row.
 */
package com.dorraro.downloader.video.image.saver.ad_text.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.listeners.EmoticonCardListener;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.EmoticonCopyListener;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.EmoticonFavoriteListener;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.EmoticonShareListener;
import com.dorraro.downloader.video.image.saver.ad_text.model.Model_Emoti;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;

import java.util.List;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Adapter_Emoticons extends RecyclerView.Adapter<Adapter_Emoticons.MyViewHolder> {

  /**
   * One preference helper serves all rows and is read on every favourite check.
   */
  public Utils_SharedPreference mSharedPreference = new Utils_SharedPreference();
  public Activity mContext;
  public List<Model_Emoti> mEmotiModels;

  public Adapter_Emoticons(List<Model_Emoti> emotiModels, Activity context) {
    mEmotiModels = emotiModels;
    mContext = context;
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view_two =
        LayoutInflater.from(mContext).inflate(R.layout.item_emogyicons, parent, false);
    return new MyViewHolder(view_two);
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, int position) {
    final Model_Emoti bean = mEmotiModels.get(position);
    holder.emoticons.setText(bean.getName());
    holder.emoticons.setSelected(true);
    holder.number.setText(String.valueOf(position + 1));

    final Utils_CopyHandler handler = new Utils_CopyHandler(mContext);
    // The copied and shared text is read back from the TextView, so it is the name exactly as
    // displayed.
    final String str = holder.emoticons.getText().toString();
    holder.copy.setOnClickListener(new EmoticonCopyListener(handler, str));
    holder.share.setOnClickListener(new EmoticonShareListener(handler, str));
    holder.cardView.setOnClickListener(new EmoticonCardListener(this, str));

    // The drawable and the tag are set together in both branches, so the tag matches the icon
    // shown: "red" for a saved favourite, "grey" otherwise.
    if (checkFavoriteItem(bean)) {
      holder.favBtn.setImageResource(R.drawable.favourite_icon_fill);
      holder.favBtn.setTag("red");
    } else {
      holder.favBtn.setImageResource(R.drawable.favourite_icon);
      holder.favBtn.setTag("grey");
    }

    // The listener gets this adapter, the holder and the position as it was at bind time.
    holder.favBtn.setOnClickListener(new EmoticonFavoriteListener(this, holder, position));
  }

  @Override
  public int getItemCount() {
    return mEmotiModels.size();
  }

  public void add(Model_Emoti model_emoti) {
    mEmotiModels.add(model_emoti);
    notifyDataSetChanged();
  }

  public void remove(Model_Emoti model_emoti) {
    // List.remove uses equals and drops only the first match; if nothing matches, the list is
    // unchanged but every row is still redrawn.
    mEmotiModels.remove(model_emoti);
    notifyDataSetChanged();
  }

  public boolean checkFavoriteItem(Model_Emoti checkFav) {
    boolean check = false;
    // The favourites are fetched again on each call, so binding N rows reads preferences N times.
    List<Model_Emoti> favourites = mSharedPreference.getFavorites(mContext);
    // A null result counts as having no favourites.
    if (favourites == null) {
      return false;
    }
    for (Model_Emoti model_emoti : favourites) {
      if (model_emoti.equals(checkFav)) {
        check = true;
        break;
      }
    }
    return check;
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView emoticons;
    public TextView number;
    public ImageButton copy;
    public ImageButton share;
    public ImageButton favBtn;
    public CardView cardView;

    public MyViewHolder(View view) {
      super(view);
      number = view.findViewById(R.id.numtxt);
      favBtn = view.findViewById(R.id.favBtn);
      copy = view.findViewById(R.id.copy2);
      share = view.findViewById(R.id.btn_share2);
      emoticons = view.findViewById(R.id.emoti);
      cardView = view.findViewById(R.id.root1);
      cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }
}
