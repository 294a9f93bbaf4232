package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem10Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem9Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem5Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem7Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem2Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem3Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem1Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem11Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem8Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem4Click;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishItem6Click;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Hosts eleven style items, and each one gets its own click listener that receives this fragment.
 * The host must be an Activity, because onAttach casts the context.
 */
public class Fragment_StylishText extends Fragment {

    public Activity mContext;
    public String mKEY = "Home";
    public Intent mIntent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.home_ad_text_fragment, container, false);
        init(inflate);
        return inflate;
    }

    /**
     * Every id from item1 to item11 must exist in home_ad_text_fragment. Otherwise findViewById
     * returns null and setting the listener throws. Each id is paired with the listener class of
     * the same number.
     */
    private void init(View inflate) {

        //Click 1
        inflate.findViewById(R.id.item1).setOnClickListener(new StylishItem1Click(this));

        //Click 2
        inflate.findViewById(R.id.item2).setOnClickListener(new StylishItem2Click(this));

        //Click 3
        inflate.findViewById(R.id.item3).setOnClickListener(new StylishItem3Click(this));

        //Click 4
        inflate.findViewById(R.id.item4).setOnClickListener(new StylishItem4Click(this));

        //Click 5
        inflate.findViewById(R.id.item5).setOnClickListener(new StylishItem5Click(this));

        //Click 6
        inflate.findViewById(R.id.item6).setOnClickListener(new StylishItem6Click(this));

        //Click 7
        inflate.findViewById(R.id.item7).setOnClickListener(new StylishItem7Click(this));

        //Click 8
        inflate.findViewById(R.id.item8).setOnClickListener(new StylishItem8Click(this));

        //Click 9
        inflate.findViewById(R.id.item9).setOnClickListener(new StylishItem9Click(this));

        //Click 10
        inflate.findViewById(R.id.item10).setOnClickListener(new StylishItem10Click(this));

        //Click 11
        inflate.findViewById(R.id.item11).setOnClickListener(new StylishItem11Click(this));

    }


}
