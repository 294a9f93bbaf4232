/*
 * Displays one status image from the "video" extra with Glide and checks by file name whether it
 * is already saved under path, hiding the download row if so. Saving runs either
 * copyFileOrDirectory, a channel copy of a local file, or downloaddate, which drives PRDownloader
 * while mirroring progress in a notification, the progress bar and tvPercentage; either success
 * hides the download row. shareVia sends any file through a chooser, sharePhoto sends image_path
 * straight to one package, and sharePerAds advances a stored counter. The buttons are wired to
 * listener classes constructed with this activity.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.dorraro.downloader.video.image.saver.utils.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import app.listeners.DownloadProgressListener;
import app.listeners.ImageViewerBackListener;
import app.listeners.ImageViewerStartListener;
import app.listeners.ImageViewerPauseListener;
import app.listeners.ImageViewerSaveListener;
import app.listeners.ImageViewerShareListener;
import app.listeners.ImageViewerWhatsAppShareListener;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * The image twin of VIdeoViewerActivity: one status image, saved by copy (atype "1") or by
 * download with a progress notification, shared, or reposted to WhatsApp.
 */
public class ImageViewerActivity extends BaseActivity {
    /**
     * Static, so it keeps counting sharePerAds calls across every instance of this screen until
     * the process ends.
     */
    public static int BtnClickCount = 0;
    /**
     * One fixed id, so every download from this screen updates and finally replaces the same
     * notification instead of adding new ones; two downloads running at once share it.
     */
    public static final int DOWNLOAD_NOTIFICATION_ID = 151;
    public String image_path = "";
    /**
     * Folder checked in onCreate to decide whether the image is already saved; only the file name
     * is compared, so any file of that name there counts as saved.
     */
    public String path = "/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/";
    /**
     * Never null after onCreate, so the equals calls there cannot throw.
     */
    public String atype = "";
    public String name = "";
    public TextView tvPercentage;
    public ProgressBar progressBar;
    public ImageView img_btn_download;

