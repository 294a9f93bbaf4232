/*
 * Reads the saved favourite emoticons through Utils_SharedPreference once, when the view is
 * created, and lists them vertically with Adapter_Emoticons. The list and the empty-state view are
 * set only here, so changes made elsewhere appear after the view is created again.
 */
package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Emoticons;
import com.dorraro.downloader.video.image.saver.ad_text.model.Model_Emoti;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;

import java.util.ArrayList;
import java.util.List;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The emoticons marked favourite; unmarking one takes it off the favourites. */
public class Fragment_Favourite extends Fragment {
    public Adapter_Emoticons adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favourite, container, false);
        List<Model_Emoti> favourites = new Utils_SharedPreference().getFavorites(getActivity());
        // A null result becomes an empty list, so the adapter and the isEmpty check below never
        // see null.
        if (favourites == null) favourites = new ArrayList<>();
        adapter = new Adapter_Emoticons(favourites, getActivity());
        RecyclerView list = v.findViewById(R.id.recyclerviewSheet);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // no_data is shown only for an empty list and is not updated when the adapter's list later
        // changes.
        v.findViewById(R.id.no_data).setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
        return v;
    }
}
