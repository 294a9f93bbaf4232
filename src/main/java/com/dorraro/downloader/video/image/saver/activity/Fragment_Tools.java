/*
 * Inflates the tools layout and gives each of the three tool entries its own listener class, each
 * constructed with this fragment.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.listeners.ToolsOpenChatListener;
import app.listeners.ToolsOpenHomeListener;
import app.listeners.ToolsOpenWebListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** WhatsApp tools: direct chat, the add-text home and WhatsApp Web. */
public class Fragment_Tools extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would fail, since a view cannot have two
        // parents.
        View v = inflater.inflate(R.layout.fragment_tools, container, false);
        v.findViewById(R.id.direct_chat).setOnClickListener(new ToolsOpenChatListener(this));
        v.findViewById(R.id.add_text).setOnClickListener(new ToolsOpenHomeListener(this));
        v.findViewById(R.id.whatsapp_web).setOnClickListener(new ToolsOpenWebListener(this));
        return v;
    }
}
