/*
 * Hosts a chip navigation bar that swaps child fragments into the container view. onCreateView
 * inflates home_activity and lets init bind the views, hide topll, show tv_sty and select the home
 * chip; it then loads the stylish text fragment as the first page. Each later chip selection maps
 * the item id to a title for mName and a new fragment instance, which loadFragment puts in place
 * of the current one.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_Favourite;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_Floating;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;

import app.listeners.HelpOpenListener;

public class AddTextFragment extends Fragment implements ChipNavigationBar.OnItemSelectedListener
{


    public TextView mName;
    public ChipNavigationBar mNavBar;
    public RelativeLayout topll;
    public TextView tv_sty;


    /**
     * Uses the child fragment manager so the pages belong to this fragment; replace removes
     * whatever sits in container, and a null fragment from an unmatched id is ignored.
     */
    private void loadFragment(Fragment fragment)
    {

        if (fragment != null){
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container,fragment);
            transaction.commit();
        }

    }

    public void init(View view)
    {
        final Bundle bundle=new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,"id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"main_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,"activity");

        mName = view.findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.name);
        mNavBar = view.findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.chipnav);
        topll = view.findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.topll);
        tv_sty = view.findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.tv_sty);

        // The top bar is hidden and the stylish-text heading is shown in its place.
        topll.setVisibility(View.GONE);
        tv_sty.setVisibility(View.VISIBLE);

        // The listener is registered before the home chip is selected, so later chip taps arrive
        // in onItemSelected.
        mNavBar.setOnItemSelectedListener(this);
        mNavBar.setItemSelected(R.id.home, true,true);

        View aboutus = view.findViewById(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.about);
        // The about view opens help through a listener that is given this fragment.
        aboutus.setOnClickListener(new HelpOpenListener(this));

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(statussaver.downloadstatus.savestatus.WAstatusdownloader.R.layout.home_activity, container, false);

        init(view);
        loadFragment(new Fragment_StylishText());

        return view;
    }

    @Override
    public void onItemSelected(int i) {
        // Stays null for any id outside the three cases, so the title and the page remain
        // unchanged.
        Fragment fragment = null;
        switch (i)
        {
            case R.id.home:
                mName.setText("Home");
                fragment = new Fragment_StylishText();
                break;

            case statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.favourite:
                mName.setText("Favourite");
                fragment = new Fragment_Favourite();
                break;

            case statussaver.downloadstatus.savestatus.WAstatusdownloader.R.id.floatmenu:
                mName.setText("Floating Bubble");
                fragment = new Fragment_Floating();
                break;

        }
        loadFragment(fragment);
    }
}
