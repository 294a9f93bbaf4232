/*
 * Lists the contents of one media folder in a grid and lets the user sort it. onCreate reads the
 * folder name ("Name") and source ("Strpath"), shows a non-cancelable progress dialog, and posts
 * the scan with a 10 ms delay. The scan fills the static mediaItems list with one MediaItem per
 * entry, where folderPath carries the formatted size. It then chooses an adapter, a column count
 * and a comparator from the source and folder name, sorts the list in place and refreshes the
 * adapter. Any failure in the scan is logged, and the dialog is dismissed either way.
 */
package com.dorraro.downloader.video.image.saver.wclearcatch;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.status.ui.CreationAdapter;
import app.album.list.ActivityBackClickListener;
import app.album.list.MediaItem;
import app.album.list.ImageSizeDescComparator;
import app.album.list.AudioSizeDescComparator;
import app.album.list.OtherSizeDescComparator;
import app.album.list.StatusDateDescComparator;
import app.album.list.SortNameClickListener;
import app.album.list.SortDateClickListener;
import app.album.list.SortSizeClickListener;
import app.album.list.VoiceNoteSizeDescComparator;
import app.album.viewer.PhotoAlbumAdapter;
import com.dorraro.downloader.video.image.saver.media.adapter.PhotoGridAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class WC_ItemsViewActivity extends AppCompatActivity {

    /**
     * Static and shared. Each scan clears and refills this one instance, and every adapter built
     * here receives it directly, so sorting it reorders what the grid shows.
     */
    public static ArrayList<MediaItem> mediaItems = new ArrayList<>();

    public PhotoAlbumAdapter voiceAdapter;
    public PhotoGridAdapter gridAdapter;
    public GridView gridView;
    /**
     * sourceType comes from "Strpath" and decides between the statuses folder and the WhatsApp
     * media folders. folderName comes from "Name" and is both the title and the last path segment
     * scanned.
     */
    public String sourceType, folderName;
    public File mediaDir;
    public TextView sortByDateButton, sortByNameButton, sortBySizeButton, emptyText;
    public ProgressDialog progressDialog;
    public LinearLayout lltwo;

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.final_drfactivity_my_photo);

        getSupportActionBar().hide();

        gridView = findViewById(R.id.gridView);
        emptyText = findViewById(R.id.no_data);
        sortByNameButton = findViewById(R.id.btn_name);
        sortBySizeButton = findViewById(R.id.btn_size);
        sortByDateButton = findViewById(R.id.btn_date);
        lltwo = findViewById(R.id.llmodi);

        gridView.setEmptyView(emptyText);

        folderName = getIntent().getStringExtra("Name");
        sourceType = getIntent().getExtras().getString("Strpath");
        // Status listings hide the lltwo row, and all other sources show it.
        if (sourceType.equals("Status")) {
            lltwo.setVisibility(View.GONE);
        } else {
            lltwo.setVisibility(View.VISIBLE);
        }
        TextView nameView = findViewById(R.id.txtname);
        nameView.setText(folderName);

        findViewById(R.id.back).setOnClickListener(new ActivityBackClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // new Handler() binds to the main thread's looper here, so the scan runs on the UI thread
        // after onCreate has returned and the dialog was asked to show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaItems != null) {
                        // Clearing first keeps items from an earlier folder out of this listing.
                        mediaItems.clear();
                    }
                    if (sourceType.equals("Status")) {
                        // For example, a "Name" of "Images" scans WhatsAppInstaStatuses/Images/
                        // under external storage.
                        mediaDir = new File(Environment.getExternalStorageDirectory() + "/WhatsAppInstaStatuses/" + folderName + "/");
                    } else {
                        // The WhatsApp/Media folder under external storage is used if it exists;
                        // otherwise the fixed path under Android/Media is tried with the same
                        // folder name.
                        if (new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/").exists()){
                            mediaDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "WhatsApp/Media/" + folderName + "/");
                        } else {
                            mediaDir = new File("/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/" + folderName + "/");
                        }
                    }

                    // This is checked before the source type, so a folder named "WhatsApp Voice
                    // Notes" takes this branch even for Status. Its files sit one level down:
                    // every non-hidden entry is expected to be a subfolder, and all entries inside
                    // it are added, hidden or not.
                    if (mediaDir.getName().equals("WhatsApp Voice Notes")) {
                        for (File file : mediaDir.listFiles()) {
                            if (file.getAbsolutePath().length() != 0) {
                                if (!file.getName().startsWith(".")) {
                                    for (File file2 : file.listFiles()) {
                                        MediaItem item = new MediaItem();
                                        item.filePath = file2.getAbsolutePath();
                                        item.displayName = file2.getName();
                                        item.modifiedTime = file2.lastModified();
                                        // A human-readable size string; entries that are not plain
                                        // files count as 0 bytes here.
                                        item.folderPath = Formatter.formatShortFileSize(
                                                WC_ItemsViewActivity.this, getFileSize(file2.getAbsoluteFile()));

                                        mediaItems.add(item);
                                    }
                                }
                            }
                        }

                        voiceAdapter = new PhotoAlbumAdapter(WC_ItemsViewActivity.this, mediaItems, folderName, emptyText);
                        gridView.setAdapter(voiceAdapter);
                        gridView.setNumColumns(1);
                        // The list is sorted after being handed to the adapter, so
                        // notifyDataSetChanged is what makes the new order visible; the other
                        // branches follow the same order of steps.
                        Collections.sort(mediaItems, VoiceNoteSizeDescComparator.instance);
                        voiceAdapter.notifyDataSetChanged();
                    } else if (sourceType.equals("Status")) {
                        // Status folders are flat: each non-hidden entry becomes one item, shown
                        // in two columns.
                        for (File file : mediaDir.listFiles()) {
                            if (file.getAbsolutePath().length() != 0) {
                                if (!file.getName().startsWith(".")) {
                                    MediaItem item = new MediaItem();
                                    item.filePath = file.getAbsolutePath();
                                    item.displayName = file.getName();
                                    item.modifiedTime = file.lastModified();
                                    item.folderPath = Formatter.formatShortFileSize(
                                            WC_ItemsViewActivity.this, getFileSize(file.getAbsoluteFile()));

                                    mediaItems.add(item);
                                }
                            }
                        }
                        CreationAdapter creationAdapter = new CreationAdapter(WC_ItemsViewActivity.this,mediaItems, folderName, emptyText);
                        gridView.setNumColumns(2);
                        gridView.setAdapter(creationAdapter);
                        Collections.sort(mediaItems, StatusDateDescComparator.instance);
                        creationAdapter.notifyDataSetChanged();
                    } else if (mediaDir.isDirectory()) {

                        for (File file : mediaDir.listFiles()) {
                            // The last path segment, e.g. "Sent" for a path ending in "WhatsApp
                            // Images/Sent".
                            String statrt = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1);

                            boolean sentfile = statrt.equals("Sent");
                            boolean stra = statrt.equals("Private");
                            // Every other non-hidden entry is added as it is, folders included,
                            // and a folder's size reads as 0.
                            if (!sentfile && !stra) {

                                if (file.getAbsolutePath().length() != 0) {
                                    if (!file.getName().startsWith(".")) {
                                        MediaItem item = new MediaItem();
                                        item.filePath = file.getAbsolutePath();
                                        item.displayName = file.getName();
                                        item.modifiedTime = file.lastModified();
                                        item.folderPath = Formatter.formatShortFileSize(
                                                WC_ItemsViewActivity.this, getFileSize(file.getAbsoluteFile()));

                                        mediaItems.add(item);
                                    }
                                }

                            } else {
                                // "Sent" and "Private" subfolders are listed only when they hold data
                                String asset2 = formatSize(getFolderSize(file));
                                // formatSize returns "0" only for totals of zero or less, so this
                                // tests whether the folder holds any bytes. A folder totalling
                                // 2048 bytes gives "2 KB", and its non-hidden direct entries are
                                // added.
                                if (!asset2.trim().equals("0")) {
                                    for (File file2 : file.listFiles()) {
                                        if (file2.getAbsolutePath().length() != 0) {
                                            if (!file2.getName().startsWith(".")) {
                                                MediaItem item = new MediaItem();
                                                item.filePath = file2.getAbsolutePath();
                                                item.displayName = file2.getName();
                                                item.modifiedTime = file2.lastModified();
                                                item.folderPath = Formatter.formatShortFileSize(
                                                        WC_ItemsViewActivity.this, getFileSize(file2.getAbsoluteFile()));

                                                mediaItems.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The folder name picks the layout and sort order. Image-like folders use
                        // two columns with ImageSizeDescComparator. Audio, documents and voice notes
                        // use one column with AudioSizeDescComparator. Everything else uses two columns
                        // with OtherSizeDescComparator.
                        if (folderName.equals("WhatsApp Video") || folderName.equals("WhatsApp Images") || folderName.equals("WhatsApp Stickers") || folderName.equals("WallPaper") || folderName.equals("WhatsApp Profile Photos") || folderName.equals("WhatsApp Animated Gifs")) {
                            gridAdapter = new PhotoGridAdapter(WC_ItemsViewActivity.this, mediaItems, folderName, emptyText);
                            gridView.setNumColumns(2);
                            gridView.setAdapter(gridAdapter);
                            Collections.sort(mediaItems, ImageSizeDescComparator.instance);
                            gridAdapter.notifyDataSetChanged();
                        } else if (folderName.equals("WhatsApp Audio") || folderName.equals("WhatsApp Documents") || folderName.equals("WhatsApp Voice Notes")) {
                            voiceAdapter = new PhotoAlbumAdapter(WC_ItemsViewActivity.this, mediaItems, folderName, emptyText);
                            gridView.setAdapter(voiceAdapter);
                            gridView.setNumColumns(1);
                            Collections.sort(mediaItems, AudioSizeDescComparator.INSTANCE);
                            voiceAdapter.notifyDataSetChanged();
                        } else {
                            gridAdapter = new PhotoGridAdapter(WC_ItemsViewActivity.this, mediaItems, folderName, emptyText);
                            gridView.setNumColumns(2);
                            gridView.setAdapter(gridAdapter);
                            Collections.sort(mediaItems, OtherSizeDescComparator.instance);
                            gridAdapter.notifyDataSetChanged();
                        }
                    }

                    try {
                        // Dismissed after a successful scan; the catch below does the same after a
                        // failure.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // A failure such as listFiles returning null for a missing folder lands here.
                    // Items gathered so far stay in the list, but an adapter may not have been
                    // set, and the dialog is still dismissed.
                    e.printStackTrace();
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        }, 10);
        // These handlers are attached at once, before the delayed scan has filled mediaItems.
        sortByNameButton.setOnClickListener(new SortNameClickListener(this));

        sortByDateButton.setOnClickListener(new SortDateClickListener(this));

        sortBySizeButton.setOnClickListener(new SortSizeClickListener(this));
    }

    /**
     * Returns 0 for null, missing paths and directories, otherwise the length in bytes.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.isFile()) {
            return 0;
        }
        return file.length();
    }

    /**
     * Sums plain file lengths recursively through subfolders; a 100-byte file plus a subfolder
     * holding a 50-byte file gives 150. The argument must be a directory, because listFiles
     * returns null otherwise.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        for (File file2 :
                file.listFiles()) {
            if (file2.isFile()) {
                size += file2.length();
            } else
                size += getFolderSize(file2);
        }
        return size;
    }

    /**
     * Picks the unit from the base-1024 logarithm and keeps at most one decimal. For 1536 bytes
     * the log ratio is about 1.06, so digitGroups is 1, and 1536 / 1024 = 1.5 yields "1.5 KB". 500
     * bytes gives "500 B", and zero or less gives the bare "0" that the scan tests for.
     */
    public String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0";
        }
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        getWindow().clearFlags(128);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button is handled like back, which finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return false;
    }
}
