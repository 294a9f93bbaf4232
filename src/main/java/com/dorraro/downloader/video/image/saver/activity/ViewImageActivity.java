/*
 * Shows a swipeable pager of status images or videos taken from one of two shared static lists,
 * with buttons to save, delete, share and repost the current item, plus an inline video player.
 * onCreate runs initData first, which reads the intent extras, adopts
 * SavedPicturesAdapter.savedList or WhatsAppPicturesAdapter.statuses as modelStatuses and wires
 * the buttons. It then runs initViews, which builds one ImageViewFragment per item and opens the
 * requested page. The save and delete buttons swap by whether a file of the same name exists in a
 * fixed saved folder, checked on open, on every page change and after a copy. onItemClick hides
 * the pager and plays a video inline, and setVideoProgress drives its time label and seek bar from
 * the shared handler.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ironsource.mediationsdk.IronSource;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.listeners.VideoPlayPauseListener;
import app.listeners.ViewImageBackInterstitialListener;
import app.listeners.SharePhotoListener;
import app.listeners.DeleteConfirmListener;
import app.listeners.ViewImagePreparedListener;
import app.listeners.MediaScanListener;
import app.status.ui.FragmentListPagerAdapter;
import app.status.ui.SavedPicturesAdapter;
import app.status.ui.WhatsAppPicturesAdapter;
import app.status.fragment.ImageViewFragment;
import app.ui.callbacks.ItemClickListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ViewImageActivity extends BaseActivity implements ItemClickListener {


    /**
     * Holds the most recently created instance, assigned in initData and never cleared in this
     * class.
     */
    public static ViewImageActivity viewImageActivity;
    public LinearLayout delete;
    public ProgressBar progressBar;
    public LinearLayout img_btn_download, view_download;
    public ViewPager viewPager;
    /**
     * position is the start page from the "pos" extra; pos records the page last chosen by a
     * swipe.
     */
    public int pos,position;
    /**
     * Replaced by the chosen shared adapter list itself when that list is non-empty, so removals
     * made here, as in deleteCurrentFile, change the adapter's list too.
     */
    private ArrayList<ModelStatus> modelStatuses = new ArrayList<>();
    public boolean isSaved;
    public TextView txtname;
    public VideoView videoview;
    public ImageView pause;

    public SeekBar seekBar;
    public TextView current;
    /**
     * Created with the activity on the main thread; clearing its callbacks ends the once-a-second
     * progress loop.
     */
    public final Handler handler = new Handler();
    /**
     * Both are milliseconds as VideoView reports them.
     */
    public int total_duration, current_pos;
    public LinearLayout llvideo, showProgress;
    /**
     * Raw "del" extra; when it equals "del" the delete button starts visible and deleteCurrentFile
     * also drops the item from modelStatuses.
     */
    public String del;

    /**
     * Uses only the path's extension, e.g. "/x/clip.mp4" gives video/mp4, and a missing or unknown
     * extension yields null.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Content URI for the current page's file through this app's FileProvider, whose authority is
     * the package name plus ".provider"; getUriForFile throws if the file lies outside the
     * provider's configured paths.
     */
    private Uri createCacheFile() {
        return FileProvider.getUriForFile(this,
                getPackageName() + ".provider",
                new File(modelStatuses.get(viewPager.getCurrentItem()).getFull_path()));
    }

    private void initData() {
        viewImageActivity = this;
        progressBar =  findViewById(R.id.progressBar);
        img_btn_download =  findViewById(R.id.download);
        view_download =  findViewById(R.id.view_download);
        txtname = findViewById(R.id.txtname);
        delete = findViewById(R.id.delete);
        videoview =  findViewById(R.id.videoview);
        llvideo = findViewById(R.id.llvideo);
        showProgress = findViewById(R.id.llseek);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        current =  findViewById(R.id.current);
        pause =  findViewById(R.id.pause);

        try {
            // Missing extras fall back to page 0 and the unsaved list.
            position = getIntent().getIntExtra("pos", 0);
            isSaved = getIntent().getBooleanExtra("SAVED", false);
            del = getIntent().getStringExtra("del");
            // A null "del" leaves both buttons as the layout declares them; initViews sets them
            // again from the saved folder whenever there are items.
            if (del != null) {
                if (del.equals("del")) {
                    delete.setVisibility(View.VISIBLE);
                    img_btn_download.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.GONE);
                    img_btn_download.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // An empty or null shared list is not adopted, so modelStatuses stays empty and the
            // pager has no pages.
            if (isSaved) {
                if (SavedPicturesAdapter.savedList != null && SavedPicturesAdapter.savedList.size() != 0) {
                    modelStatuses = SavedPicturesAdapter.savedList;
                }
            } else {
                if (WhatsAppPicturesAdapter.statuses != null && WhatsAppPicturesAdapter.statuses.size() != 0) {
                    modelStatuses = WhatsAppPicturesAdapter.statuses;
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        delete.setOnClickListener(new DeleteConfirmListener(this));
        findViewById(R.id.back).setOnClickListener(new ViewImageBackInterstitialListener(this));

        // Shares the file on the page shown right now, typed from its extension by getMimeType.
        findViewById(R.id.share).setOnClickListener(v -> {
            try {
                if (modelStatuses != null && modelStatuses.size() != 0) {
                    shareVia(getMimeType(modelStatuses.get(viewPager.getCurrentItem()).getFull_path()), modelStatuses.get(viewPager.getCurrentItem()).getFull_path());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        pause.setOnClickListener(new VideoPlayPauseListener(this));

        img_btn_download.setOnClickListener(v -> {
            try {
                if (modelStatuses != null && modelStatuses.size() != 0) {
                    // Copies into the fixed folder under the same file name, the name the
                    // existence checks in initViews and onPageSelected look for.
                    copyFileOrDirectory(modelStatuses.get(viewPager.getCurrentItem()).getFull_path(),"/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        findViewById(R.id.re_post).setOnClickListener(new SharePhotoListener(this));

    }

    private void initViews() {
        viewPager =  findViewById(R.id.viewpager);
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // One fragment per item, each given its file path as the "url" argument, in list order so
        // a page index equals a list index.
        if (modelStatuses != null && modelStatuses.size() != 0) {
            for (int i = 0; i < modelStatuses.size(); i++) {
                Fragment fragment = new ImageViewFragment();
                fragmentList.add(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("url", modelStatuses.get(i).getFull_path());
                fragment.setArguments(bundle);

            }

        }

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range position, and the name and buttons below are read from
        // the page it settles on.
        viewPager.setCurrentItem(position);

        if (modelStatuses != null && modelStatuses.size() != 0) {
            File file=new File(modelStatuses.get(viewPager.getCurrentItem()).getFull_path());
            txtname.setText(file.getName());
            // A saved copy is found by file name only, so any file of that name in the folder
            // counts as saved.
            File saved_file=new File("/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/",file.getName());

            if (saved_file.exists()){
                delete.setVisibility(View.VISIBLE);
                img_btn_download.setVisibility(View.GONE);
            }else {
                delete.setVisibility(View.GONE);
                img_btn_download.setVisibility(View.VISIBLE);
            }

        }


        // Only page selection is handled; it repeats the name and button update from initViews for
        // the newly selected page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                pos = position;
                if (modelStatuses != null && modelStatuses.size() != 0) {

                    File file=new File(modelStatuses.get(position).getFull_path());
                    txtname.setText(file.getName());
                    File saved_file=new File("/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/",file.getName());
                    if (saved_file.exists()){
                        delete.setVisibility(View.VISIBLE);
                        img_btn_download.setVisibility(View.GONE);
                    }else {
                        delete.setVisibility(View.GONE);
                        img_btn_download.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false;
     * other exceptions propagate to the caller.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Loads the URI and starts at once, then sets the pause icon to match running playback.
     */
    private void playVideo(String path) {
        try {
            videoview.setVideoURI(Uri.parse(path));

            videoview.start();

            pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Removes the saved copy of the current status, then closes or reloads the screen
    public void deleteCurrentFile(DialogInterface dialog, int which) {
        try {
            if (modelStatuses != null && modelStatuses.size() != 0) {
                File file = new File(modelStatuses.get(viewPager.getCurrentItem()).getFull_path());
                File saved_file=new File("/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/",file.getName());
                // Only the copy in the saved folder is deleted, never the source file, and the
                // scan then updates the media store for that path.
                if (saved_file.exists()) {
                    saved_file.delete();
                    callBroadCast(String.valueOf(saved_file));
                }
                try {
                    // The item leaves the shared list only when the screen was opened with del
                    // equal to "del".
                    if (!del.equals("")) {
                        if (del.equals("del")) {
                            modelStatuses.remove(viewPager.getCurrentItem());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both branches finish; with items left, the same intent is relaunched without
                // animation so the pager is rebuilt from the updated list, opening again at the
                // original "pos" page.
                if (modelStatuses != null) {
                    if (modelStatuses.size() == 0) {
                        finish();
                    } else {
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rescans one path, letting the scanner infer its MIME type, and MediaScanListener.instance
     * receives the result.
     */
    public void callBroadCast(String str) {
        MediaScannerConnection.scanFile(this, new String[]{str}, null, MediaScanListener.instance);
    }

    /**
     * initData must run before initViews, because it fills modelStatuses and position, which the
     * pager is built from.
     */
    @TargetApi(16)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        initData();
        initViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the progress loop so it stops posting updates after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (videoview.getVisibility() == View.VISIBLE) {
            videoview.stopPlayback();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back leaves the inline player and brings back the pager and the download row;
        // only a back with the player hidden closes the screen and increments Utils.checkcount.
        if (llvideo.getVisibility() == View.VISIBLE) {
            llvideo.setVisibility(View.GONE);
            videoview.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            view_download.setVisibility(View.VISIBLE);
            showProgress.setVisibility(View.GONE);
            if (videoview.isPlaying()) {
                videoview.stopPlayback();


            }

        } else {
            Utils.checkcount++;
            finish();
        }

    }

    /**
     * Swaps the pager for the video area, registers the prepared listener with this activity, then
     * loads and starts the clicked path.
     */
    @Override
    public void onItemClick(String path) {
        llvideo.setVisibility(View.VISIBLE);
        videoview.setVisibility(View.VISIBLE);
        showProgress.setVisibility(View.VISIBLE);

        viewPager.setVisibility(View.GONE);
        view_download.setVisibility(View.GONE);

        videoview.setVideoPath(path);
        videoview.setOnPreparedListener(new ViewImagePreparedListener(this));
        playVideo(path);

    }

    /**
     * Duration and position are in milliseconds once the video is prepared, so the seek bar's max
     * equals the duration and one step is one millisecond.
     */
    public void setVideoProgress() {
        current_pos = videoview.getCurrentPosition();
        total_duration = videoview.getDuration();
        ((TextView) findViewById(R.id.total)).setText(timeConversion((long) total_duration));
        current.setText(timeConversion((long) current_pos));
        seekBar.setMax(total_duration);

        // Refreshes the position label and seek bar once a second; a new video replaces the
        // running loop, and onDestroy ends it.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    current_pos = videoview.getCurrentPosition();
                    current.setText(timeConversion((long) current_pos));
                    seekBar.setProgress(current_pos);

                    // Each tick schedules the next; an IllegalStateException from the player skips
                    // this repost and so ends the loop.
                    handler.postDelayed(this, 1000);
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
            }
        }, 1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the thumb is released, to the millisecond value the bar then holds.
            public void onStopTrackingTouch(SeekBar seekBar) {
                current_pos = seekBar.getProgress();
                videoview.seekTo(current_pos);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad SDK is told about resume and pause alongside the activity lifecycle.
        IronSource.onResume(ViewImageActivity.this);
        // Restarts the inline video on return when it is still visible, with the pause icon to
        // match.
        if (videoview.getVisibility() == View.VISIBLE) {
            pause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            videoview.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Creates missing parent folders and the target, then copies every byte with a channel
     * transfer; FileOutputStream truncates an existing file of that name first.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        try (FileChannel source = new FileInputStream(sourceFile).getChannel();
             FileChannel destination = new FileOutputStream(destFile).getChannel()) {
            if (source != null) {
                // An empty source copies nothing and shows no toast or button change, though the
                // empty target file remains.
                if (source.size() != 0) {
                    destination.transferFrom(source, 0, source.size());
                    Toast.makeText(this, "Status Saved", Toast.LENGTH_SHORT).show();
                    delete.setVisibility(View.VISIBLE);
                    img_btn_download.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A directory is walked recursively into a same-named folder under dstDir, and each plain file
     * goes to copyFile, e.g. "/a/x.jpg" into "/b/" writes "/b/x.jpg"; any exception is only
     * logged.
     */
    public void copyFileOrDirectory(String srcDir, String dstDir) {
        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = (new File(src, files[i]).getPath());
                    String dst1 = dst.getPath();
                    copyFileOrDirectory(src1, dst1);

                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the file in a FileProvider URI and adds a promotional text with this app's package
     * name, letting the user pick a target from the chooser.
     */
    public void shareVia(String type, String path) {

        Intent shareIntent1;
        shareIntent1 = new Intent();
        shareIntent1.setAction(Intent.ACTION_SEND);
        shareIntent1.setType(type);
        File file=new File(path);
        Uri uri= FileProvider.getUriForFile(this,getPackageName()+".provider",file);
        shareIntent1.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent1.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent1, "Share via"));
    }

    /**
     * Sends the current file directly to packageName with read access granted on its content URI;
     * the not-found toast appears when the activity is finishing, the package is absent, the list
     * is empty or any exception is thrown.
     */
    public void sharePhoto(String packageName) {
        try {
            if (!isFinishing() && (isPackageInstalled(ViewImageActivity.this, packageName))) {

                Uri uri;
                if (modelStatuses != null && modelStatuses.size() != 0) {
                    if (new File(modelStatuses.get(viewPager.getCurrentItem()).getFull_path()).exists()) {
                        Intent intent2;
                        intent2 = new Intent();
                        intent2.setAction(Intent.ACTION_SEND);
                        uri = createCacheFile();

                        if (uri != null) {
                            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent2.setDataAndType(uri, getContentResolver().getType(uri));
                            intent2.putExtra(Intent.EXTRA_STREAM, uri);
                            intent2.setPackage(packageName);
                            startActivity(intent2);
                            return;
                        }
                    }

                    // Reached when the file no longer exists or no URI was made; the return keeps
                    // the not-found toast from showing as well.
                    Toast.makeText(this, "Fail to sharing", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, "Can't find Whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
    }

    // Formats milliseconds as mm:ss, or hh:mm:ss when at least an hour long
    public String timeConversion(long value) {


        int dur = (int) value;
        // Minutes are taken mod 60 so they restart each hour; e.g. 3725000 ms gives 1, 2 and 5,
        // printed 01:02:05, and 125000 ms prints 02:05.
        int hrs = dur / 3600000;
        int mns = (dur / 60000) % 60;
        int scs = dur % 60000 / 1000;

        if (hrs > 0) {
            return String.format("%02d:%02d:%02d", hrs, mns, scs);

        } else {
            return String.format("%02d:%02d", mns, scs);

        }

    }
}
