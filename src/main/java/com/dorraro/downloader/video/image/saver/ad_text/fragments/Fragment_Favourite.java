package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * A page of the add-text home's chip navigation. Its content comes with the stylish-text issue.
 */
public class Fragment_Favourite extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourite, container, false);
    }
}
