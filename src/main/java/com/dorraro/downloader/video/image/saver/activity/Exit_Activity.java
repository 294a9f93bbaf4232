/*
 * Shows the exit screen, opens the "rateing" preferences with an editor, and hands rating-bar
 * changes and the two buttons to listener classes built with this activity. The rating bar, result
 * text, preferences and editor are public fields so those listeners can reach them, and feedback
 * is the public entry point that opens ContactUsActivity.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ExitFinishAffinityListener;
import app.listeners.ExitFinishListener;
import app.listeners.ExitRatingListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Exit screen: stay in the app, leave it, or rate it. A low rating asks for feedback; a high one
 * opens the store page and marks the app as rated.
 */
public class Exit_Activity extends AppCompatActivity {
    public int answerValue;
    public RatingBar rateStat;
    public TextView resultrate;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // Mode 0 is MODE_PRIVATE; Setting_Activity opens the same "rateing" file, so both screens
        // share what is stored there.
        sharedPreferences = getSharedPreferences("rateing", 0);
        editor = sharedPreferences.edit();
        rateStat = findViewById(R.id.rateStat);
        resultrate = findViewById(R.id.resultrate);
        rateStat.setOnRatingBarChangeListener(new ExitRatingListener(this));
        findViewById(R.id.btn_no).setOnClickListener(new ExitFinishListener(this));
        findViewById(R.id.btn_yes).setOnClickListener(new ExitFinishAffinityListener(this));
    }

    public void feedback() {
        // REORDER_TO_FRONT brings an existing ContactUsActivity forward instead of stacking a
        // second copy, and NO_ANIMATION skips the transition.
        startActivity(new Intent(this, ContactUsActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }
}
