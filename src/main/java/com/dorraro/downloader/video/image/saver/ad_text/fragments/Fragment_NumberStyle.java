/*
 * Builds the number tool's screen: a list with one row per digit style from Utils_NumStyle, and a
 * text box whose edits go to a Utils_NumberEditText watcher. The adapter, the current text and the
 * type are public static fields. They therefore outlive the view and are shared by every instance
 * of this fragment.
 */
package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Number;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_NumStyle;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_NumberEditText;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The number tool: the typed digits in every digit style. */
public class Fragment_NumberStyle extends Fragment {
    public static String mName_number = " ";
    public static Adapter_Number mNumberAdapter;
    public static int mType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.number_style_fragment, container, false);
        String[] numbers = new String[Utils_NumStyle.numberStyle.length];
        // Row labels are the style numbers counted from 1. With the ten style rows, numbers is
        // {"1", ..., "10"}, one label per style.
        for (int i = 0; i < numbers.length; i++) numbers[i] = String.valueOf(i + 1);
        // Reset before the adapter is built, so a new view starts from a blank text rather than
        // the value a previous view left in the static field.
        mName_number = " ";
        mNumberAdapter = new Adapter_Number(getActivity(), numbers, Utils_NumStyle.numberStyle, mName_number, mType);
        RecyclerView list = v.findViewById(R.id.recyclerviewSheet);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mNumberAdapter);
        ((EditText) v.findViewById(R.id.inputtext)).addTextChangedListener(new Utils_NumberEditText());
        return v;
    }
}
