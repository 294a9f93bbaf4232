/*
 * Screen with two swipeable pages: an Instagram main page and a downloads page, plus two text tabs
 * that highlight the active page. onCreate inflates the layout, looks up the pager and tabs, and
 * attaches click listeners to the back button, the open-Instagram area and both tabs. It then
 * fills the adapter with the two fragments and their titles, and sets the tab colours for page 0.
 * Each listener and PagerPageChangeListener receives this activity, so they can reach the public
 * viewPager and tab fields.
 */
package com.dorraro.downloader.video.image.saver.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.fragment.DownloadTabClickListener;
import app.status.fragment.BackClickListener;
import app.status.fragment.OpenInstagramClickListener;
import app.status.fragment.InstaTabClickListener;
import app.status.fragment.InstaDownloadFragment;
import app.status.fragment.InstaMainFragment;
import app.status.fragment.PagerPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Instagram_Main_Activity extends AppCompatActivity {

    public ViewPager viewPager;

    public TextView instaButton;
    public TextView downloadButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Pager adapter whose page count, pages and titles come straight from two lists that the
     * caller fills before attaching the adapter.
     */
    public static class InstagramPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragment and title lists are read by the same position, so each fragment must be
         * added together with its title at the same index.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public InstagramPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insta_main_fragment);

        this.viewPager = (ViewPager) findViewById(R.id.instavp);

        this.downloadButton = (TextView) findViewById(R.id.download);
        this.instaButton = (TextView) findViewById(R.id.insta);



        findViewById(R.id.instaback).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.LLOpenInstagram).setOnClickListener(new OpenInstagramClickListener(this));
        this.instaButton.setOnClickListener(new InstaTabClickListener(this));
        this.downloadButton.setOnClickListener(new DownloadTabClickListener(this));



        // Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page is moved to the resumed state.
        InstagramPagerAdapter adapter = new InstagramPagerAdapter(getSupportFragmentManager(), 1);
        String string = getResources().getString(R.string.insta_main);
        InstaMainFragment insta_main_fragment = new InstaMainFragment();
        adapter.fragments.add(insta_main_fragment);
        adapter.titles.add(string);

        String string2 = getResources().getString(R.string.insta_download);
        InstaDownloadFragment insta_window_fragment = new InstaDownloadFragment();
        adapter.fragments.add(insta_window_fragment);
        adapter.titles.add(string2);


        this.viewPager.setAdapter(adapter);
        // Keeps every other page alive off screen. With the two pages added here the limit is 2 -
        // 1 = 1. The ternary keeps the limit at least 1 when there are fewer pages.
        this.viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);

        // The initial colours match page 0: the Instagram tab is green and the download tab is
        // black.
        this.instaButton.setTextColor(Color.parseColor("#11AE43"));
        this.downloadButton.setTextColor(Color.parseColor("#000000"));


        // Registered after the adapter is set, so tab colours can follow page swipes from here on.
        this.viewPager.addOnPageChangeListener(new PagerPageChangeListener(this));


    }
}
