/*
 * Lists the media subfolders found under the media root as a grid, each labelled with its total
 * size. onCreate resolves the root, turns each existing folder named in FOLDERS into a MediaItem,
 * and hands the list to AlbumAdapter. Taps go to AlbumItemClickListener, which is given the
 * activity, and deletes go to AlbumDeleteClickListener, which is given the adapter. The activity's
 * albumItems and the adapter's albums are the same list object.
 */
package com.dorraro.downloader.video.image.saver.wclearcatch;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.album.list.AlbumDeleteClickListener;
import app.album.list.AlbumItemClickListener;
import app.album.list.BackPressListener;
import app.album.list.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * WhatsApp cleaner: the WhatsApp media folders with their sizes. A folder opens its contents;
 * its delete button empties it after confirmation.
 */
public class WClearCatchActivity extends AppCompatActivity {
    /**
     * Fixed scan order: the grid shows the folders in this order and skips any that are missing.
     */
    public static final String[] FOLDERS = {"WhatsApp Images", "WhatsApp Video", "WhatsApp Audio",
            "WhatsApp Documents", "WhatsApp Voice Notes", "WhatsApp Animated Gifs", "WhatsApp Stickers",
            "WhatsApp Profile Photos", "WallPaper"};
    public List<MediaItem> albumItems = new ArrayList<>();
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wclearcatch);
        emptyView = findViewById(R.id.no_data);
        findViewById(R.id.back).setOnClickListener(new BackPressListener(this));
        // The default root is tried first; the alternative path is used only when it is absent.
        File media = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media");
        if (!media.exists()) {
            media = new File("/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media");
        }
        for (String name : FOLDERS) {
            File folder = new File(media, name);
            // isDirectory is false for a missing path or a plain file, so only real folders become
            // items.
            if (folder.isDirectory()) {
                MediaItem item = new MediaItem();
                // filePath and displayName both get the bare folder name, while folderPath holds
                // the absolute path that getView measures.
                item.filePath = name;
                item.displayName = name;
                item.folderPath = folder.getAbsolutePath();
                item.modifiedTime = folder.lastModified();
                albumItems.add(item);
            }
        }
        GridView gridView = findViewById(R.id.gridView);
        // With the empty view set, the grid swaps in the no_data text whenever the adapter reports
        // zero items.
        gridView.setEmptyView(emptyView);
        gridView.setAdapter(new AlbumAdapter(this, albumItems));
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    /**
     * Adapter over the activity's folder list. It keeps the activity twice, once typed as the
     * activity and once as a Context for inflating and size formatting.
     */
    public static class AlbumAdapter extends BaseAdapter {
        public final WClearCatchActivity activity;
        public final Context context;
        public final List<MediaItem> albums;

        public AlbumAdapter(WClearCatchActivity activity, List<MediaItem> albums) {
            this.activity = activity;
            this.context = activity;
            this.albums = albums;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A row view is inflated only when no recycled one is offered.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
            }
            MediaItem album = albums.get(position);
            File folder = new File(album.folderPath);
            // The whole folder tree counts, subfolders' files included.
            long size = folder.isDirectory() ? WC_ItemsViewActivity.getFolderSize(folder) : 0;
            ((TextView) view.findViewById(R.id.txt_name)).setText(album.displayName + " (" + Formatter.formatShortFileSize(context, size) + ")");
            // The delete listener is set again on every bind, so a recycled row acts on the folder
            // at its current position.
            view.findViewById(R.id.img_delete).setOnClickListener(new AlbumDeleteClickListener(this, position));
            return view;
        }
    }
}
