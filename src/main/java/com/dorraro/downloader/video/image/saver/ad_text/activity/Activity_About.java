/*
 * Shows the about layout; the back view calls onBackPressed, so it leaves the screen exactly as
 * the system back button does, including any back handling the activity has.
 */
package com.dorraro.downloader.video.image.saver.ad_text.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * About the stylish-text tool, opened from the add-text home.
 */
public class Activity_About extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
    }
}
