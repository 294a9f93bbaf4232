/*
 * Plays one local video named by the launching intent's "path" extra and, for paths outside the
 * folder ViewImageActivity saves statuses into, shows a download button. init runs from onCreate
 * once the layout is set. It sets the button's visibility, loads the embedded player with a mini
 * thumbnail, starts playback and gives the path to VideoViewDownloadListener. downloaddate runs a
 * PRDownloader job behind a non-cancelable progress dialog, which both the completion and error
 * callbacks dismiss before showing a toast. Playback is released whenever the activity pauses, and
 * the back key goes to the player first.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import app.listeners.VideoViewStartListener;
import app.listeners.VideoViewDownloadListener;
import app.listeners.VideoViewPauseListener;
import app.listeners.VideoViewProgressListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Video_View extends BaseActivity {


    public FloatingActionButton download;
    /**
     * Created anew by each downloaddate call; the download callbacks dismiss whichever dialog this
     * field holds when they run.
     */
    public ProgressDialog progressDialog;

    public void init() {
        download=findViewById(R.id.download);
        try {
            String path=getIntent().getStringExtra("path");
            // A path containing the saved-statuses folder hides the button, while a null path
            // falls to the visible branch.
            if (path != null && path.contains("WhatsAppInstaStatuses/")){
                download.setVisibility(View.GONE);
            }
            else {
                download.setVisibility(View.VISIBLE);
            }

            // isEmpty treats null and an empty string alike, so both reach the error toast without
            // touching the player.
            if (!TextUtils.isEmpty(path)){

                JCVideoPlayerStandard standard=findViewById(R.id.videoplayer);
                standard.setUp(path,0,"");


                // Decodes a frame from the file as the poster image; it may be null for a file
                // that cannot be read.
                Bitmap bitmap= ThumbnailUtils.createVideoThumbnail(path,MediaStore.Video.Thumbnails.MINI_KIND);
                standard.thumbImageView.setImageBitmap(bitmap);
                standard.startVideo();
            }
            else {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
            // Set after both branches, so the listener always receives whatever path the intent
            // carried.
            download.setOnClickListener(new VideoViewDownloadListener(this,path));

        } catch (Exception e) {
            // Any failure during setup is only logged, and the screen stays as far as it got.
            e.printStackTrace();
        }
    }

    /**
     * Downloads path into directory filepath under filename, with the dialog blocking the screen
     * until one of the two callbacks runs.
     */
    public void downloaddate(String path,String filepath,String filename) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Start and pause share singleton listeners, while progress gets a listener bound to this
        // activity.
        PRDownloader.download(path, filepath, filename).build()
                .setOnStartOrResumeListener(VideoViewStartListener.INSTANCE)
                .setOnPauseListener(VideoViewPauseListener.INSTANCE)
                .setOnProgressListener(new VideoViewProgressListener(this))
                .start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    // The null and isShowing checks, plus the catch, keep a late callback from
                    // failing once the dialog or its window is gone.
                    if (progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Toast.makeText(Video_View.this, "Download Complete", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Error error) {
                try {
                    if (progressDialog!=null&&progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Toast.makeText(Video_View.this, "Download Failed", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        // init looks up views, so it must run after setContentView.
        init();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player instance on pause; since init runs only in onCreate, coming back does
        // not restart playback here.
        JCVideoPlayer.releaseAllVideos();

    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the key, and the activity then stays
        // open.
        if (JCVideoPlayer.backPress()){
            return;
        }
        super.onBackPressed();
    }
}
