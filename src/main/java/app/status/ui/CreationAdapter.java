/*
 * Feeds a list of saved media files. Each row shows the file name, a Glide thumbnail, a play badge
 * for audio or video, and open, share and delete controls. Rows read from a static list, so every
 * adapter instance and every listener it hands out see the same entries, and each constructor call
 * replaces that list. The type string passed in only chooses the thumbnail placeholder and how the
 * image is loaded.
 */
package app.status.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.album.list.MediaItem;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class CreationAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Static and reassigned by each constructor call, so the newest adapter's list is the one all
     * listeners index into.
     */
    public static ArrayList<MediaItem> items;
    public LayoutInflater inflater;
    public String type;
    public TextView emptyView;

    public CreationAdapter(Activity activity, ArrayList<MediaItem> arrayList, String type, TextView emptyView) {
        this.activity = activity;
        items = arrayList;
        inflater = LayoutInflater.from(activity);
        this.type = type;
        this.emptyView = emptyView;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position boxed as an Integer, not the MediaItem; code that needs the entry reads
     * items directly.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    @SuppressLint({"ResourceType", "ViewHolder", "InflateParams"})
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is not reused: a new row is inflated on every call, and the
        // new row is what gets returned.
        View inflate = inflater.inflate(R.layout.item_creation, null, false);
        ImageView imgIcon = inflate.findViewById(R.id.imageView);
        ImageView imgDel = inflate.findViewById(R.id.imgDelete);
        TextView txtname = inflate.findViewById(R.id.txtname);
        inflate.findViewById(R.id.cv_item).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        txtname.setText(new File(items.get(position).filePath).getName());
        ImageView img_share = inflate.findViewById(R.id.img_share);

        ImageView playIcon = inflate.findViewById(R.id.playicon);
        // This is a substring test on the whole path, so clip.mp4, song.mp3, or any path that
        // contains .mp4 in a folder name all show the badge.
        if (items.get(position).filePath.contains(".mp4") || items.get(position).filePath.contains(".mp3")) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }

        // The three image-like types and any unrecognised type use the image placeholder. Only the
        // animated GIF type loads through a file Uri instead of the raw path string.
        if (type.equals("WhatsApp Images") || type.equals("WallPaper") || type.equals("WhatsApp Profile Photos")) {
            Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.img_image)
                    .into(imgIcon);
        } else if (type.equals("WhatsApp Video")) {
            Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.img_videos)
                    .into(imgIcon);
        } else if (type.equals("WhatsApp Stickers")) {
            Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.img_stickers)
                    .into(imgIcon);
        } else if (type.equals("WhatsApp Animated Gifs")) {
            Glide.with(activity).load(Uri.fromFile(new File(items.get(position).filePath))).placeholder(R.drawable.placeholder)
                    .into(imgIcon);
        } else {
            Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.img_image)
                    .into(imgIcon);
        }

        // Each listener captures this row's position at bind time. ConfirmDeleteListener calls
        // notifyDataSetChanged after removing an entry, so rows are rebuilt with fresh positions.
        imgIcon.setOnClickListener(new OpenAlbumClickListener(this, position));

        img_share.setOnClickListener(new ShareVideoClickListener(this, position));

        imgDel.setOnClickListener(new DeleteClickListener(this, position));
        return inflate;
    }
}
