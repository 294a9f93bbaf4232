/*
 * Pairs a text field with a list: every edit runs Style_LeftRight.generateAll on the whole current
 * text and passes the result to Adapter_Floating.setData, so the list follows what is typed. The
 * field is filled with the app name after the watcher is attached, so the list already has content
 * when the view is returned.
 */
package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Floating;
import com.dorraro.downloader.video.image.saver.ad_text.model.Style_LeftRight;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The floating bubble list: the typed text in every style, each with copy. */
public class Fragment_Floating extends Fragment {
    public Adapter_Floating adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_floating, container, false);
        adapter = new Adapter_Floating(getActivity());
        RecyclerView list = v.findViewById(R.id.recyclerviewSheet);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        EditText input = v.findViewById(R.id.inputtext);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the full text, not just the change, so all rows are
                // rebuilt each time; an empty field passes an empty string.
                adapter.setData(Style_LeftRight.generateAll(getActivity(), s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Must come after addTextChangedListener; set earlier, the watcher would miss it and no
        // styles would be generated until the user typed.
        input.setText(getString(R.string.app_name));
        return v;
    }
}
