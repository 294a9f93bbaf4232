/*
 * Builds a two-page ViewPager from Instagram_Main_Activity's pager adapter: DownloadFragment
 * first, then InstaDownloadFragment created with "Facebook_Saver". Tab colours start with page 0
 * marked; each later page change runs the matching tab listener with a null view, so swipes and
 * tab taps go through the same code. OpenApp tries to open an app by package name and shows a
 * toast if nothing can handle it.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;

import app.listeners.FacebookBackListener;
import app.listeners.FacebookDownloadTabListener;
import app.listeners.FacebookOpenListener;
import app.listeners.FacebookTabListener;
import app.status.fragment.DownloadFragment;
import app.status.fragment.InstaDownloadFragment;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * The Facebook downloader: the link page and the downloads page in a pager, with tabs whose
 * colours follow the page.
 */
public class Main_Facebook_Activity extends AppCompatActivity {
    public ViewPager fbvp;
    public TextView facebbok;
    public TextView download;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_facebook);
        fbvp = findViewById(R.id.fbvp);
        facebbok = findViewById(R.id.facebbok);
        download = findViewById(R.id.download);
        findViewById(R.id.fbback).setOnClickListener(new FacebookBackListener(this));
        findViewById(R.id.LLOpenFacebook).setOnClickListener(new FacebookOpenListener(this));
        facebbok.setOnClickListener(new FacebookTabListener(this));
        download.setOnClickListener(new FacebookDownloadTabListener(this));
        Instagram_Main_Activity.InstagramPagerAdapter adapter = new Instagram_Main_Activity.InstagramPagerAdapter(getSupportFragmentManager(), 1);
        // Fragments and titles are added pairwise so the two lists keep the same order and length.
        adapter.fragments.add(new DownloadFragment());
        adapter.titles.add(getString(R.string.facebook_main));
        adapter.fragments.add(InstaDownloadFragment.newInstance("Facebook_Saver"));
        adapter.titles.add(getString(R.string.insta_download));
        fbvp.setAdapter(adapter);
        // These starting colours mark the first tab, matching the pager's initial page 0;
        // onPageSelected is not called for that first page.
        facebbok.setTextColor(Color.parseColor("#11AE43"));
        download.setTextColor(Color.parseColor("#000000"));
        // Position 0 runs the Facebook tab listener, any other position the downloads one. onClick
        // gets null because no view was tapped, so those listeners must not rely on their view
        // argument.
        fbvp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? new FacebookTabListener(Main_Facebook_Activity.this) : new FacebookDownloadTabListener(Main_Facebook_Activity.this)).onClick(null);
            }
        });
    }

    public void OpenApp(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("android-app://".concat(packageName)));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Facebook not found", Toast.LENGTH_SHORT).show();
        }
    }
}
