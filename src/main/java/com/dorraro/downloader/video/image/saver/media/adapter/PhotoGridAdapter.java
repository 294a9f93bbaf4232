/*
 * Grid adapter over a list of media items. It loads each thumbnail from its file path with Glide
 * and gives every cell an open listener on the image and a delete listener on the button. The list
 * lives in a static field, so each new adapter replaces the list every other reader sees. The
 * listeners reach the data through the adapter reference they are handed.
 */
package com.dorraro.downloader.video.image.saver.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.album.list.MediaItem;
import app.album.viewer.ListDeleteClickListener;
import app.album.viewer.PhotoAlbumOpenListener;

import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * A two-column grid of an image-type WhatsApp folder: tap opens the media pager, the delete
 * button asks before deleting. items is static, so the pager reads the same list.
 */
public class PhotoGridAdapter extends BaseAdapter {
    public static ArrayList<MediaItem> items;
    public final Activity activity;
    public final String folderName;
    public final TextView emptyView;

    public PhotoGridAdapter(Activity activity, ArrayList<MediaItem> photos, String folderName, TextView emptyView) {
        this.activity = activity;
        // Assigning the static field here means the most recently constructed adapter decides the
        // list for all readers.
        items = photos;
        this.folderName = folderName;
        this.emptyView = emptyView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled: a view is inflated only when none is offered for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_photo_grid, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.imageView);
        // Glide shows the placeholder until the file is decoded, and it loads off the main thread.
        Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.placeholder).into(imageView);
        // Listeners are set again on every bind because a recycled cell may now show another
        // position. Keeping the old listener would open or delete the wrong item.
        imageView.setOnClickListener(new PhotoAlbumOpenListener(this, position));
        convertView.findViewById(R.id.btn_del).setOnClickListener(new ListDeleteClickListener(this, position));
        return convertView;
    }
}
