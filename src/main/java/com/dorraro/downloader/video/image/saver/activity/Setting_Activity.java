/*
 * Opens the "rateing" preferences with an editor and wires the back, help, contact and rate
 * buttons to listener classes built with this activity. ratingdailog builds a title-less rating
 * dialog with a star animation; its submit button gets RatingDialogListener with this activity,
 * the dialog and its rating bar, and "not now" gets a listener holding only the dialog.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import app.listeners.RateAppListener;
import app.listeners.RatingDialogListener;
import app.listeners.SettingsBackListener;
import app.listeners.SettingsContactUsListener;
import app.listeners.SettingsDialogDismissListener;
import app.listeners.SettingsHelpOpenListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Settings: help, contact us and rating the app.
 */
public class Setting_Activity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Same file name and mode as Exit_Activity, so both screens read and write one store.
        sharedPreferences = getSharedPreferences("rateing", 0);
        editor = sharedPreferences.edit();
        findViewById(R.id.back).setOnClickListener(new SettingsBackListener(this));
        findViewById(R.id.help).setOnClickListener(new SettingsHelpOpenListener(this));
        findViewById(R.id.contactus).setOnClickListener(new SettingsContactUsListener(this));
        findViewById(R.id.rateus).setOnClickListener(new RateAppListener(this));
    }

    public void ratingdailog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dailog);
        // Not cancelable, so back presses and taps outside leave it open; it has to be closed by
        // code, such as the listeners on its two buttons.
        dialog.setCancelable(false);
        LottieAnimationView animationView = dialog.findViewById(R.id.animationView);
        // setAnimation with a string loads star.json by name from the app's assets.
        animationView.setAnimation("star.json");
        animationView.playAnimation();
        RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
        // A new dialog and rating bar are made on every call, so each listener works with the
        // dialog it was created for.
        dialog.findViewById(R.id.txt_submit).setOnClickListener(new RatingDialogListener(this, dialog, ratingBar));
        dialog.findViewById(R.id.txt_notnow).setOnClickListener(new SettingsDialogDismissListener(dialog));
        dialog.show();
    }
}
