/*
 * Activity that pages through a list of media items, starting at the "position" extra. When
 * "intclass" is "Creation" the list is taken by reference from CreationAdapter's static list, and
 * from PhotoGridAdapter's otherwise. It is stored in the static items field together with the
 * static position, so both stay reachable from other classes. The page-change and back handlers
 * are built with this activity.
 */
package com.dorraro.downloader.video.image.saver.wclearcatch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.status.ui.CreationAdapter;
import app.album.list.AlbumBackClickListener;
import app.album.list.ImagePagerAdapter;
import app.album.list.MediaItem;
import app.album.list.PhotoPageChangeListener;
import com.dorraro.downloader.video.image.saver.media.adapter.PhotoGridAdapter;

import java.io.File;
import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class MyPhotoAlbumFragment extends Activity {

    public static ArrayList<MediaItem> items = new ArrayList<>();
    public ViewPager viewPager;
    public TextView nameView, showerrorva;
    public static int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.myphotoalbumfragment);

        Bundle extras = getIntent().getExtras();
        // Index into items. When the list is not empty, it must be in range, or the name lookup
        // below throws.
        position = extras.getInt("position");

        String classnameis = extras.getString("intclass");

        // The "intclass" extra is required, and any value other than "Creation" selects the grid
        // adapter's list.
        if (classnameis.equals("Creation")) {
            items = CreationAdapter.items;
        } else {
            items = PhotoGridAdapter.items;
        }

        viewPager = findViewById(R.id.vp1);
        nameView = findViewById(R.id.txtname);
        showerrorva = findViewById(R.id.somethingwrong);

        // The header name is set only for a non-empty list, using the file name of the starting
        // item.
        if (items != null && items.size() != 0) {
            File file = new File(items.get(position).filePath);
            nameView.setText(file.getName());
        }

        findViewById(R.id.back).setOnClickListener(new AlbumBackClickListener(this));

        ImagePagerAdapter pagerAdapter;
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));

        // Only a null list shows the error text. An empty list still gets an adapter and simply
        // shows no pages.
        if (items != null) {
            showerrorva.setVisibility(View.GONE);
            pagerAdapter = new ImagePagerAdapter(items, this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
        } else {
            showerrorva.setVisibility(View.VISIBLE);
        }
    }
}
