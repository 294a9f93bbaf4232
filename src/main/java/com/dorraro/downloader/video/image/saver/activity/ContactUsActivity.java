/*
 * Shows the contact page and reads the "INTERVAL" count from the private "rateing" preferences.
 * The count and an open editor are kept in public fields so the back button's listener, which gets
 * this activity, can work with them when the page is left.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ContactUsBackListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Contact us, opened from settings and from a low rating. Leaving it counts the visit.
 */
public class ContactUsActivity extends AppCompatActivity {
    public SharedPreferences.Editor editor;
    public int Intervalcount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Mode 0 is MODE_PRIVATE, so only this app reads these preferences.
        SharedPreferences sharedPreferences = getSharedPreferences("rateing", 0);
        editor = sharedPreferences.edit();
        // The count is 0 when no value has been saved yet.
        Intervalcount = sharedPreferences.getInt("INTERVAL", 0);
        findViewById(R.id.back).setOnClickListener(new ContactUsBackListener(this));
    }
}
