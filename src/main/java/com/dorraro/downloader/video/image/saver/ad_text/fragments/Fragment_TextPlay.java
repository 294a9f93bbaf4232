/*
 * Live text transformer. Each edit to inputtext rebuilds three outputs: the plain reverse,
 * convertString's mapped-and-reversed text, and the mapped text in original order. Copy and share
 * buttons each get a listener object built with this fragment and one shared Utils_CopyHandler,
 * and the close icon gets separate click and long-click listeners. onCreateView must call init
 * before click, because click dereferences mInputtext and mClose.
 */
package com.dorraro.downloader.video.image.saver.ad_text.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;

import listeners.status.downloader.video.image.saver.ad_text.fragments.CopyTextClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.CopyFlipClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.CloseLongClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.CloseClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.ShareFlipClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.ShareTextClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.CopyReverseFlipClick;
import listeners.status.downloader.video.image.saver.ad_text.fragments.ShareReverseFlipClick;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class Fragment_TextPlay extends Fragment {

    /**
     * These view fields stay null until init fills them in onCreateView. They are public, so
     * objects holding this fragment can read them.
     */
    public EditText mInputtext;
    public ImageView mClose;
    public Activity mContext;
    public TextView mResult_reverse;
    public TextView mTxt_reverseflip_text;
    public TextView mTxt_flip_text;

    private void init(View v) {
        getActivity().getWindow().setBackgroundDrawable(null);

        mClose = v.findViewById(R.id.close22);
        mInputtext = v.findViewById(R.id.inputtext);
        mResult_reverse = v.findViewById(R.id.result_reverse);
        mTxt_reverseflip_text = v.findViewById(R.id.txt_reverseflip_text);
        mTxt_flip_text = v.findViewById(R.id.txt_flip_text);
    }

    private void click(View v) {

        //Copy Utils
        Utils_CopyHandler mCopyHandler = new Utils_CopyHandler(mContext);

        mInputtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each call reads the whole current text rather than the changed range passed in,
                // so all three outputs are rebuilt from scratch on every edit. None of these
                // setText calls touch mInputtext, so the watcher does not retrigger itself.
                mResult_reverse.setText(revrsetext(mInputtext.getText().toString()));
                mTxt_reverseflip_text.setText(convertString(mInputtext.getText().toString()));
                // Reversing convertString's result undoes its final reverse. If normal_text maps a
                // to x and b to y, input "ab" shows "yx" above and "xy" here.
                mTxt_flip_text.setText(revrsetext(convertString(mInputtext.getText().toString())));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //Click Copy Text
        v.findViewById(R.id.btncopy).setOnClickListener(new CopyTextClick(this, mCopyHandler));

        //Click Copy Text Flip
        v.findViewById(R.id.btncopy_flip).setOnClickListener(new CopyFlipClick(this, mCopyHandler));

        //Click Copy Text Reverse Flip
        v.findViewById(R.id.btncopy_reverseflip).setOnClickListener(new CopyReverseFlipClick(this, mCopyHandler));

        //Click Share Text
        v.findViewById(R.id.btnshare).setOnClickListener(new ShareTextClick(this, mCopyHandler));

        //Click Share Text Flip
        v.findViewById(R.id.btnshare_flip).setOnClickListener(new ShareFlipClick(this, mCopyHandler));

        //Click Share Text Reverse Flip
        v.findViewById(R.id.btnshare_revrerseflip).setOnClickListener(new ShareReverseFlipClick(this, mCopyHandler));

        //Click Close Button
        mClose.setOnClickListener(new CloseClick(this));

        //Long Click Close Button
        mClose.setOnLongClickListener(new CloseLongClick(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.text_play_fragment, container, false);
        init(v);
        // Must follow init, since click uses mInputtext and mClose.
        click(v);
        return v;
    }

    /**
     * Finds each char's first index in normal_text and swaps in the char at the same index of
     * fliped_text. Chars that are not found pass through unchanged, and indices count UTF-16
     * units. fliped_text must be at least as long as any matched index, or charAt throws.
     * getString throws IllegalStateException if the fragment is detached.
     */
    public String convertString(String str) {
        String alpha = getString(R.string.normal_text);
        String rotateAlpha = getString(R.string.fliped_text);
        StringBuilder mSb = new StringBuilder("");
        for (int i = 0; i < str.length(); i++) {
            char j = str.charAt(i);
            int indexOf = alpha.indexOf(j);
            if (indexOf != -1) {
                j = rotateAlpha.charAt(indexOf);
            }
            mSb.append(j);
        }
        // The final reverse makes the result read in upside-down order. With the mapping above,
        // "ab" becomes "xy" and then "yx"; empty input gives "".
        return new StringBuilder(mSb.toString()).reverse().toString();
    }

    /**
     * StringBuffer.reverse keeps surrogate pairs together, so characters outside the basic plane
     * survive the reversal. Empty input gives "", and null throws NullPointerException.
     */
    public String revrsetext(String str) {
        StringBuffer mStringBuffer = new StringBuffer(str);
        mStringBuffer.reverse();
        return String.valueOf(mStringBuffer);
    }

}
