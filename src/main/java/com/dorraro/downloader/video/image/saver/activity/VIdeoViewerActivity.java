/*
 * Plays a local status video full screen with a play/pause button and a seek bar that follow
 * playback, and can save, share or repost the file. onCreate looks up the views in init, then
 * clicks reads the intent extras and sets the buttons by the "atype" extra, and only after that is
 * playVideo called with the path clicks filled in. The download path posts a progress notification
 * through PRDownloader and turns the button into a done state or restores it on failure. Each
 * launch, sharePerAds moves a stored counter forward and passes its value once to a MainActivity
 * observer.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.ui.callbacks.ContextUpdateListener;
import com.dorraro.downloader.video.image.saver.utils.Config;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;

import app.listeners.PlayPauseListener;
import app.listeners.VideoBackListener;
import app.listeners.VideoDownloadListener;
import app.listeners.VideoDownloadProgressListener;
import app.listeners.VideoPauseCallback;
import app.listeners.VideoPreparedListener;
import app.listeners.VideoShareListener;
import app.listeners.VideoShareWhatsAppListener;
import app.listeners.VideoViewerStartListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class VIdeoViewerActivity extends BaseActivity {
    public String contentTitle;
    /**
     * Playback position and duration are kept in milliseconds, as VideoView reports them, and the
     * seek bar uses the same unit.
     */
    public double current_pos;
    /**
     * Built from the "video" extra in clicks; sharePhoto hands this file out through the
     * FileProvider.
     */
    public File imgFile;
    public ImageView img_btn_download;
    public ImageView img_btn_share;
    public ImageView img_re_post;
    public ImageView pause;
    public ProgressBar progressBar;
    public RelativeLayout rl_downlod;
    public SeekBar seekBar;
    public String statusText;
    public double total_duration;
    public TextView tvPercentage;
    public VideoView video_view;
    public TextView current;
    /**
     * Runs the once-a-second progress loop from setVideoProgress; onDestroy clears it.
     */
    public final Handler handler = new Handler();
    /**
     * Upper limit for the counter in sharePerAds: a stored value above 6 is reset to 0.
     */
    public int count = 6;
    public int video_index = 0;
    /**
     * A single id is used for every download, so each notify call replaces the earlier download
     * notification.
     */
    public int DOWNLOAD_NOTIFICATION_ID = 150;
    public List<ContextUpdateListener> observers = new ArrayList<>();

    public String videoPath = "";
    public String path = "";
    public String atype = "";
    public String type = "";
    public String listenerValue = "";
    public MainActivity WAStatusActivity = new MainActivity();

    private Uri createCacheFile() {
        // The authority is the package name plus ".provider", so a matching provider must be
        // declared for this to return a URI.
        return FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", this.imgFile);
    }

    /**
     * On API 26 and above the channel is created before the builder is returned, because a
     * notification posted to a channel that does not exist is not shown. Importance 3 is
     * IMPORTANCE_DEFAULT and lockscreen visibility 0 is VISIBILITY_PRIVATE.
     */
    static NotificationCompat.Builder createNotificationBuilder(Context context, String ChannelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence name = context.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(ChannelId, name, 3);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(0);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        return new NotificationCompat.Builder(context, ChannelId);
    }

    /**
     * Looks up the type by the file extension taken from the URL; when no extension is found it
     * returns null, and unknown extensions give whatever the lookup returns.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Feature 1 is FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. A window feature must be
        // requested before setContentView.
        requestWindowFeature(1);
        window.setFlags(1024,1024);
        setContentView(R.layout.wpactivity_video_viewer_);
        // The order matters: init finds the views that clicks uses, and clicks sets videoPath,
        // which playVideo needs right after.
        init();
        clicks();
        playVideo(videoPath);
        setPause();

        sharePerAds();
    }

    public void clicks() {
        // The prepared listener is set before playVideo starts loading, so it is in place when the
        // video finishes preparing.
        this.video_view.setOnPreparedListener(new VideoPreparedListener(VIdeoViewerActivity.this));
        Intent intent = getIntent();
        if (intent != null) {
            // An intent without a "video" extra leaves videoPath null, and new File would then
            // throw.
            this.videoPath = intent.getStringExtra("video");
            this.type = intent.getStringExtra("type");
            this.atype = intent.getStringExtra("atype");
            this.imgFile = new File(this.videoPath);
        }
        this.path = "/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/";

        // atype must not be null here. Only "1" shows share and repost; the download area stays
        // visible only if no file with the same name exists yet in the save folder.
        if (atype.equals("1")) {
            img_btn_share.setVisibility(View.VISIBLE);
            img_re_post.setVisibility(View.VISIBLE);

            File destFile = new File(videoPath);
            if (new File(path, destFile.getName()).exists()) {
                rl_downlod.setVisibility(View.GONE);
            } else {
                rl_downlod.setVisibility(View.VISIBLE);
            }

        } else if (atype.equals("3")) {
            img_btn_share.setVisibility(View.GONE);
            img_re_post.setVisibility(View.GONE);
            rl_downlod.setVisibility(View.GONE);

        } else {
            img_btn_share.setVisibility(View.GONE);
            img_re_post.setVisibility(View.GONE);
            rl_downlod.setVisibility(View.GONE);
        }

        Date c = Calendar.getInstance().getTime();
        // The date is formatted as day, abbreviated month name and four-digit year, with no
        // separators, in the device locale, and is passed to the download listener.
        final String formattedDate = new SimpleDateFormat("ddMMMyyyy", Locale.getDefault()).format(c);

        this.img_btn_download.setOnClickListener(new VideoDownloadListener(VIdeoViewerActivity.this, formattedDate));

        this.img_btn_share.setOnClickListener(new VideoShareListener(this));

        this.img_re_post.setOnClickListener(new VideoShareWhatsAppListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback each time the screen comes back, including the first resume after
        // onCreate.
        this.video_view.start();
    }

    private void playVideo(String path2) {
        try {
            this.video_view.setVideoURI(Uri.parse(path2));
            this.video_view.start();
            // Switches the button to the pause icon because playback has just started; any failure
            // is only logged.
            this.pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the position in milliseconds, and onRestoreInstanceState seeks back to it after
        // the activity is recreated, for example on rotation.
        outState.putInt("Position", this.video_view.getCurrentPosition());
        this.video_view.pause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.video_view.seekTo(savedInstanceState.getInt("Position"));
    }

    public void init() {
        this.video_view = (VideoView) findViewById(R.id.video_view);
        this.pause = (ImageView) findViewById(R.id.pause);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.current = (TextView) findViewById(R.id.current);
        findViewById(R.id.iv_back).setOnClickListener(new VideoBackListener(this));
        // Index of the item in the list that opened the viewer, from the "pos" extra, with 0 as
        // the default.
        this.video_index = getIntent().getIntExtra("pos", 0);

        tvPercentage = (TextView) findViewById(R.id.tvPercentage);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        img_btn_share = (ImageView) findViewById(R.id.btn_share);
        img_re_post = (ImageView) findViewById(R.id.btn_re_post);
        rl_downlod = (RelativeLayout) findViewById(R.id.rl_downlod);
        img_btn_download = (ImageView) findViewById(R.id.btn_download);
    }

    public void setPause() {
        this.pause.setOnClickListener(new PlayPauseListener(this));
    }

    /**
     * Fills in the total and current time labels and sets the seek bar's maximum to the duration,
     * so seek bar progress equals playback position in milliseconds.
     */
    public void setVideoProgress() {
        this.current_pos = this.video_view.getCurrentPosition();
        this.total_duration = this.video_view.getDuration();
        ((TextView) findViewById(R.id.total)).setText(timeConversion((long) this.total_duration));
        this.current.setText(timeConversion((long) this.current_pos));
        this.seekBar.setMax((int) this.total_duration);
        // One loop at a time: a new preparation replaces the running one, and onDestroy ends it.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    VIdeoViewerActivity.this.current_pos = VIdeoViewerActivity.this.video_view.getCurrentPosition();
                    VIdeoViewerActivity.this.current.setText(VIdeoViewerActivity.this.timeConversion((long) VIdeoViewerActivity.this.current_pos));
                    VIdeoViewerActivity.this.seekBar.setProgress((int) VIdeoViewerActivity.this.current_pos);
                    // Reschedules itself every 1000 ms until it is removed, or an
                    // IllegalStateException skips this call.
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException ed) {
                    ed.printStackTrace();
                }
            }
        }, 1000);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VIdeoViewerActivity.this.current_pos = seekBar.getProgress();
                VIdeoViewerActivity.this.video_view.seekTo((int) VIdeoViewerActivity.this.current_pos);
            }
        });
    }

    /**
     * Converts milliseconds to "mm:ss", adding the hours field only when at least one hour is
     * reached. For example, 95000 gives 0 h, 1 min, 35 s, so "01:35"; 3725000 gives 1 h, 62 % 60 =
     * 2 min, 5 s, so "01:02:05". The value is cast to int, so inputs above Integer.MAX_VALUE wrap.
     */
    public String timeConversion(long value) {
        int milliSec = (int) value;
        int hours = milliSec / 3600000;
        int minutes = milliSec / 60000 % 60;
        int seconds = (milliSec % 60000) / 1000;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
        }
        return String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    /**
     * Copies recursively: the destination is dstDir plus the source's name, and each child of a
     * folder is copied into that new path, so the tree is rebuilt under dstDir. Any exception,
     * including a null folder listing, is only logged.
     */
    public void copyFileOrDirectory(String srcDir, String dstDir) {
        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());
            if (src.isDirectory()) {
                for (String file : src.list()) {
                    copyFileOrDirectory(new File(src, file).getPath(), dst.getPath());
                }
                return;
            }
            copyFile(src, dst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the missing parent folders and the target file, then copies the whole source in a
     * single channel transfer. FileOutputStream truncates an existing target, so it is
     * overwritten. A toast is shown for every file copied.
     */
    public void copyFile(File src, File dst) throws IOException {
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        if (!dst.exists()) {
            dst.createNewFile();
        }
        try (FileChannel inChannel = new FileInputStream(src).getChannel();
             FileChannel outChannel = new FileOutputStream(dst).getChannel()) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            Toast.makeText(getApplicationContext(), "Status Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {

        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Posts an ongoing, indeterminate notification, swaps the download button for a progress bar
     * and percentage, then starts PRDownloader. The progress listener gets the same builder, so it
     * can update the notification that is already showing.
     */
    public void downloaddate(String url, String filename, String path) {
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        this.contentTitle = "Start downloading";
        Intent notificationIntent = new Intent();
        // The request code is the notification id, and the intent is empty, so tapping the
        // notification opens no particular screen.
        PendingIntent intent = PendingIntent.getActivity(this, this.DOWNLOAD_NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(this, "downloader_channel");
        notificationBuilder.setContentIntent(intent);
        notificationBuilder.setTicker("Start downloading from the server");
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        notificationBuilder.setContentTitle(this.contentTitle);
        notificationBuilder.setProgress(100, 0, true);
        notificationManager.notify(this.DOWNLOAD_NOTIFICATION_ID, notificationBuilder.build());
        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
        this.img_btn_download.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.tvPercentage.setVisibility(View.VISIBLE);
        DownloadRequest downloadRequest = PRDownloader.download(url, filename, path).build()
                .setOnStartOrResumeListener(VideoViewerStartListener.INSTANCE)
                .setOnPauseListener(VideoPauseCallback.instance)
                .setOnProgressListener(new VideoDownloadProgressListener(this, notificationBuilder));
        // Failure hides the progress and shows the button again, so the user can retry.
        // Completion also restores the button with a done icon and hides the download area.
        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onError(Error error) {
                VIdeoViewerActivity.this.statusText = "Failed";
                Toast.makeText(VIdeoViewerActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                VIdeoViewerActivity.this.contentTitle = "Download Failed";
                notificationBuilder.setContentTitle("Download Failed");
                notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
                notificationBuilder.setOngoing(false);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentText(VIdeoViewerActivity.this.statusText);
                // Passing max 0 removes the progress bar from the notification; it is no longer
                // ongoing, so the user can dismiss it.
                notificationBuilder.setProgress(0, 0, false);
                notificationManager.notify(VIdeoViewerActivity.this.DOWNLOAD_NOTIFICATION_ID, notificationBuilder.build());
                VIdeoViewerActivity.this.progressBar.setVisibility(View.INVISIBLE);
                VIdeoViewerActivity.this.tvPercentage.setVisibility(View.INVISIBLE);
                VIdeoViewerActivity.this.img_btn_download.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadComplete() {
                Toast.makeText(VIdeoViewerActivity.this, "Download Complete", Toast.LENGTH_SHORT).show();
                VIdeoViewerActivity.this.contentTitle = "Downloaded";
                VIdeoViewerActivity.this.statusText = "Done";
                notificationBuilder.setContentTitle("Downloaded");
                notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
                notificationBuilder.setOngoing(false);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setContentText(VIdeoViewerActivity.this.statusText);
                notificationBuilder.setProgress(0, 0, false);
                notificationManager.notify(VIdeoViewerActivity.this.DOWNLOAD_NOTIFICATION_ID, notificationBuilder.build());
                VIdeoViewerActivity.this.progressBar.setVisibility(View.INVISIBLE);
                VIdeoViewerActivity.this.tvPercentage.setVisibility(View.INVISIBLE);
                VIdeoViewerActivity.this.img_btn_download.setVisibility(View.VISIBLE);
                VIdeoViewerActivity.this.img_btn_download.setImageResource(R.drawable.ic_done_new);
                VIdeoViewerActivity.this.rl_downlod.setVisibility(View.GONE);
            }
        });
    }

    /**
     * When the package is installed, sends the file directly to that app with a one-time read
     * grant on the content URI. Otherwise it opens that package's page in the store app.
     */
    public void sharePhoto(String pack) {
        if (isPackageInstalled(this, pack)) {
            Uri uri = createCacheFile();
            if (uri != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, getContentResolver().getType(uri));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setPackage(pack);
                startActivity(intent);
                return;
            }
            Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Can't find this App, please download and try it again", Toast.LENGTH_SHORT).show();
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        intent2.setData(Uri.parse("market://details?id=" + pack));
        startActivity(intent2);
    }

    /**
     * Opens a chooser for any app that accepts the given MIME type, attaching the file through the
     * FileProvider and adding promotional text with the store page of this app.
     */
    public void shareVia(String type2, String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type2);
        File mediaFile = new File(path);
        Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", mediaFile);
        share.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void register(ContextUpdateListener listener) {
        // Ignores a listener that is already registered, so notifyObservers never calls the same
        // observer twice.
        if (!this.observers.contains(listener)) {
            this.observers.add(listener);
        }
    }

    public void unregister(ContextUpdateListener listener) {
        this.observers.remove(listener);
    }

    public void notifyObservers() {
        // An observer must not register or unregister from inside update, because changing the
        // list during this loop throws ConcurrentModificationException.
        for (ContextUpdateListener observer : this.observers) {
            observer.update(this.listenerValue, this);
        }
    }

    /**
     * Counter kept across launches: empty stored value stores 1; a value up to 6 is incremented
     * and stored; a value above 6 stores 0. From 6 the next call stores 7, and the one after
     * resets to 0. The value passed on is the incremented one, or the old value when it resets.
     */
    public void sharePerAds() {
        int adCount = 1;
        if (Config.getALLState(this).length() <= 0) {
            allSharedPreference(adCount);
        } else {
            adCount = Integer.parseInt(Config.getALLState(this));
            if (adCount > this.count) {
                allSharedPreference(0);
            } else {
                adCount++;
                allSharedPreference(adCount);
            }
        }
        this.listenerValue = String.valueOf(adCount);
        // Registers, notifies and unregisters in one go, so the MainActivity instance gets this
        // single value and is not kept as an observer.
        register(this.WAStatusActivity);
        notifyObservers();
        unregister(this.WAStatusActivity);
    }

    public void allSharedPreference(int state) {
        // Mode 0 is MODE_PRIVATE. apply writes in the background, so a read right after it still
        // sees the new value in memory.
        SharedPreferences.Editor editor = getSharedPreferences("PREFRENCE", 0).edit();
        editor.putString("ALL", String.valueOf(state));
        editor.apply();
    }
}
