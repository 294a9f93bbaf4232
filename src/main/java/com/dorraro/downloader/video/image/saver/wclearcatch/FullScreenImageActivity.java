/*
 * Shows one image file full screen. The "imagepath" extra supplies both the file name shown in
 * txtname and the URI loaded into img_fullview, and the back button gets a handler holding this
 * activity.
 */
package com.dorraro.downloader.video.image.saver.wclearcatch;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.album.list.BackClickListener;

import java.io.File;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class FullScreenImageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_imageview);

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras with "imagepath"; otherwise the lookups here throw
        // NullPointerException.
        String imagepath = extras.getString("imagepath");
        File file = new File(imagepath);

        TextView nameView = findViewById(R.id.txtname);
        nameView.setText(file.getName());

        ImageView photoView = findViewById(R.id.img_fullview);
        photoView.setImageURI(Uri.parse(imagepath));

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));

    }
}
