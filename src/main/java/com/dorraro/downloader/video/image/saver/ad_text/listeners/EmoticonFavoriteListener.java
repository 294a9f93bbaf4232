/*
 * Favourite toggle for one emoticon row. The heart button's tag records its state, and each tap
 * flips the stored favourite, the icon and the tag together.
 */
package com.dorraro.downloader.video.image.saver.ad_text.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Emoticons;
import com.dorraro.downloader.video.image.saver.ad_text.model.Model_Emoti;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Marks an emoticon as favourite, or unmarks it; the favourites are kept in the preferences. */
public final class EmoticonFavoriteListener implements View.OnClickListener {
    public final Adapter_Emoticons adapter;
    public final Adapter_Emoticons.MyViewHolder holder;
    public final int position;

    public EmoticonFavoriteListener(Adapter_Emoticons adapter, Adapter_Emoticons.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The model is looked up at click time from the adapter's list, using the position
        // captured at bind time.
        Model_Emoti emoti = adapter.mEmotiModels.get(position);
        // Only the exact tag "grey" adds; any other tag, null included, takes the remove branch.
        // Example: a button tagged "grey" is added and becomes "red", and the next tap removes it
        // and sets "grey" again.
        if ("grey".equals(holder.favBtn.getTag())) {
            adapter.mSharedPreference.addFavorite(adapter.mContext, emoti);
            holder.favBtn.setImageResource(R.drawable.favourite_icon_fill);
            holder.favBtn.setTag("red");
        } else {
            adapter.mSharedPreference.removeFavorite(adapter.mContext, emoti);
            holder.favBtn.setImageResource(R.drawable.favourite_icon);
            holder.favBtn.setTag("grey");
        }
    }
}
