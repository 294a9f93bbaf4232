/*
 * Shows the permission layout and gives the allow button to PermissionRequestListener, constructed
 * with this activity; the activity itself requests nothing and handles no permission results.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.PermissionRequestListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Asks for the storage permissions the status saver needs; the splash opens it when they are
 * missing.
 */
public class Permission_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.btn_allow).setOnClickListener(new PermissionRequestListener(this));
    }
}
