/*
 * Shows every left/right style of one given text as a list and reports the pick to the hosting
 * activity. The text travels in the fragment arguments set by newInstance, and onCreateView reads
 * it back from there. So the fragment must be created through newInstance and hosted by an
 * activity that implements Listener_OnTextSelected.
 */
package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_StylishProcessText;
import com.dorraro.downloader.video.image.saver.ad_text.interfaces.Listener_OnTextSelected;
import com.dorraro.downloader.video.image.saver.ad_text.model.Style_LeftRight;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The styles of the text selected in another app; the host hears which one is picked. */
public class Fragment_StylistProcessText extends Fragment {
    private static final String TEXT = "text";
    public Adapter_StylishProcessText adapter;

    public static Fragment_StylistProcessText newInstance(String text) {
        Fragment_StylistProcessText fragment = new Fragment_StylistProcessText();
        Bundle args = new Bundle();
        // The framework keeps a fragment's arguments when it recreates the fragment, so the text
        // survives a configuration change.
        args.putString(TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code with no layout file, and it is itself the fragment's root
        // view.
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new Adapter_StylishProcessText(getActivity());
        adapter.addAll(Style_LeftRight.generateAll(requireContext(), requireArguments().getString(TEXT)));
        // The cast throws ClassCastException if the host activity does not implement
        // Listener_OnTextSelected.
        adapter.setOnTextSelected((Listener_OnTextSelected) getActivity());
        list.setAdapter(adapter);
        return list;
    }
}
