/*
 * Binds each Model_list text to a row inflated from item_adapter_font and shows it with its
 * one-based position. Copy and share go to FontCopyListener and FontShareListener, which both get
 * a Utils_CopyHandler around the activity plus the row's text. The adapter reads its list on every
 * bind, so changes to that list show once the adapter is notified.
 */
package com.dorraro.downloader.video.image.saver.ad_text.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.listeners.FontCopyListener;
import com.dorraro.downloader.video.image.saver.ad_text.listeners.FontShareListener;
import com.dorraro.downloader.video.image.saver.ad_text.model.Model_list;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;

import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The text designs, each with copy and share. */
public class Adapter_Text extends RecyclerView.Adapter<Adapter_Text.MyViewHolder> {
    public ArrayList<Model_list> mList;
    public Activity mContext;

    /**
     * The list is kept as given, not copied, so the caller and the adapter share the same entries.
     */
    public Adapter_Text(ArrayList<Model_list> list, Activity context) {
        mList = list;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_adapter_font, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String text = mList.get(position).getText();
        holder.description.setText(text);
        // Numbers come from the current position, so the first row shows 1 and rows renumber when
        // items move.
        holder.number.setText(String.valueOf(position + 1));
        // A new handler and new listeners are made on every bind, so a recycled row's buttons
        // always act on the text just bound, never on its previous item.
        Utils_CopyHandler copyHandler = new Utils_CopyHandler(mContext);
        holder.copy.setOnClickListener(new FontCopyListener(copyHandler, text));
        holder.share.setOnClickListener(new FontShareListener(copyHandler, text));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so holders don't keep the adapter; the four views are looked up once per inflated
     * row and reused on every bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public TextView number;
        public View copy;
        public View share;

        public MyViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.descriptionTV);
            number = itemView.findViewById(R.id.txt_number);
            copy = itemView.findViewById(R.id.btn_copy);
            share = itemView.findViewById(R.id.btn_share);
        }
    }
}
