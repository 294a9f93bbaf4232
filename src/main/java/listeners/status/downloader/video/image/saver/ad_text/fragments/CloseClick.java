/*
 * Backspace button for the text play screen: each click removes the last character of the
 * fragment's input box in place.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.text.Editable;
import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_TextPlay;

/** Deletes the last character typed. */
public final class CloseClick implements View.OnClickListener {
    public final Fragment_TextPlay fragment;

    public CloseClick(Fragment_TextPlay fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Editable text = fragment.mInputtext.getText();
        // The length check keeps a click on an empty box from calling delete with a negative
        // start.
        if (text.length() > 0) text.delete(text.length() - 1, text.length());
    }
}
