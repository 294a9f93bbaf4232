/*
 * Hosts the main screen, where a chip navigation bar switches one container between the stylish
 * text, floating bubble and favourite fragments, and the header text follows the chosen tab.
 * onCreate inflates the layout, wires the views in init, then shows the stylish text fragment.
 * Leaving through the back key or the back view lets the inherited base activity try an
 * interstitial before finishing. Lifecycle callbacks forward pause and resume to IronSource and
 * keep a flag of whether the activity is in the foreground.
 */
package com.dorraro.downloader.video.image.saver.ad_text.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.ironsource.mediationsdk.IronSource;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import com.dorraro.downloader.video.image.saver.activity.BaseActivity;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_Favourite;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_Floating;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;

public class Activity_Home extends BaseActivity implements ChipNavigationBar.OnItemSelectedListener {
    public TextView mName;
    public ChipNavigationBar mNavBar;
    /**
     * False while created or resumed, and set true once the activity is paused, stopped or
     * destroyed.
     */
    private boolean isActivityLeft;

    /**
     * Replaces whatever sits in the container, so only one tab fragment is shown at a time. A null
     * fragment, as from an unknown tab id, leaves the current one in place.
     */
    private void loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, fragment);
            ft.commit();
        }
    }

    /**
     * Needs the home_activity layout already set, since every view is looked up by id. The
     * listener is registered before the home chip is selected.
     */
    public void init() {
        isActivityLeft = false;
        Bundle params = new Bundle();
        params.putString("item_id", "id");
        params.putString("item_name", "main_activity");
        params.putString("content_type", "activity");
        //Address the screen contents
        mName = findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.name);
        mNavBar = findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.chipnav);
        findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.topll).setVisibility(View.VISIBLE);
        findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.tv_sty).setVisibility(View.GONE);
        mNavBar.setOnItemSelectedListener(this);
        // First page
        mNavBar.setItemSelected(R.id.home, true, true);
        findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.back).setOnClickListener(view -> onBackPressed());

        findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.about).setOnClickListener(view -> startActivity(new Intent(Activity_Home.this, Activity_About.class)));
    }

    @Override
    public void onBackPressed() {
        tryShowInterstitial();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.layout.home_activity);
        init();
        isActivityLeft = false;
        tryShowInterstitial();
        loadFragment(new Fragment_StylishText());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActivityLeft = true;
    }

    @Override
    public void onItemSelected(int i) {
        Fragment f = null;
        switch (i) {
            case R.id.home:
                mName.setText("Home");
                f = new Fragment_StylishText();
                break;
            case statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.floatmenu:
                mName.setText("Floating Bubble");
                f = new Fragment_Floating();
                break;
            case statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.favourite:
                mName.setText("Favourite");
                f = new Fragment_Favourite();
                break;
        }
        loadFragment(f);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);

        isActivityLeft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityLeft = false;
        IronSource.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityLeft = true;
    }
}
