/*
 * Text watcher for the number input. It writes into Fragment_NumberStyle's static mName_number and
 * mNumberAdapter, which must be set before the first edit or a NullPointerException follows.
 */
package com.dorraro.downloader.video.image.saver.ad_text.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_NumberStyle;

public class Utils_NumberEditText implements TextWatcher {

    @Override
    public void afterTextChanged(Editable editable) {
        // afterTextChanged runs after onTextChanged, so the adapter has already received the typed
        // text through setName when this resets the static field and refreshes the list.
        Fragment_NumberStyle.mName_number = "0123456789";
        Fragment_NumberStyle.mNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing the last character gives length 0. " " is then sent, so the adapter still has a
        // non-empty name to render.
        if (charSequence.length() == 0) {
            Fragment_NumberStyle.mName_number = " ";
            Fragment_NumberStyle.mNumberAdapter.setName(Fragment_NumberStyle.mName_number, Fragment_NumberStyle.mType);
            Fragment_NumberStyle.mNumberAdapter.notifyDataSetChanged();
        } else if (charSequence.length() >= 1) {
            Fragment_NumberStyle.mName_number = charSequence.toString();
            Fragment_NumberStyle.mNumberAdapter.setName(Fragment_NumberStyle.mName_number, Fragment_NumberStyle.mType);
        }
    }

}
