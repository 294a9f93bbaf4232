/*
 * Builds the downloads page from the folders directly under WhatsAppInstaStatuses on external
 * storage. Each subfolder becomes a MediaRecord with its name and absolute path, and the grid
 * adapter and the item click listener work on that same list. The adapter puts a delete listener
 * on every row holding its position, and the empty view is shown when no folder was found.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.album.list.MediaRecord;
import app.listeners.AlbumDeleteListener;
import app.listeners.FolderItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * The hub's downloads page: the folders the app saved into under WhatsAppInstaStatuses.
 */
public class CreationActivity extends Fragment {
    /**
     * The adapter keeps this same list, so any change made to it shows in the grid once the
     * adapter is told to refresh.
     */
    public List<MediaRecord> folder_items = new ArrayList<>();
    public View no_data;
    public GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creation, container, false);
        no_data = view.findViewById(R.id.no_data);
        gridView = view.findViewById(R.id.gridview);
        File root = new File(Environment.getExternalStorageDirectory(), "WhatsAppInstaStatuses");
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty and shows no_data.
        File[] folders = root.listFiles();
        if (folders != null) {
            for (File folder : folders) {
                // Loose files at the top level are skipped; only folders become grid items.
                if (folder.isDirectory()) {
                    MediaRecord record = new MediaRecord();
                    record.name = folder.getName();
                    record.path = folder.getAbsolutePath();
                    folder_items.add(record);
                }
            }
        }
        gridView.setAdapter(new MyAlbumAdapter(getActivity(), this, folder_items));
        // The click listener gets this fragment and reaches folder_items through it.
        gridView.setOnItemClickListener(new FolderItemClickListener(this));
        no_data.setVisibility(folder_items.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Grid adapter over folder records: each row shows a name and a delete button.
     */
    public static class MyAlbumAdapter extends BaseAdapter {
        public final Activity activity;
        public final CreationActivity creationActivity;
        public final List<MediaRecord> list;

        public MyAlbumAdapter(Activity activity, CreationActivity creationActivity, List<MediaRecord> list) {
            this.activity = activity;
            this.creationActivity = creationActivity;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as its id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled views are reused as they come, so every row field is set again below.
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_album, parent, false);
            }
            ((TextView) view.findViewById(R.id.txt_name)).setText(list.get(position).name);
            // A new listener is attached on every bind, so the position it holds matches the row
            // as bound now, even in a recycled view.
            view.findViewById(R.id.img_delete).setOnClickListener(new AlbumDeleteListener(this, position));
            return view;
        }
    }
}
