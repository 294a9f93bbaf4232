/*
 * Handles text passed in from another app's text selection menu. The selected text is read from
 * EXTRA_PROCESS_TEXT and handed to Fragment_StylistProcessText inside this activity's layout. The
 * activity closes when onTextSelected is called.
 */
package com.dorraro.downloader.video.image.saver.ad_text.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylistProcessText;
import com.dorraro.downloader.video.image.saver.ad_text.interfaces.Listener_OnTextSelected;

import java.util.Objects;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Activity_StylishProcessText extends AppCompatActivity implements Listener_OnTextSelected {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        // Without the extra there is nothing to process, so the activity finishes without
        // inflating any layout.
        if (text != null) {
            setContentView(R.layout.process_text_activity);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
            // The toolbar's own title is copied into the custom title view and the default title
            // is turned off, so the title appears only once.
            tvTitle.setText(toolbar.getTitle());
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content, Fragment_StylistProcessText.newInstance(text.toString()));
            ft.commit();
        } else {
            finish();
        }
    }

    @Override
    public void onTextSelected(String text) {
        // Zero for both resource ids turns off the transition animation as the activity closes.
        overridePendingTransition(0, 0);
        finish();
    }
}
