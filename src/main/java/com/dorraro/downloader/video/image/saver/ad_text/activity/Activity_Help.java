/*
 * Shows a help screen from the help_activity layout, with the toolbar set as action bar, titled
 * "How to use", and an up arrow that acts like back.
 */
package com.dorraro.downloader.video.image.saver.ad_text.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

import java.util.Objects;

public class Activity_Help extends AppCompatActivity {
    /**
     * Must run after setContentView, since the toolbar is looked up in the inflated layout.
     */
    public void init() {
        setSupportActionBar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setTitle("How to use");
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.layout.help_activity);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in init arrives as android.R.id.home and is routed to back
        // navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
