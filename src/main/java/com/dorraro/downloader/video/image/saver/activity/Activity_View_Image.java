/*
 * Shows the paths from the "list" extra in a ViewPager, starting at the "position" extra, or at 0
 * when none is given. The page-change listener keeps pos equal to the page on screen, and the
 * share and back buttons get this activity, so they can read pos and stringArrayList. Each page
 * loads its path with Glide, shows a play button for paths containing "mp4" or "mp3", and sends
 * clicks to a MediaOpenListener holding its adapter and position.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.listeners.MediaOpenListener;
import app.listeners.ShareImageListener;
import app.listeners.ViewImageBackListener;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Pages through the files given in the "list" extra from "position": share the current one; a
 * video or audio page opens in its player.
 */
public class Activity_View_Image extends BaseActivity {
    public ArrayList<String> stringArrayList;
    public int pos;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image_pager);
        stringArrayList = getIntent().getStringArrayListExtra("list");
        pos = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapetr(this, stringArrayList));
        // Must come after setAdapter, since the pager can only select a page that exists.
        viewPager.setCurrentItem(pos);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps pos equal to the page on screen; without this it would stay at the start
                // position after swiping.
                pos = position;
            }
        });
        findViewById(R.id.share).setOnClickListener(new ShareImageListener(this));
        findViewById(R.id.back).setOnClickListener(new ViewImageBackListener(this));
    }

    public static class PagerAdapetr extends PagerAdapter {
        public final Context animeContx;
        public final ArrayList<String> allImages;

        public PagerAdapetr(Context context, ArrayList<String> images) {
            animeContx = context;
            allImages = images;
        }

        @Override
        public int getCount() {
            return allImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is returned as its own key from instantiateItem, so a view matches its key
            // only by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(animeContx).inflate(R.layout.picture_browser_pager, container, false);
            Glide.with(animeContx).load(allImages.get(position)).into((ImageView) page.findViewById(R.id.img));
            // A substring test on the whole path, so "mp4" or "mp3" anywhere in it turns the play
            // button on.
            boolean playable = allImages.get(position).contains("mp4") || allImages.get(position).contains("mp3");
            page.findViewById(R.id.playbtn).setVisibility(playable ? View.VISIBLE : View.GONE);
            // The listener gets the adapter and the position, so it can look the path up in
            // allImages when clicked.
            page.setOnClickListener(new MediaOpenListener(this, position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page the pager no longer needs, the counterpart of addView in
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
