/*
 * Shows a vertical list of text designs. Class_Arts().get() supplies the strings, getlist wraps
 * each one in a Model_list, and Adapter_Text renders them in the textdesignre RecyclerView.
 * onAttach must run before onCreateView, because init uses mContext for both the layout manager
 * and the adapter.
 */
package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.Class_Arts;
import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Text;
import com.dorraro.downloader.video.image.saver.ad_text.model.Model_list;

import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Fragment_TextDesign extends Fragment {

    public Activity mContext;

    private void init(View v) {
        // Removes the background of the whole host activity window, not only this fragment's area.
        // The fragment layout then provides what is seen behind the list.
        getActivity().getWindow().setBackgroundDrawable(null);

        RecyclerView mTextDesign = v.findViewById(R.id.textdesignre);
        // LinearLayoutManager defaults to vertical orientation, so the designs stack top to
        // bottom.
        mTextDesign.setLayoutManager(new LinearLayoutManager(mContext));
        mTextDesign.setAdapter(new Adapter_Text(getlist(), mContext));
    }

    private ArrayList<Model_list> getlist() {
        ArrayList<Model_list> Data = new ArrayList<>();
        // Built anew each time the view is created. The list keeps the order Class_Arts returns,
        // one Model_list per string, and empty output gives an empty list.
        ArrayList<String> fliped = new Class_Arts().get();
        for (int i = 0; i < fliped.size(); i++) {

            String s = fliped.get(i);

            Model_list model_list = new Model_list(s);

            Data.add(model_list);
        }
        return Data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        this.mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.text_design_fragment, container, false);
        init(v);
        return v;
    }
}