    /**
     * Delegates to VIdeoViewerActivity so both viewers resolve MIME types the same way.
     */
    public static String getMimeType(String url) {
        return VIdeoViewerActivity.getMimeType(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        Intent intent = getIntent();
        // The image path comes under the "video" key; a missing extra leaves image_path null and
        // new File(null) two lines down throws NullPointerException.
        image_path = intent.getStringExtra("video");
        atype = intent.getStringExtra("atype") == null ? "" : intent.getStringExtra("atype");
        // name is the last path segment, e.g. "/x/Statuses/abc.jpg" gives "abc.jpg"; it is what
        // the saved-copy check looks for in path.
        name = new File(image_path).getName();
        tvPercentage = findViewById(R.id.tvPercentage);
        progressBar = findViewById(R.id.progressBar);
        img_btn_download = findViewById(R.id.btn_download);
        Glide.with(this).load(image_path).into((ImageView) findViewById(R.id.imageView));
        boolean saved = new File(path, name).exists();
        // A saved copy hides the whole download row; nothing in this class shows it again.
        findViewById(R.id.rl_downlod).setVisibility(saved ? View.GONE : View.VISIBLE);
        // Share and repost need a local file (atype "1"), as in VIdeoViewerActivity.
        findViewById(R.id.btn_share).setVisibility(atype.equals("1") ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_re_post).setVisibility(atype.equals("1") ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new ImageViewerBackListener(this));
        img_btn_download.setOnClickListener(new ImageViewerSaveListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ImageViewerShareListener(this));
        findViewById(R.id.btn_re_post).setOnClickListener(new ImageViewerWhatsAppShareListener(this));
    }

    /**
     * Copies the file src into dstDir under its own name, creating dstDir first. It handles a
     * single file only: FileInputStream cannot open a directory, and that case ends in the catch
     * below.
     */
    public void copyFileOrDirectory(String src, String dstDir) {
        File source = new File(src);
        File target = new File(dstDir, source.getName());
        // mkdirs returns false when the folder already exists, which is the usual case and is
        // ignored; if creating it really fails, opening the output stream throws and the catch
        // handles it.
        target.getParentFile().mkdirs();
        try (FileChannel in = new FileInputStream(source).getChannel();
             FileChannel out = new FileOutputStream(target).getChannel()) {
            // transferFrom copies up to in.size() bytes into the new file starting at position 0;
            // try-with-resources closes both channels, and with them their streams, even when the
            // copy throws.
            out.transferFrom(in, 0, in.size());
            Toast.makeText(getApplicationContext(), "Status Saved", Toast.LENGTH_SHORT).show();
            // The toast and hiding the row run only when the copy returned without throwing, so
            // after a failure the row stays visible.
            findViewById(R.id.rl_downlod).setVisibility(View.GONE);
        } catch (IOException e) {
            // A failed copy only prints the stack trace; the user gets no message.
            e.printStackTrace();
        }
    }

    /**
     * Starts a PRDownloader download of url into dir/fileName. It first posts an ongoing
     * notification, shows the progress views and hides the download button so it cannot be tapped
     * again meanwhile; the completion callback turns the notification into a dismissable
     * "Downloaded" one, the error callback into a "Download Failed" one.
     */
    public void downloaddate(String url, String dir, String fileName) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // setProgress(100, 0, true) shows an indeterminate bar at first. The same builder goes to
        // DownloadProgressListener and both callbacks, so every later post keeps its channel,
        // title and icon unless they are overwritten.
        NotificationCompat.Builder builder = VIdeoViewerActivity.createNotificationBuilder(this, "downloader_channel")
                .setContentTitle("Start downloading").setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(true)
                .setProgress(100, 0, true);
        manager.notify(DOWNLOAD_NOTIFICATION_ID, builder.build());
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        tvPercentage.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does not
        // move while the download runs.
        img_btn_download.setVisibility(View.INVISIBLE);
        PRDownloader.download(url, dir, fileName).build()
                .setOnStartOrResumeListener(ImageViewerStartListener.INSTANCE)
                .setOnPauseListener(ImageViewerPauseListener.INSTANCE)
                .setOnProgressListener(new DownloadProgressListener(this, builder))
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Toast.makeText(ImageViewerActivity.this, "Download Complete", Toast.LENGTH_SHORT).show();
                        // setOngoing(false) with setAutoCancel(true) lets the user swipe the
                        // notification away or have it removed on tap, and setProgress(0, 0,
                        // false) removes the bar.
                        manager.notify(DOWNLOAD_NOTIFICATION_ID, builder.setContentTitle("Downloaded").setContentText("Done")
                                .setSmallIcon(android.R.drawable.stat_sys_download_done).setOngoing(false).setAutoCancel(true).setProgress(0, 0, false).build());
                        // The button is not restored on success, since the file now exists; hiding
                        // rl_downlod matches what onCreate does for a saved file.
                        progressBar.setVisibility(View.INVISIBLE);
                        tvPercentage.setVisibility(View.INVISIBLE);
                        findViewById(R.id.rl_downlod).setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Error error) {
                        Toast.makeText(ImageViewerActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                        manager.notify(DOWNLOAD_NOTIFICATION_ID, builder.setContentTitle("Download Failed").setContentText("Failed")
                                .setSmallIcon(android.R.drawable.stat_notify_error).setOngoing(false).setAutoCancel(true).setProgress(0, 0, false).build());
                        // Only the button is restored, so the user can try again; the progress
                        // views are left as they are.
                        img_btn_download.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Shares any file with the given MIME type through the system chooser, adding a store link
     * built from this app's package name as text. The file must lie under a path the
     * "<package>.provider" FileProvider is configured for, otherwise getUriForFile throws
     * IllegalArgumentException.
     */
    public void shareVia(String type, String file) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(file));
        share.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Sends image_path directly to the app pack. If that package is not installed it shows a
     * toast, opens the package's store page and returns without sharing.
     */
    public void sharePhoto(String pack) {
        if (!VIdeoViewerActivity.isPackageInstalled(this, pack)) {
            Toast.makeText(this, "Can't find this App, please download and try it again", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack)));
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(image_path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The uri goes in the data as well as EXTRA_STREAM, so the grant flag covers it; the type
        // comes from the FileProvider, which derives it from the file extension.
        intent.setDataAndType(uri, getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Restricting the intent to pack means no chooser appears.
        intent.setPackage(pack);
        startActivity(intent);
    }

    /** Counts saves and shares in the "PREFRENCE" counter, starting again after six. */
    public void sharePerAds() {
        String state = Config.getALLState(this);
        int count = 1;
        if (!state.isEmpty()) {
            count = Integer.parseInt(state);
            // An empty state starts the count at 1; a stored "3" becomes 4, "6" becomes 7, and
            // anything above 6, such as "7", wraps to 0. parseInt throws NumberFormatException if
            // the stored text is not a number.
            count = count > 6 ? 0 : count + 1;
        }
        // Mode 0 is MODE_PRIVATE; apply writes asynchronously, so later reads in this process see
        // the new value at once while the disk write follows.
        getSharedPreferences("PREFRENCE", 0).edit().putString("ALL", String.valueOf(count)).apply();
        BtnClickCount++;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
