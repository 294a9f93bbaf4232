/*
 * Builds one list row per MediaItem. Each row shows the file name, a size formatted in 1024-based
 * units and a thumbnail or icon. The icon is chosen first by the file extension and then by
 * albumType. Each row gets a PhotoItemClickListener to open the item and a
 * PhotoDeleteClickListener to delete it. Both capture the row's position, and both read and change
 * the items list held here.
 */
package app.album.viewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import app.album.list.MediaItem;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * BaseAdapter over a caller-supplied list. Delete listeners remove entries from items directly and
 * then call notifyDataSetChanged.
 */
public class PhotoAlbumAdapter extends BaseAdapter {

    public Activity activity;
    public TextView emptyView;
    public ArrayList<MediaItem> items;
    public LayoutInflater inflater;
    /**
     * Album name compared against fixed strings, both here to pick placeholders and in
     * PhotoItemClickListener to pick how a tap opens the item.
     */
    public String albumType;

    public PhotoAlbumAdapter(Activity activity, ArrayList<MediaItem> photos, String type, TextView emptyView) {
        this.activity = activity;
        this.items = photos;
        inflater = LayoutInflater.from(activity);
        this.albumType = type;
        this.emptyView = emptyView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than the MediaItem itself.
        return i;
    }

    @SuppressLint({"ResourceType", "ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItem photo;
        TextView mTextViewName, mTextViewSize;
        ImageView imageView,btndel;
        CardView btnitem;

        // A new row is inflated on every call and convertView is never reused, so no view state
        // carries over between rows.
        convertView = inflater.inflate(R.layout.item_c_documentadapter, null, false);
        imageView = convertView.findViewById(R.id.imageView);
        btnitem = convertView.findViewById(R.id.btn_item);
        mTextViewName = convertView.findViewById(R.id.txt_name);
        mTextViewSize = convertView.findViewById(R.id.txt_size);
        btndel = convertView.findViewById(R.id.btn_del);

        photo = items.get(position);

        File file = new File(photo.filePath);
        mTextViewName.setText(file.getName());
        long size1 = file.length();
        String myFormatted;
        // A zero or negative length, as File.length gives for a missing file, shows a bare "0"
        // with no unit.
        if (size1 <= 0) myFormatted = "0";
        else {
            final String[] units = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};
            // Counts how many whole powers of 1024 fit in the size. For 1536 bytes,
            // log10(1536)/log10(1024) is about 1.06, which truncates to 1, so the unit is KB. A
            // long never exceeds 1024 to the 6th power times 8, so the index stays at or below 6,
            // which is EB.
            int digitGroups = (int) (Math.log10(size1) / Math.log10(1024));
            DecimalFormat myFormatter = new DecimalFormat("#,##0.#");
            // Continuing the example, 1536/1024 is 1.5, which prints as "1.5 KB". For 1023 bytes
            // the group is 0, which prints as "1,023 B", since the pattern groups thousands and
            // keeps at most one decimal.
            myFormatted = myFormatter.format(size1 / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

        }
        mTextViewSize.setText(myFormatted);
        // A case-sensitive substring test on the whole path. A path with .jpg, .png or .JPG
        // anywhere gets the generic placeholder, whatever albumType is.
        if (items.get(position).filePath.contains(".jpg") || items.get(position).filePath.contains(".png") || items.get(position).filePath.contains(".JPG")) {
            Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.placeholder).into(imageView);
        } else if (PhotoAlbumAdapter.this.albumType.equals("WhatsApp Images") || PhotoAlbumAdapter.this.albumType.equals("WallPaper") || PhotoAlbumAdapter.this.albumType.equals("WhatsApp Profile Photos"))
            Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.img_image).into(imageView);
        else if (PhotoAlbumAdapter.this.albumType.equals("WhatsApp Video")) {
            // The video album loads the file through Glide, with a video icon as its placeholder.
            Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.img_videos).into(imageView);
        } else if (PhotoAlbumAdapter.this.albumType.equals("WhatsApp Stickers"))
            Glide.with(activity).load(items.get(position).filePath).placeholder(R.drawable.img_stickers).into(imageView);
        else if (PhotoAlbumAdapter.this.albumType.equals("WhatsApp Animated Gifs"))
            Glide.with(activity).load(Uri.fromFile(new File(items.get(position).filePath))).placeholder(R.drawable.img_gif).into(imageView);
        else Glide.with(activity).load(R.drawable.img_audio).into(imageView);


        // Listeners are created fresh for each row and capture this position, so they are only
        // valid until the list changes and the rows are rebuilt.
        btnitem.setOnClickListener(new PhotoItemClickListener(this, position));

        btndel.setOnClickListener(new PhotoDeleteClickListener(this, position));

        return convertView;
    }
}
