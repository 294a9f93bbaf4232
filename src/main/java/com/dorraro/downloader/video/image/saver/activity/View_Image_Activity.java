/*
 * Shows the image at the "path" extra with Glide and offers a download button only for paths
 * outside a WhatsAppInstaStatuses folder. downloaddate is public for the listener classes built
 * with this activity; it blocks the screen with a non-cancelable progress dialog while
 * PRDownloader fetches the file. Completion hides the button, and either outcome dismisses the
 * dialog and shows a toast.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import app.listeners.DownloadImageListener;
import app.listeners.ImageViewBackListener;
import app.listeners.ImageViewPauseCallback;
import app.listeners.ImageViewStartCallback;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * An Instagram image: a saved one, or a remote one that can be downloaded into Insta_Saver.
 */
public class View_Image_Activity extends BaseActivity {
    public String imgpah;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        imgpah = getIntent().getStringExtra("path");
        Glide.with(this).load(imgpah).into((ImageView) findViewById(R.id.imageView));
        View download = findViewById(R.id.download);
        // Anything containing "WhatsAppInstaStatuses/" counts as saved, e.g.
        // "/storage/emulated/0/WhatsAppInstaStatuses/Insta/a.jpg" hides the button while an https
        // URL shows it. A missing extra leaves imgpah null and contains throws
        // NullPointerException.
        download.setVisibility(imgpah.contains("WhatsAppInstaStatuses/") ? View.GONE : View.VISIBLE);
        download.setOnClickListener(new DownloadImageListener(this));
        findViewById(R.id.back).setOnClickListener(new ImageViewBackListener(this));
    }

    /**
     * Each call replaces progressDialog; the callbacks dismiss whichever dialog the field holds
     * when they run.
     */
    public void downloaddate(String url, String dir, String name) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading...");
        progressDialog.setCancelable(false);
        // Non-cancelable, so the dialog stays until a callback dismisses it and the user cannot
        // start another download from this screen meanwhile.
        progressDialog.show();
        PRDownloader.download(url, dir, name).build()
                .setOnStartOrResumeListener(ImageViewStartCallback.instance)
                .setOnPauseListener(ImageViewPauseCallback.instance)
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        progressDialog.dismiss();
                        findViewById(R.id.download).setVisibility(View.GONE);
                        Toast.makeText(View_Image_Activity.this, "Download Complete", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Error error) {
                        // The download button stays visible after a failure, so the user can try
                        // again.
                        progressDialog.dismiss();
                        Toast.makeText(View_Image_Activity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
