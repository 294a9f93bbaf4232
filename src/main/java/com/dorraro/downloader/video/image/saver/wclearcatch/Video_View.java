/*
 * Plays one video in a VideoView with a MediaController. When the "abc" extra is "xyz", it plays
 * the local file in "path" and shows its name. Otherwise it requests the post JSON for the "code"
 * extra from the Instagram host and hands the reply to VideoJsonResponseHandler, which is built
 * with this activity. A progress dialog is shown before either load starts, and the playback
 * position is saved under "Position" with the instance state and sought back to on restore.
 */
package com.dorraro.downloader.video.image.saver.wclearcatch;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.loopj.android.http.AsyncHttpClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.album.list.VideoBackClickListener;
import app.album.list.VideoJsonResponseHandler;
import app.album.list.VideoPreparedListener;

import java.io.File;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Video_View extends AppCompatActivity {

    public String path, code;
    public VideoView videoView;
    public MediaController mediaController;
    public int savedPosition = 0;
    public ProgressDialog progressDialog;
    public TextView nameView;

    @Override
    public void onBackPressed() {
        // The first back press only hides visible controls; a later one stops playback and closes
        // the screen.
        if (mediaController.isShown()) {
            mediaController.hide();
        } else {
            videoView.stopPlayback();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myvideoview);

        if (mediaController == null) {
            mediaController = new MediaController(this);
        }

        videoView = findViewById(R.id.videoview);
        nameView = findViewById(R.id.text);

        findViewById(R.id.bakvideo).setOnClickListener(new VideoBackClickListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Load Your Video....");
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        try {
            videoView.setMediaController(mediaController);

            String classnameis = getIntent().getStringExtra("abc");
            // The "abc" extra must be present, since equals is called on it.
            if (classnameis.equals("xyz")) {

                path = getIntent().getStringExtra("path");

                File file = new File(path);
                nameView.setText(file.getName());

                videoView.setVideoURI(Uri.parse(path));
            } else {
                code = getIntent().getStringExtra("code");
                nameView.setText("");

                // With the default host and a code of "ABC", this yields the host followed by
                // "p/ABC/?__a=1".
                String urlname = Utils.instagramHost(this) + "p/" + code + "/?__a=1";
                AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
                // The request runs asynchronously, and its result goes to the handler holding this
                // activity rather than coming back here.
                asyncHttpClient.get(urlname, new VideoJsonResponseHandler(this));
            }

        } catch (Exception e) {
            // Any failure during setup is logged and onCreate continues, so focus and the prepared
            // listener are still set.
            e.printStackTrace();
        }
        videoView.requestFocus();

        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onSaveInstanceState(Bundle icicle) {
        super.onSaveInstanceState(icicle);
        // Milliseconds into the video, read back under the same key on restore.
        icicle.putInt("Position", videoView.getCurrentPosition());
        videoView.pause();

    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // Bundle.getInt yields 0 when the key is missing, which seeks to the start.
        savedPosition = savedState.getInt("Position");
        videoView.seekTo(savedPosition);
    }
}
