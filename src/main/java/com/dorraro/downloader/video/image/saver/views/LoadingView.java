/*
 * Custom ConstraintLayout that, when built from XML, inflates view_loading and attaches the
 * inflated children directly to itself.
 */
package com.dorraro.downloader.video.image.saver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class LoadingView extends ConstraintLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_loading, this, true);
    }
}
