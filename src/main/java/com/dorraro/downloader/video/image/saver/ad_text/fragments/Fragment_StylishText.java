/*
 * Hosts a home screen of eleven tiles. onAttach stores the host Activity in mContext. onCreateView
 * then inflates home_ad_text_fragment and hands each tile its own click listener object, built
 * with a reference to this fragment, so the listener can reach the fragment's public fields when
 * the tile is tapped.
 */
package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishCustomClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishFavouriteClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishNumberStyleClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishStylersClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishTextDesignClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishFontsClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishTextPlayClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishPreviewClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishFloatingClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishEmoticonsClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.StylishSymbolsClick;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Fragment_StylishText extends Fragment {

    /**
     * Set by onAttach and null before it runs. The cast in onAttach throws ClassCastException if
     * the fragment is ever attached to a Context that is not an Activity.
     */
    public Activity mContext;
    /**
     * Starts as "Home". It is public and not final, so any holder of this fragment can reassign
     * it.
     */
    public String mKEY = "Home";
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public Intent mIntent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView in the fragment lifecycle, so mContext is already set when the
        // tile listeners are created.
        this.mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still lets the root's layout params resolve against it.
        View inflate = inflater.inflate(R.layout.home_ad_text_fragment, container, false);
        // Listeners are found on the freshly inflated view, not on the activity, so the ids only
        // need to exist in this layout.
        init(inflate);
        return inflate;
    }

    /**
     * Every id from item1 to item11 must exist in home_ad_text_fragment. Otherwise findViewById
     * returns null and setting the listener throws. Each id itemN gets the listener whose doc names
     * it tile N.
     */
    private void init(View inflate) {

        //Click 1
        inflate.findViewById(R.id.item1).setOnClickListener(new StylishTextPlayClick(this));

        //Click 2
        inflate.findViewById(R.id.item2).setOnClickListener(new StylishTextDesignClick(this));

        //Click 3
        inflate.findViewById(R.id.item3).setOnClickListener(new StylishFontsClick(this));

        //Click 4
        inflate.findViewById(R.id.item4).setOnClickListener(new StylishEmoticonsClick(this));

        //Click 5
        inflate.findViewById(R.id.item5).setOnClickListener(new StylishNumberStyleClick(this));

        //Click 6
        inflate.findViewById(R.id.item6).setOnClickListener(new StylishSymbolsClick(this));

        //Click 7
        inflate.findViewById(R.id.item7).setOnClickListener(new StylishStylersClick(this));

        //Click 8
        inflate.findViewById(R.id.item8).setOnClickListener(new StylishFloatingClick(this));

        //Click 9
        inflate.findViewById(R.id.item9).setOnClickListener(new StylishFavouriteClick(this));

        //Click 10
        inflate.findViewById(R.id.item10).setOnClickListener(new StylishCustomClick(this));

        //Click 11
        inflate.findViewById(R.id.item11).setOnClickListener(new StylishPreviewClick(this));

    }


}
