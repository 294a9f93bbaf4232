/*
 * Inflates view_purchase into this ConstraintLayout and wires two clicks. The container gets a
 * dismiss handler and btn_purchase gets a purchase handler, each built with this view. The
 * listener field stays null until setListener is called.
 */
package com.dorraro.downloader.video.image.saver.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.purchase.PurchaseActionListener;
import app.ui.purchase.PurchaseButtonClickListener;
import app.ui.purchase.PurchaseDismissClickListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class PurchaseView extends ConstraintLayout {

    public PurchaseActionListener listener;

    public void setListener(PurchaseActionListener listener) {
        this.listener = listener;
    }

    public PurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_purchase, this, true);

        view.findViewById(R.id.container).setOnClickListener(new PurchaseDismissClickListener(this));
        view.findViewById(R.id.btn_purchase).setOnClickListener(new PurchaseButtonClickListener(this));
    }
}
